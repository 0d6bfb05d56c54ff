/*
 * Drives three start-page links through the emulator (Info, the calendar and the venue map). It
 * also checks directly the day and month arithmetic of Stamp, the stored form of an EventFilter2
 * and the grid layout of CalendarScreen. The UI tests start from Guide.home() and wait on titles
 * or focus, because screens change through the event queue. The helpers row, marked and calendar
 * read cells back out of a CalendarScreen, whose rows 1 to 6 hold the weeks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Info (-6), the schedule calendar (-11) and the venue map (-7), and the date and map rules they
 * rest on.
 */
public class ScheduleTest {

	@Test
	public void infoShowsVersionAndDeviceAndGoesBack() throws Exception {
		Guide.home();
		Guide.choose("Info");
		Guide.waitFor("info", () -> "Info".equals(Guide.title()));
		// The screen text is passed as the assertion message so a failure shows what the screen
		// held.
		assertTrue(Guide.screenText(), Guide.screenText().contains("Version: 1.2.93"));
		assertTrue(Guide.screenText(), Guide.screenText().contains("Ger\u00e4t: Generic/AnyMsaPhone"));
		Guide.press("Zur\u00fcck");
		Guide.waitFor("start page", () -> "Festival 2010".equals(Guide.title()));
	}

	@Test
	public void scheduleOpensOnFirstDayPagesMonthsAndGoesBack() throws Exception {
		Guide.home();
		Guide.choose("Kalender");
		Guide.waitFor("calendar", () -> "Kalender".equals(Guide.title()));
		CalendarScreen cal = calendar();
		assertEquals("Juli 2010", cal.label);
		// The calendar opens on the event's first marked day and focuses it; the wait covers the
		// focus being set after the screen appears.
		Guide.waitFor("first day focused", () -> "16".equals(Guide.focusedText().trim()));
		assertEquals("16 17 18 ", marked(cal));
		// After LEFT the label shows the previous month, which has no choosable day, so marked
		// returns an empty string.
		Guide.key(Canvas.LEFT);
		assertEquals("Juni 2010", cal.label);
		assertEquals("", marked(cal));
		Guide.key(Canvas.RIGHT);
		assertEquals("Juli 2010", cal.label);
		assertEquals("16 17 18 ", marked(cal));
		Guide.press("Zur\u00fcck");
		Guide.waitFor("start page", () -> "Festival 2010".equals(Guide.title()));
	}

	@Test
	public void choosingAMarkedDayOpensTheProgrammeOnThatDay() throws Exception {
		Guide.home();
		Guide.choose("Kalender");
		Guide.waitFor("first day focused", () -> "16".equals(Guide.focusedText().trim()));
		Guide.key(Canvas.RIGHT);
		assertEquals("17", Guide.focusedText().trim());
		Guide.key(Canvas.FIRE);
		Guide.waitFor("programme", () -> "Programm".equals(Guide.title()));
		// Tabs count from 0: the day to the right of the first marked day is the second marked
		// day, so the programme opens on tab 1.
		assertEquals(1, ((TabbedForm) Guide.current()).getCurrentTab());
		assertTrue(Guide.screenText(), Guide.screenText().contains("Morgenrot"));
	}

	@Test
	public void mapHandsAStaticMapOfTheEventVenueToThePlatform() throws Exception {
		Guide.home();
		Form form = AppController.getInstance().getForm();
		// Saved first so the finally can restore the event's venue whatever the request does.
		int venue = ClientMIDlet.event.locationId;
		Guide.platformRequests.clear();
		try {
			// not the festival's first venue, so a map of a fixed venue does not pass
			ClientMIDlet.event.locationId = 3;
			Guide.choose("Lageplan");
			Guide.waitFor("platform request", () -> !Guide.platformRequests.isEmpty());
		} finally {
			ClientMIDlet.event.locationId = venue;
		}
		// The size in the request is the form's width and content height, so the expected string
		// is built from the same form.
		assertEquals("http://maps.google.com/maps/api/staticmap?center=49.9991,10.0035&zoom=11&size=" + form.getWidth() + "x"
				+ form.getContentHeight() + "&sensor=true", Guide.platformRequests.get(0));
	}

