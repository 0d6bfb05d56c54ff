/*
 * Shows a month as a 7 by 7 table: row 0 holds weekday names and rows 1 to 6 hold 42 consecutive
 * days, starting on the week-start day on or before the 1st. showMonth is the central step: it
 * titles the view, fetches events for the visible range, builds each day cell through the factory
 * or the default, and then calls markEvents to highlight days that have events. Key presses, taps
 * on the label and nextMonth or previousMonth all move currentDate in place and rebuild through
 * showMonth. The month shown and the highlighted day are separate Stamps, so navigation never
 * moves the highlight.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Item;

public class CalendarScreen
        extends TableItem {
    /**
     * toColumnIndex puts the weekday value equal to weekStart in column 0.
     */
    private static int weekStart = 2; // monday
    private static final int[] daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Set on every day cell that markEvents gives a default command, so it receives that command.
     */
    CommandListener2 listener;

    /**
     * Highlighted day, passed to createCell as select; month navigation does not change it.
     */
    private Stamp selectedDate;
    /**
     * The Stamp last passed to showMonth; nextMonth and previousMonth change it in place.
     */
    private Stamp currentDate;
    // display mode
    private int viewMode;
    private CalendarManager eventProvider;
    private boolean useAlternateProvider;
    private DayCellFactory dayCellFactory;
    // date of first day in calendar grid
    private Stamp firstDayOfMonth;
    private Component cellStyle;

    private static String weekdayNames = "Mo,Di,Mi,Do,Fr,Sa,So";

    /**
     * Indexed with the zero-based month from Stamp.getMonth when titling the view.
     */
    private static String monthNames = "Januar,Februar,M\u00e4rz,April,Mai,Juni,Juli," +
            "August,September,Oktober,November,Dezember";


    /**
     * Works out the month of each cell by watching day 1. Cells before the first 1 belong to the
     * previous month, and cells from the second 1 on belong to the next. Non-numeric cells are
     * skipped, and the year wraps with the month.
     */
    private void markEvents(int currentMonth, int currentYear) {
        // the grid starts with days of the previous month until the first 1
        boolean inPreviousMonth = true;
        // Set once a second day 1 is seen; every numeric cell after that belongs to the following
        // month.
        boolean nextMonth = false;

        for (int row = 1; row < 7; row++) {
            for (int col = 0; col < 7; col++) {
                TextItem cell = (TextItem) getCell(col, row);
                if (cell == null) continue;
                try {
                    // Header or non-numeric text throws here and the catch skips the cell, so it
                    // never counts as a day 1.
                    int number = Integer.valueOf(cell.getText()).intValue();
                    // nextMonth is tested before inPreviousMonth is cleared, so the first 1 does not
                    // also switch to the next month.
                    if (inPreviousMonth == false && number == 1) nextMonth = true;
                    if (inPreviousMonth == true && number == 1) inPreviousMonth = false;
                } catch (Exception e) {
                    continue;
                }

                // Example: with currentMonth 0 and a December cell, month becomes -1, which wraps
                // to 11 and moves year back by one.
                int month = currentMonth;
                int year = currentYear;

                if (inPreviousMonth == true) {
                    month = currentMonth - 1;
                }
                if (nextMonth == true) {
                    month = currentMonth + 1;
                }
                if (month < 0) {
                    month = 11;
                    year--;
                } else if (month > 11) {
                    month = 0;
                    year++;
                }

                // Days with events get a copied style with cellStyle as background. Their default
                // command carries the day's timestamp as a string, and any failure
                // leaves the cell without a command.
                if (hasEvent(cell.getText(), month, year)) {
                    DisplayHost markedStyle = cell.getStyle().copy(true);
                    markedStyle.background = cellStyle;
                    ItemUtil.refreshItem(cell, markedStyle);

                    try {
                        int number = Integer.valueOf(cell.getText()).intValue();
                        cell.setDefaultCommand(new Command("Ausw\u00e4hlen", EventFilter.byDay(TimeUtil.toEpochSeconds(year, month + 1, number))[0].getTimestamp() + "", Command.OK, 0));
                        cell.setListener(listener);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * month arrives zero-based and is raised by one because TimeUtil.toEpochSeconds is called with
     * a one-based month; non-numeric day text gives false.
     */
    private boolean hasEvent(String day, int month, int year) {
        month++;
        try {
            Integer.valueOf(day);
        } catch (Exception e) {
            return false;
        }
        if (EventFilter.byDay(TimeUtil.toEpochSeconds(year, month, (Integer.valueOf(day).intValue()))).length != 0) {
            return true;
        }
        return false;
    }


    public CalendarScreen(CommandListener2 argListener, DisplayHost style) {
        // Starts on the current time with no event provider, so no event lists reach the cells.
        this(argListener, Stamp.now(), null, style);
    }

    /**
     * The Stamp is copied before showMonth so that month navigation, which changes currentDate in
     * place, leaves selectedDate alone.
     */
    public CalendarScreen(CommandListener2 argListener, Stamp select, CalendarManager provider, DisplayHost style) {
        super(7, 7, style);

        eventProvider = provider;
        selectedDate = select;
        listener = argListener;
        // The element built here becomes the background that markEvents copies into the style of
        // each day with events.
        cellStyle = ElementFactory.createElement("a9bfd6", "a9bfd6");

        // Fills header row 0 with the comma-separated weekday names, one column each.
        String[] names = TextUtil.split(weekdayNames, ',');
        for (int offset = 0; offset < names.length; offset++) {
            String name = names[offset];
            setCell(offset, 0, new TextItem(null, name,

                    Theme.calendarWeekdayStyle));
        }
        showMonth(new Stamp(select));

        setSpacing(10, 10);
    }


    /**
     * Rebuilds every day cell for the month of select and makes select the new currentDate, so
     * later navigation changes that object.
     */
    protected void showMonth(Stamp select) {
        currentDate = select;
        // Stays true while cells are replaced and is cleared before the selection is restored.
        rebuilding = true;

        // The selected cell is read before the grid is rebuilt so the same position can be
        // selected again afterwards.
        int oldSelectedRow = getSelectedRow();
        int oldSelectedCol = getSelectedColumn();

        int month = select.getMonth();
        int year = select.getYear();
        String monthName = new StringBuffer().append(TextUtil.split(monthNames, ',')[month]).append(" ").append(year).toString();


        if (viewMode == 0) {
            setLabel(monthName);
        } else if (viewMode == 1) {
            GuideEvent parent = event();
            if (parent != null) {
                parent.setTitle(monthName);
            }

        }

        // Walks back from the 1st by its column index, so column 0 of row 1 is the week-start day.
        // Example: if the 1st is in column 3, target moves back 3 days.
        Stamp target = new Stamp(select);
        target.setDay(1);
        int weekday = target.getDayOfWeek();
        int col = toColumnIndex(weekday);
        while (col > 0) {
            target.addDays(-1);
            col--;
        }

        firstDayOfMonth = new Stamp(target);
        EventList events = null;
        CalendarEvent[] dayEvents = null;

        if (eventProvider != null) {
            // With 7 rows this asks for 7*6+1 = 43 days from the grid start, one more than the 42
            // cells.
            int days = 7 * (getNumberOfRows() - 1);
            days++;
            Stamp stop = new Stamp(target);
            stop.addDays(days);

            EventFilter2 filter = new EventFilter2(target, true, stop, false);
            if (useAlternateProvider) {
                events = eventProvider.findVisibleEvents(filter);
            } else {
                events = eventProvider.findEvents(filter);
            }
        }

        // target moves one day per cell, so each cell asks the event list for its own date.
        for (int row = 1; row < getNumberOfRows(); row++) {
            for (int i = 0; i < 7; i++) {
                if (events != null) {
                    dayEvents = events.getEvents(target);
                }

                // select is passed as the month being shown and selectedDate as the day to
                // highlight.
                Displayable element = createCell(target, select, selectedDate,
                        dayEvents, i,

                        row);

                setCell(i, row, element);
                target.addDays(1);
            }
        }

        // Runs after all cells exist, because it finds month borders from the day 1 cells in the
        // finished grid.
        markEvents(month, year);

        rebuilding = false;

        // A previously selected cell is kept. Otherwise, in the selected date's month, column 2
        // and day 10 give row (2+10-1)/7+1 = 2.
        if (oldSelectedCol != -1 && oldSelectedRow != -1) {
            setSelectedCell(oldSelectedCol, oldSelectedRow);
        } else if (select.isSameMonth(selectedDate)) {
            int newRow = ((toColumnIndex(weekday) + select.getDay() - 1) / 7) + 1;
            select.setDay(select.getDay());
            int newCol = toColumnIndex(select.getDayOfWeek());

            setSelectedCell(newCol, newRow);
        }

        // Lays the table out again only if a layout has already given it a width.
        if (availableWidth != 0) {
            init(availableWidth, availableWidth, availableHeight);
        }

        repaint();
    }

    /**
     * col and row are not used; a set factory replaces the default cell entirely.
     */
    protected Displayable createCell(Stamp current, Stamp selection,
                                     Stamp select, CalendarEvent[] events, int col, int row) {

        if (dayCellFactory != null) {
            return dayCellFactory.createCell(current, selection, select, events);
        }
        return createDefaultCell(current, selection, select, events);
    }

    /**
     * Days outside selection's month use calendarDayInactiveStyle, the select day uses
     * calendarCurrentDayStyle, and all others use calendarDayStyle.
     */
    public static Displayable createDefaultCell(Stamp current, Stamp selection,
                                                Stamp select, CalendarEvent[] events) {
        TextItem cell;
        if (!current.isSameMonth(selection)) {
            cell = new TextItem(null,

                    Integer.toString(current.getDay()),
                    Theme.calendarDayInactiveStyle);
        } else {
            if (current.isSameDay(select)) {
                cell = new TextItem(null,

                        Integer.toString(current.getDay()),
                        Theme.calendarCurrentDayStyle);
            } else {
                cell = new TextItem(null,
                        Integer.toString(current.getDay()), Theme.calendarDayStyle);
            }
        }
        cell.setLayout(Item.LAYOUT_CENTER);
        return cell;
    }

    /**
     * Example with weekStart 2: weekday 2 gives column 0, weekday 5 gives 3 and weekday 1 wraps to
     * 7+1-2 = 6.
     */
    private int toColumnIndex(int weekday) {
        int col;
        if (weekday >= weekStart) {
            col = weekday - weekStart;
        } else {
            col = 7 + weekday - weekStart;
        }
        return col;
    }


    /**
     * Only when super does not handle it, LEFT or UP shows the previous month and RIGHT or DOWN
     * the next.
     */
    protected boolean handleKeyPress(int keyCode, int gameAction) {
        // The table gets the key first, so arrows change the month only when the table does not
        // use them.
        boolean handled = super.handleKeyPress(keyCode, gameAction);
        if (!handled) {
            if (gameAction == Canvas.LEFT || gameAction == Canvas.UP) {
                previousMonth();
                return true;
            }

            if (gameAction == Canvas.RIGHT || gameAction == Canvas.DOWN) {
                nextMonth();
                return true;
            }

        }
        return handled;
    }

    /**
     * Moving to the 1st before showMonth means that, if the new month holds selectedDate, the row
     * formula there places day 1.
     */
    public void nextMonth() {
        currentDate.addMonths(1);
        currentDate.setDay(1);
        showMonth(currentDate);
    }

    public void previousMonth() {
        currentDate.addMonths(-1);
        currentDate.setDay(1);
        showMonth(currentDate);
    }

    /**
     * Taps within the label height change the month: the left half goes back and the rest up to
     * itemWidth goes forward; any other tap goes to the table.
     */
    protected boolean handlePointerReleased(int x, int y) {
        if (y <= labelHeight && y >= 0) {
            if (x <= itemWidth / 2) {

                previousMonth();
                return true;
            } else if (x <= itemWidth) {

                nextMonth();
                return true;
            }
        }
        return super.handlePointerReleased(x, y);
    }

}
