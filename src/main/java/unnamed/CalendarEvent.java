package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An event of a category on a date, recurring when it has a Sequencer.
 */
public class CalendarEvent implements Persistable
{
	private Category category;
	private Stamp stamp;
	private Sequencer sequencer;

	public CalendarEvent()
	{
	}

	/**
	 * The category is not stored; CalendarManager sets it from the list the event is read into.
	 */
	public void readFrom(DataInputStream in) throws IOException
	{
		stamp = new Stamp(in);
		if (in.readBoolean())
		{
			sequencer = new Sequencer();
			sequencer.readFrom(in);
		}
	}

	public void writeTo(DataOutputStream out) throws IOException
	{
		stamp.writeTo(out);
		out.writeBoolean(sequencer != null);
		if (sequencer != null)
		{
			sequencer.writeTo(out);
		}
	}

	public Category getCategory()
	{
		return category;
	}

	public void setCategory(Category category)
	{
		this.category = category;
	}

	/**
	 * null for an event that does not recur.
	 */
	public Sequencer getSequencer()
	{
		return sequencer;
	}

	public Stamp getStamp()
	{
		return stamp;
	}

	public boolean matches(EventFilter2 filter)
	{
		return filter.accepts(stamp);
	}

	/**
	 * A copy of this event at the given occurrence; this event stays unchanged.
	 */
	public CalendarEvent eventAt(Stamp occurrence)
	{
		CalendarEvent event = new CalendarEvent();
		event.category = category;
		event.sequencer = sequencer;
		event.stamp = occurrence;
		return event;
	}
}
