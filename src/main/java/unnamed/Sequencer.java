package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Finds the next occurrence of a recurring event. The event's stamp is
 * advanced by a step until the filter accepts it or the filter's end point
 * is passed. The occurrence can be refined to a weekday of a given week,
 * and an exclusion stamp ends the recurrence.
 */
public class Sequencer implements Persistable {

    /**
     * A step of one year; this is also the default step of a new Sequencer.
     */
    public static final Stamp YEAR = new Stamp(1, 0, 0);

    public static final Stamp MONTH = new Stamp(0, 1, 0);
    /**
     *  A step of seven days.
     */
    public static final Stamp WEEK = new Stamp(0, 0, 7);

    /**
     * Shared sequencers that step by YEAR and by MONTH.
     */
    public static final Sequencer YEARLY = new Sequencer(YEAR);

    public static final Sequencer MONTHLY = new Sequencer( MONTH );
    /**
     * The stamp by which occurrences are stepped.
     * @see Stamp#addStep
     */
    private Stamp step = YEAR;
    /**
     * The weekday an occurrence is moved to.
     * A value of -1 means no weekday refinement.
     */
    private int anchorDay = -1;
    /**
     * The week of the weekday refinement. 0 means no refinement,
     * positive values count forward, negative values count backward.
     */
    private int weekOffset = 0;
    /**
     * If set, no occurrence after this stamp is returned.
     */
    private Stamp exclusion;

    /** Constructor */
    public Sequencer() { }

    /**
     * Create a new instance of Sequencer.
     * @param step A Stamp by which this sequence is increased.
     */
    public Sequencer(Stamp step) {
        this.step = step;
    }

    /**
     * Loads this Persistable from the given DataInputStream.
     *
     * @param dis The DataInputStream to read from.
     *
     * @throws IOException I/O error while reading from the DataInputStream.
     */
    public void readFrom(DataInputStream dis) throws IOException {
        // Format revision 101 is the only one accepted. Any other value fails before a field is
        // read, so a layout change must change the number here and in writeTo.
        int revision = dis.readInt();
        if (revision != 101) {
            throw new IOException("unknown version " + revision);
        }

        step = new Stamp( dis );
        anchorDay = dis.readInt();
        weekOffset = dis.readInt();
        // A boolean flag comes before the optional exclusion stamp. When the flag is false,
        // exclusion keeps whatever value it already had.
        if( dis.readBoolean() ) {
            exclusion = new Stamp( dis );
        }
    }

    /**
     * Stores this Persistable to the given DataOutputStream.
     *
     * @param dos The DataOutputStream to write to.
     *
     * @throws IOException I/O error while writing to the DataOutputStream.
     */
    public void writeTo(DataOutputStream dos) throws IOException {
        // Fields are written in the exact order readFrom reads them: revision, step, anchorDay,
        // weekOffset, flag, optional exclusion.
        dos.writeInt(101);

        step.writeTo(dos);

        dos.writeInt(anchorDay);
        dos.writeInt(weekOffset);

        boolean hasExclusion = (exclusion != null);
        dos.writeBoolean(hasExclusion);
        if( hasExclusion ) {
            exclusion.writeTo(dos);
        }
    }

    /**
     * Returns the next occurrence of the given event within the filter.
     * @param calendarEvent The event to query for the next occurrence.
     * @param filter Filter bounding the range of occurrences.
     * @return Returns the next point in time to occur on this pattern.
     *         Otherwise returns null.
     */
    public Stamp nextMatch(CalendarEvent calendarEvent, EventFilter2 filter) {
        // The filter's start point is only used for the exclusion test. The walk itself starts
        // from the event's own stamp.
        final Stamp occurrence = filter.getStartPoint();

        if( (exclusion != null) && exclusion.isSame( occurrence, 0 ) ) {
            return null;
        }

        Stamp eventStamp = calendarEvent.getStamp();
        // Walk forward to the first match of this event in the query
        Stamp nextMatch = new Stamp( eventStamp );
        Stamp limit = filter.getEndPoint();
        // The walk stops at the first stamp the filter accepts, or once the stamp is past the end
        // point. A walk that ends past the end point is rejected by the final accepts check.
        while( !filter.accepts(nextMatch) && !nextMatch.isAfter(limit, 0) ) {
            nextMatch.addStep(step);
        }

        // Weekday refinement runs only when both are set. Either anchorDay -1 or weekOffset 0
        // skips it.
        if (anchorDay != -1 && weekOffset != 0){
        	boolean forward=false;
            if ( weekOffset > 0 ){ forward=true; }

        	int doloop=0;
            if ( forward) {
                do {
                    // the first pass works on the match found above
                    if ( doloop>0 ) {
                        nextMatch.addStep(step);
                    }
                    nextMatch.setDay( 1 );
                    int wday = nextMatch.getDayOfWeek();
                    // Days forward from wday to anchorDay, from 0 to 6. Example: wday 2, anchor 5
                    // gives 3; wday 5, anchor 2 gives 4. weekOffset 2 then adds 7.
                    int wdayDelta = (wday <= anchorDay) ? (anchorDay - wday) : (7 + anchorDay - wday);
                    wdayDelta = (wdayDelta + (((weekOffset-1) *7)));
                    doloop++;
                    nextMatch.setDay(1+wdayDelta);
                } while ((!filter.accepts(nextMatch) && !nextMatch.isAfter(limit, 0))  );
            } else {
                // backward
                final int daysPerWeek = 7;
                int days = nextMatch.daysInMonth();
                do {
                    if ( doloop>0 ) {
                        nextMatch.addStep(step);
                    }
                    nextMatch.setDay(days);
                    int wday = nextMatch.getDayOfWeek();
                    // Days back from wday to anchorDay, from 0 to 6. Example: wday 5, anchor 2
                    // gives 3; wday 2, anchor 5 gives 4. weekOffset -1 subtracts 0, and -2 adds 7.
                    int wdayDelta = (wday >= anchorDay) ? (wday - anchorDay) : (daysPerWeek-anchorDay+wday);
                    wdayDelta = (wdayDelta - (((weekOffset+1) *daysPerWeek)));
                    doloop++;
                    nextMatch.setDay(days-wdayDelta);
                } while ((!filter.accepts(nextMatch) && !nextMatch.isAfter(limit, 0))  );
            }
        }

        // An occurrence after the exclusion stamp ends the recurrence.
        if( (exclusion != null) && nextMatch.isAfter( exclusion, 0 ) ) {
            nextMatch = null;
        }

        // This also rejects a result that stepped past the limit without being accepted.
        if( !filter.accepts(nextMatch) ) {
            nextMatch = null;
        }

        return nextMatch;
    }
}