	@Test
	public void stampAddsDaysAndMonthsAcrossMonthAndYearEnds() {
		// Months count from 0: one day after the 31st of month 11 is day 1 of month 0 of the next
		// year, and subtracting a day goes back across the year end.
		Stamp s = new Stamp(2009, 11, 31);
		s.addDays(1);
		assertEquals("2010-0-1", text(s));
		s.addDays(-1);
		assertEquals("2009-11-31", text(s));
		// In a leap year month 1 has 29 days: one day before the 1st of month 2 is the 29th of
		// month 1, and adding 30 lands on the 30th of month 2.
		s = new Stamp(2012, 2, 1);
		s.addDays(-1);
		assertEquals("2012-1-29", text(s));
		s.addDays(30);
		assertEquals("2012-2-30", text(s));
		// addMonths clamps the day: the 31st of month 0 plus one month gives the 28th of month 1,
		// a non-leap year. The clamped day then stays 28 through −2 months, back to month 11 of
		// the year before, and through +13, to month 0.
		s = new Stamp(2010, 0, 31);
		s.addMonths(1);
		assertEquals("2010-1-28", text(s));
		s.addMonths(-2);
		assertEquals("2009-11-28", text(s));
		s.addMonths(13);
		assertEquals("2011-0-28", text(s));
	}

	@Test
	public void aFilterWithoutEndSurvivesTheStore() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The end point is null; after the round trip it must read back as null, not as some
		// default stamp, and the start flag must keep its value.
		new EventFilter2(new Stamp(2010, 6, 16), true, null, false).writeTo(new DataOutputStream(bytes));
		EventFilter2 read = new EventFilter2();
		read.readFrom(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals("2010-6-16", text(read.getStartPoint()));
		assertNull(read.getEndPoint());
		assertTrue(read.isStartOpen());
	}

	/**
	 * Weeks start on Monday; a selected Sunday is focused in the last column of its own row;
	 * paging wraps December to January and back.
	 */
	@Test
	public void calendarGridsStartOnMondayAndPageAcrossTheYearEnd() throws Exception {
		Guide.start();
		// The selected day is the 26th of month 11, which falls on a Sunday.
		CalendarScreen cal = new CalendarScreen(null, new Stamp(2010, 11, 26), null, Theme.calendarStyle);
		assertEquals("Dezember 2010", cal.label);
		// Row 1 begins on a Monday, so the first week is padded with the previous month's 29th and
		// 30th.
		assertEquals("29 30 1 2 3 4 5", row(cal, 1));
		assertEquals("3 4 5 6 7 8 9", row(cal, 6));
		// Sunday is the last of the seven columns (index 6), and the selected day stays in its own
		// week's row.
		assertEquals(6, cal.getSelectedColumn());
		assertEquals("26", ((TextItem) cal.focusedItem).getText());
		cal.nextMonth();
		assertEquals("Januar 2011", cal.label);
		// nextMonth wraps month 11 to month 0 of the next year; its first week starts with the
		// previous month's 27th.
		assertEquals("27 28 29 30 31 1 2", row(cal, 1));
		cal.previousMonth();
		cal.previousMonth();
		// Two steps back cross the year end to month 10, whose 1st is a Monday, so row 1 holds no
		// days of another month.
		assertEquals("November 2010", cal.label);
		assertEquals("1 2 3 4 5 6 7", row(cal, 1));
	}

	/**
	 * Joins year, zero-based month and day with dashes, so a Stamp for month 0 day 1 reads
	 * "…-0-1".
	 */
	static String text(Stamp s) {
		return s.getYear() + "-" + s.getMonth() + "-" + s.getDay();
	}

	static String row(CalendarScreen cal, int row) {
		StringBuilder b = new StringBuilder();
		for (int col = 0; col < 7; col++) {
			b.append(col > 0 ? " " : "").append(((TextItem) cal.getCell(col, row)).getText());
		}
		return b.toString();
	}

	static CalendarScreen calendar() {
		for (Displayable d : Guide.screen().activeTab.getItems()) {
			if (d instanceof CalendarScreen) {
				return (CalendarScreen) d;
			}
		}
		// Fails the test and names the page shown, rather than returning null for the caller to
		// trip over.
		throw new AssertionError("no calendar on " + Guide.title());
	}

	/** The days of the grid a user can choose, as "16 17 ". */
	static String marked(CalendarScreen cal) {
		StringBuilder b = new StringBuilder();
		for (int row = 1; row < 7; row++) {
			for (int col = 0; col < 7; col++) {
				TextItem cell = (TextItem) cal.getCell(col, row);
				// A day is choosable when its cell has a primary command; the other cells have
				// none and are left out.
				if (cell.primaryCommand != null) {
					b.append(cell.getText()).append(' ');
				}
			}
		}
		return b.toString();
	}
}
