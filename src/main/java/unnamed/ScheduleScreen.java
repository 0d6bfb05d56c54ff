package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Month calendar that opens on the festival's first day. Choosing a marked day opens the
 * programme on that day.
 */
public class ScheduleScreen extends GuideScreen implements CommandListener2 {

	public void onShow() {
		clearScreen();
		displayable = new Form("Kalender", Theme.calendarFormStyle);

		// The day timestamps are midnight UTC in seconds. Without acts it opens on today.
		long[] days = ClientMIDlet.event.getTimestamps();
		long firstDay = days.length > 0 ? days[0] : System.currentTimeMillis() / 1000L;
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		cal.setTime(new Date(firstDay * 1000L));
		Stamp start = new Stamp(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		getForm().add(new CalendarScreen(this, start, null, Theme.calendarStyle));

		backCommand = new Command("Zur\u00fcck", Command.BACK, 2);
		getForm().addCommand(backCommand);
		getForm().setListener(this);
		getMidlet().getDisplay().setCurrent(getForm());
	}

	public void onCommand(Command command, Screen screen) {
		goBack();
	}

	/**
	 * A day's command carries the day's timestamp in its long label.
	 */
	public void onCommand(Command command, Displayable item) {
		EventListScreen s = EventListScreen.getInstance();
		s.refresh();
		s.selectDay(Long.parseLong(command.getLongLabel()));
	}
}
