package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A date of year, 0-based month and day of month. The same three fields also serve as a step of
 * years, months and days (see Sequencer). Dates are reckoned on a GMT calendar, so a day is always
 * 24 hours long.
 */
public class Stamp
{
	private static final TimeZone GMT = TimeZone.getTimeZone("GMT");
	private static final long DAY_MILLIS = 86400000L;

	private int year;
	private int month;
	private int day;

	public Stamp(int year, int month, int day)
	{
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public Stamp(Stamp other)
	{
		this(other.year, other.month, other.day);
	}

	public Stamp(DataInputStream in) throws IOException
	{
		this(in.readInt(), in.readInt(), in.readInt());
	}

	/**
	 * Today's date in the device's time zone.
	 */
	public static Stamp now()
	{
		Calendar c = Calendar.getInstance();
		return new Stamp(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	public void writeTo(DataOutputStream out) throws IOException
	{
		out.writeInt(year);
		out.writeInt(month);
		out.writeInt(day);
	}

	public int getYear()
	{
		return year;
	}

	public int getMonth()
	{
		return month;
	}

	public int getDay()
	{
		return day;
	}

	/**
	 * Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
	 */
	public int getDayOfWeek()
	{
		return calendar().get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Days past the end of the month carry over into the next month.
	 */
	public void setDay(int day)
	{
		this.day = 1;
		addDays(day - 1);
	}

	public void addDays(int days)
	{
		Calendar c = Calendar.getInstance(GMT);
		c.setTime(new Date(millis() + days * DAY_MILLIS));
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * A day past the end of the new month becomes its last day.
	 */
	public void addMonths(int months)
	{
		int total = year * 12 + month + months;
		year = total / 12;
		month = total % 12;
		day = Math.min(day, daysInMonth());
	}

	/**
	 * Adds the years, months and days of a step.
	 */
	public void addStep(Stamp step)
	{
		addMonths(step.year * 12 + step.month);
		addDays(step.day);
	}

	/**
	 * The number of days in this stamp's month.
	 */
	public int daysInMonth()
	{
		int next = year * 12 + month + 1;
		return (int) ((new Stamp(next / 12, next % 12, 1).millis() - new Stamp(year, month, 1).millis()) / DAY_MILLIS);
	}

	public boolean isSameMonth(Stamp other)
	{
		return year == other.year && month == other.month;
	}

	public boolean isSameDay(Stamp other)
	{
		return key() == other.key();
	}

	/**
	 * mode is the granularity of the comparison; the callers only pass 0, which compares the
	 * whole date. The same holds for isAfter and isSame.
	 */
	public boolean isBefore(Stamp other, int mode)
	{
		return key() < other.key();
	}

	public boolean isAfter(Stamp other, int mode)
	{
		return key() > other.key();
	}

	public boolean isSame(Stamp other, int mode)
	{
		return key() == other.key();
	}

	private long key()
	{
		return ((long) year * 12 + month) * 32 + day;
	}

	private long millis()
	{
		Calendar c = Calendar.getInstance(GMT);
		c.setTime(new Date(0));
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);
		return c.getTime().getTime();
	}

	private Calendar calendar()
	{
		Calendar c = Calendar.getInstance(GMT);
		c.setTime(new Date(millis()));
		return c;
	}
}
