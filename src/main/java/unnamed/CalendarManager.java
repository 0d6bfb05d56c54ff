/*
 * Keeps calendar events grouped by category and answers range queries over them. Each category
 * that holds events maps to its own EventList, while a separate list records the topmost ancestors
 * of those categories. writeTo stores those ancestors as the category tree, and readFrom indexes
 * the whole tree by id so each stored event list can be reattached to its category. Queries test
 * single events against the filter and expand events with a sequencer into one occurrence per
 * matching stamp.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

public class CalendarManager implements Persistable
{
  private TimeZone timeZone;
  
  /** Map from Category to the EventList holding the CalendarEvents of that category. */
  private ObjectMap categoryMap;
  private final IdentityArrayList categoryList;
  
  private boolean dirty;
  
  private Sorter categoryComparator;
  private IdentityArrayList entries = new IdentityArrayList();


public CalendarManager()
{
 
  categoryMap = new ObjectMap();
  categoryList = new IdentityArrayList();
}

public void addEvent(CalendarEvent calendarEvent)
    {
    Category category = calendarEvent.getCategory();
    EventList events = (EventList)categoryMap.get(category);
    if (events == null)
      events = getOrCreateEvents(category);
    events.add(calendarEvent);
  }

  /**
   * Creating a list also records the category's topmost parent once, so a child category with
   * events puts its whole tree into what writeTo saves.
   */
  public EventList getOrCreateEvents(Category category)
  {
    
    EventList events = (EventList)categoryMap.get(category);
    if (events == null)
    {
      
      Category primaryParent = category;
      while (primaryParent.getParent() != null)
        primaryParent = primaryParent.getParent();
      if (!categoryList.contains(primaryParent))
        categoryList.add(primaryParent);

      events = new EventList();
      categoryMap.put(category, events);
    }
    return events;
  }
  
  public Category[] getCategories()
  {
    // Sorted only when a comparator is set; otherwise the roots keep the order in which they were
    // first recorded.
    Category[] arr = (Category[])categoryList.toArray(new Category[categoryList.getSize()]);
    if (this.categoryComparator != null)
      ToStringComparator.sortAll(arr, categoryComparator);
    return arr;
  }
  
  public EventList findEvents(EventFilter2 eventFilter) {
    return findEventsMatching(eventFilter, false);
  }
  
  public EventList findVisibleEvents(EventFilter2 eventFilter) {
    return findEventsMatching(eventFilter, true);
  }
  
  private EventList findEventsMatching(EventFilter2 filter, boolean onlyVisible) {
    Category[] categories = (Category[])categoryMap.keys(new Category[categoryMap.size()]);
    // collectEvents moves only this copy's start point while stepping through repeats, so the
    // caller's filter keeps its bounds.
    EventFilter2 filterCopy = new EventFilter2(filter);
    EventList result = new EventList();
    for (int i = 0; i < categories.length; i++)
    {
      Category category = categories[i];
      if (!onlyVisible || category.isVisible()) {
        collectEvents(category, filter, filterCopy, result);
      }
    }
    return result;
  }
  

  private void collectEvents(Category category, EventFilter2 filter, EventFilter2 filterCopy, EventList result)
  {
    EventList calendarEvents = (EventList)categoryMap.get(category);
    if (calendarEvents == null) return;
    Object[] arr = calendarEvents.getEvents();
    for (int j = 0; j < arr.length; j++) {
      CalendarEvent event = (CalendarEvent)arr[j];
      // A null slot ends the list, so the events array may be longer than the number of events it
      // holds.
      if (event == null) break;
      Sequencer sequencer = event.getSequencer();
      if (sequencer == null) {
        if (event.matches(filter)) {
          result.add(event);
        }
      }
      else {
        // Each repeating event starts its search from the caller's start point, undoing the moves
        // made for the previous event.
        filterCopy.setStartPoint(filter.getStartPoint(), filter.isStartOpen());
        Stamp occurrenceStamp;
        while ((occurrenceStamp = sequencer.nextMatch(event, filterCopy)) != null) {
          CalendarEvent occurrence = event.eventAt(occurrenceStamp);
          result.add(occurrence);
          
          // With startOpen false, acceptsAt rejects a stamp equal to the start, so the stamp just
          // found no longer passes the start bound.
          filterCopy.setStartPoint(occurrenceStamp, false);
        }
      }
    }
  }
  
  public void readFrom(DataInputStream in)
    throws IOException
  {
    // Only format 100 is read, in writeTo's order: time zone flag and id, root categories, then
    // for each listed category its id, event count and events.
    int version = in.readInt();
    if (version != 100)
      throw new IOException("unknown version " + version);
    boolean hasTimeZone = in.readBoolean();
    if (hasTimeZone) {
      timeZone = TimeZone.getTimeZone(in.readUTF());
    }
    Category[] categories = new Category[in.readInt()];
    IdMap categoriesById = new IdMap();
    for (int i = 0; i < categories.length; i++) {
      Category cat = new Category();
      cat.readFrom(in);
      categories[i] = cat;
      // Children are indexed recursively because event lists may belong to any category in the
      // tree, not only to roots.
      indexCategory(cat, categoriesById);
    }
    int listCount = in.readInt();
    for (int i = 0; i < listCount; i++) {
      long categoryId = in.readLong();
      Category category = (Category)categoriesById.get(categoryId);
      if (category == null) throw new IOException("Encountered invalid CalendarCategory GUID " + categoryId);
      int numberOfEvents = in.readInt();
      for (int j = 0; j < numberOfEvents; j++) {
        CalendarEvent event = new CalendarEvent();
        event.readFrom(in);
        event.setCategory(category);
        addEvent(event);
      }
    }
  }
  
  private void indexCategory(Category cat, IdMap categoriesById)
  {
    categoriesById.put(cat.getId(), cat);
    Object[] children = cat.getChildren();
    for (int i = 0; i < children.length; i++) {
      Category child = (Category)children[i];
      if (child == null) break;
      indexCategory(child, categoriesById);
    }
  }
  
  public void writeTo(DataOutputStream out)
    throws IOException
  {
    out.writeInt(100);
    boolean hasTimeZone = this.timeZone != null;
    out.writeBoolean(hasTimeZone);
    if (hasTimeZone) {
      out.writeUTF(this.timeZone.getID());
    }
    Category[] categories = getCategories();
    out.writeInt(categories.length);
    for (int i = 0; i < categories.length; i++) {
      Category category = categories[i];
      category.writeTo(out);
    }
    // Every category with a list is written, children included; readFrom finds each by id in the
    // tree written above.
    Category[] listed = (Category[])categoryMap.keys(new Category[categoryMap.size()]);
    out.writeInt(listed.length);
    for (int i = 0; i < listed.length; i++) {
      Category category = listed[i];
      out.writeLong(category.getId());
      EventList events = (EventList)categoryMap.get(category);
      out.writeInt(events.size());
      Object[] arr = events.getEvents();
      for (int j = 0; j < arr.length; j++) {
        CalendarEvent calEvent = (CalendarEvent)arr[j];
        if (calEvent == null) break;
        // The category is cleared only while the event writes itself and is put back afterwards;
        // readFrom sets it again from the id stored before the list.
        calEvent.setCategory(null);
        calEvent.writeTo(out);
        calEvent.setCategory(category);
      }
    }
    this.dirty = false;
  }
}
