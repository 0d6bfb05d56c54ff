/*
 * Turns a format string, an event and a stamp into a string.
 */
package unnamed;

public interface Formatter
{
    String format(String format, CalendarEvent event, Stamp point);
}
