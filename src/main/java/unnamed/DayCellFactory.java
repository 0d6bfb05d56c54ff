package unnamed;

/**
 * Lets a CalendarScreen supply its own day cells instead of the default ones. It is called once
 * per grid cell, and events is null when no provider is set.
 */
public interface DayCellFactory {

    /**
     * Creates a displayable element for an individual calendar cell.
     *
     * @param current     date of the current cell
     * @param currentDate current date
     * @param select      selected date
     * @param events      events that concern the current day or null
     * @return Displayable element for the given day
     */
    Displayable createCell(Stamp current, Stamp currentDate, Stamp select, CalendarEvent[] events);
}
