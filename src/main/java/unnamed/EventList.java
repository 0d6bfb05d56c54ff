package unnamed;

/**
 * The CalendarEvents of one category, or the result of a search.
 */
public class EventList extends IdentityArrayList
{
	/**
	 * The backing array; the slots past size() are null.
	 */
	public Object[] getEvents()
	{
		return getItems();
	}

	public int size()
	{
		return getSize();
	}

	/**
	 * The events on the given day.
	 */
	public CalendarEvent[] getEvents(Stamp day)
	{
		int count = 0;
		for (int i = 0; i < getSize(); i++)
		{
			if (((CalendarEvent) get(i)).getStamp().isSameDay(day))
			{
				count++;
			}
		}
		CalendarEvent[] events = new CalendarEvent[count];
		count = 0;
		for (int i = 0; i < getSize(); i++)
		{
			CalendarEvent event = (CalendarEvent) get(i);
			if (event.getStamp().isSameDay(day))
			{
				events[count++] = event;
			}
		}
		return events;
	}
}
