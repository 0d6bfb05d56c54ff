/*
 * Date helpers. The format methods take an epoch value, scaled from seconds when it has ten
 * digits, and read it through Calendar in the default time zone, or GMT+2 for formatTimeGmt2, into
 * zero-padded strings; weekdayName gives a two-letter German abbreviation. parseTimestamp goes the
 * other way: it splits dash-separated numbers and toEpochSeconds adds up the time of day, a month
 * table, a leap-day correction and yearSeconds. yearSeconds and leapDaysBefore share one static
 * cache keyed by the year asked for last.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
  // Number of days before month m starting with Jan, for non-leap years
	static final int DAYS_BEFORE_MONTH[] = new int [] { 0, 31, 59, 90, 120, 151, 181, 212, 243,
	                                   273, 304, 334 };
  // Caches
	private static int cachedYear = -1;
	private static int cachedLeapDays = -1;
	private static int cachedYearOffset = -1;
	/**
	 * The cache holds one year at a time; -1 marks an empty entry, and a new year recomputes both
	 * the leap days and the year seconds.
	 */
	private static int cachedYearSeconds = -1;

	public static String formatDateTime(long epochTime) {
		// Exactly ten decimal digits is read as seconds; e.g. 1234567890 becomes 1234567890000 ms,
		// while a 13-digit millisecond value passes unchanged.
		if (String.valueOf(epochTime).length() == 10)
      epochTime *= 1000;
    Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(epochTime));
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);

		// Produces year-MM-DD - HH:MM:SS, padding each field below 10 with a zero.
		String dateStr = new StringBuffer().append(year < 10 ? "0" : "").append(year)
		.append("-").append(month < 10 ? "0" : "")
		.append(month).append("-").append(day < 10 ? "0" : "")
		.append(day).toString();


		int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int seconds = cal.get(Calendar.SECOND);

		String timeStr = new StringBuffer().append(hourOfDay < 10 ? "0" : "").append(hourOfDay).append(":")
		.append(minute < 10 ? "0" : "")
		.append(minute).append(":").append(seconds < 10 ? "0" : "")
		.append(seconds).toString();
		return new StringBuffer(dateStr).append(" - ").append(timeStr).toString();
	}
	/**
	 * Returns only day and month, as DD.MM.
	 */
	public static String formatDate(long epochTime) {

		if (String.valueOf(epochTime).length() == 10)
		{
			epochTime =  epochTime* 1000;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(epochTime));
		int monat = cal.get(Calendar.MONTH) + 1;
		int tag = cal.get(Calendar.DAY_OF_MONTH);

		return new StringBuffer().append(tag < 10 ? "0" : "").append(tag)
		.append(".").append(monat < 10 ? "0" : "")
		.append(monat).toString();
		
	}
	public static String formatTimeGmt2(long epochTime) {

		if (String.valueOf(epochTime).length() == 10)
		{
			epochTime =  epochTime* 1000;
		}
		// Uses a fixed GMT+2 zone instead of the default one; the result is HH:MM.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+2:00"));
		cal.setTime(new Date(epochTime));
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		String timeStr = new StringBuffer().append(hour < 10 ? "0" : "").append(hour).append(":").append(minute < 10 ? "0" : "")
		.append(minute).toString();
		return timeStr;
	}
	public static String weekdayName(long epochTime)
	{
		if (String.valueOf(epochTime).length() == 10)
		{
			epochTime = epochTime * 1000;
		}
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(epochTime));
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		// Maps the Calendar weekday constants to abbreviations; the default branch returns a fixed
		// fallback text.
		switch (dayOfWeek) {


		case Calendar.SUNDAY: // Sunday
			return "So";
		case Calendar.MONDAY: // Monday
			return "Mo";

		case Calendar.TUESDAY: // Tuesday
			return "Di";

		case Calendar.WEDNESDAY: // Wednesday
			return "Mi";
		

		case Calendar.THURSDAY: // Thursday
			return "Do";
		
		case Calendar.FRIDAY: // Friday
			return "Fr";
		
		case Calendar.SATURDAY: // Saturday
			return "Sa";
		

		default:
			return "unbekanter Wochentag";
		}
		
	}

	public static String[] split(String original, char separator)
	{
		return TextUtil.split(original, separator);
	}

	/**
	 * Each dash-separated part must parse as an int, or Integer.valueOf throws
	 * NumberFormatException. Three parts are year, month and day, five add hour and minute, six
	 * add seconds; any other count returns 0.
	 */
	public static long parseTimestamp(String actual)
	{
		String[] split = split(actual, '-');
		int[] number = new int[split.length];
		for (int i = 0; i < split.length; i++) {
			number[i]= Integer.valueOf(split[i]).intValue();
		}
		if (split.length == 3)
		{
			//JAHR MONAT TAG
			return toEpochSeconds(number[0], number[1], number[2]);
		}
		else if (split.length == 5)
		{
			return toEpochSeconds(number[0], number[1], number[2], number[3], number[4]);

		}

		else if (split.length == 6)
		{
			return toEpochSeconds(number[0], number[1], number[2], number[3], number[4], number[5]);

		}
		return 0;
	}
    /**
     * @param year>=1970 assumes valid date otherwise
     * @param month 1..12
     * @param day 1..31
     * @param hour 0..23
     * @param minute 0..59
     * @return seconds since 1-1-1970 0:00 UTC 
     */
    public static long toEpochSeconds(int year, int month, int day, int hour, int minute) {
      return toEpochSeconds(year, month, day, hour, minute, 0);
    }
    
    public static long toEpochSeconds(int year, int month, int day) {
    	
    	// Midnight of the given day. Example: month 3, day 1 adds DAYS_BEFORE_MONTH[2] = 59 days,
    	// 5097600 seconds, before the year's own seconds.
    	long time = ((DAYS_BEFORE_MONTH[month - 1] + day - 1) * 86400) + 
                  TimeUtil.yearSeconds(year);
      // Gregorian leap rule; the extra day counts only after February.
      if (month > 2 && year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))
          time += 86400L;
      return time;
    }
    
    
    /**
     * Seconds from the start of 1970 to the start of year: (year - 1970) * 365 days plus the leap
     * days before year, times 86400, held in an int.
     */
    private static int yearSeconds(int year) {
    	if (cachedYear != year || cachedYearSeconds == -1) {
        // leap days first, while the cache still holds the previous year
        int leapDays = leapDaysBefore(year);
        cachedYear = year;
        cachedYearOffset = year - 1970;
        cachedYearSeconds = (cachedYearOffset * 365 + leapDays) * 86400;
      } 
      return cachedYearSeconds;
    	
    }
    
    /**
     * Counts leap days in the years from 1970 up to year - 1. Example for 2001: (2000 - 1968) / 4
     * = 8, minus 100 / 100 = 1, plus 400 / 400 = 1, giving 8.
     */
    private static int leapDaysBefore(int year) {
    	if (cachedYear != year || cachedLeapDays == -1) {
        cachedYear = year;
        cachedLeapDays = (year -1 - 1968) / 4 - (year - 1 - 1900) / 100
                               + (year - 1 - 1600) / 400;
           }
           return cachedLeapDays;
    }
     
  
  /**
   * @param year>=1970 assumes valid date otherwise
   * @param month 1..12
   * @param day 1..31
   * @param hour 0..23
   * @param minute 0..59
   * @param second 0..59
   * @return seconds since 1-1-1970 0:00 UTC 
   */
  public static long toEpochSeconds(int year, int month, int day, int hour, int minute, int second) {
  	
    // Example: hour 1, minute 2, second 3 add 3723 seconds to the day part and the year part.
    long time = second + (minute * 60) + (hour * 3600) + 
                ((DAYS_BEFORE_MONTH[month - 1] + day - 1) * 86400) + 
                TimeUtil.yearSeconds(year);
    if (month > 2 && year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))
        time += 86400L;
    return time;
  }

}
