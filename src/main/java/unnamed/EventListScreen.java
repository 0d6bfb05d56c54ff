/*
 * Builds the program screen: one tab per day from the event's timestamps, each tab listing a
 * DetailScreen per action of that day, optionally only favorites. Back reopens the stored page or
 * the previous screen. The favorites command flips the global filter and rebuilds the screen on
 * the same tab. The tab form, per-day forms and events sit in static fields shared by all
 * instances.
 */
package unnamed;

import sollavan.festivalguide.ClientMIDlet;

public class EventListScreen extends GuideScreen{

  public static DisplayBase[] forms;
  public static Action[] events;
  
  
  private static EventListScreen instance;
  private static TabbedForm eventChoice;
  public static DisplayBase eventForm = null;

  
  
  public static EventListScreen getInstance() {
	  // Every call creates a new instance, so only static fields carry over between calls.
	  instance = new EventListScreen();
      return instance;
    }

	private  EventListScreen() {
		
	}
	
	public void refresh()
	{
		buildScreen(0);
	}
	
	private void buildScreen(int dateIndex)
	{
		clearScreen();
		backCommand = new Command("Zurück", Command.BACK, 0);
		favoritesCommand = new Command("Alle/Favoriten", Command.OK, 0);		
		long[] days = ClientMIDlet.event.getTimestamps();
	    String[] items = new String[days.length];
	    for (int j = 0; j < items.length; j++) {
	    	items[j] = TimeUtil.weekdayName(days[j]);
	    	// Each tab label is the first two letters of the weekday, a space and the formatted
	    	// date.
	    	items[j] = items[j].substring(0, 2);
	    	items[j] = items[j] + " "+TimeUtil.formatDate(days[j]);
	    }
	    eventChoice = new TabbedForm("Programm", items, null, null);
	    forms = new DisplayBase[days.length];
	    for (int i = 0; i < days.length; i++) {
	      // events is overwritten per day and holds only the current day's actions while its form
	      // is built.
	      events = EventFilter.byDay(days[i]);
	      forms[i] = buildForm(events);
	      eventChoice.insertTab(i, forms[i]);
	      }
	    eventChoice.selectTab(dateIndex);
	    displayable = eventChoice;
	    // forms and events are cleared once the tabs hold their forms.
	    forms = null;
	    events = null;
        getForm().addCommand(favoritesCommand);
        getForm().addCommand(backCommand);
        getForm().setListener(this);	    
	    getMidlet().getDisplay().setCurrent(getForm());
	}
	
	public void selectDay(long day)
	{
		// Selects the tab of the day. Without a match the selection stays as it is.
		if(this.getForm() instanceof TabbedForm)
		{
			eventChoice = (TabbedForm) this.getForm();
			long[] days = ClientMIDlet.event.getTimestamps();
		    for (int i = 0; i < days.length; i++) {
		    	// All tabs whose day equals the given stamp are selected in turn, so the last
		    	// match wins.
		    	if(day==days[i]) eventChoice.selectTab(i);
		    }
		    eventChoice.refreshDisplay();
		    this.getForm().refreshDisplay();
		}
	}

	public void onCommand(Command c, Screen disp) {
		if(c.equals(backCommand)){
			
			// A page id other than -1 reloads that page from storage under the "page_" prefix;
			// otherwise the screen goes back.
			if(getPageId()!=-1)
				AppController.getInstance().getMidlet().getPageViewer().showPage((Page) DataStore.loadIntEntry("page_", getPageId()));
			else
			goBack();
		} else if(c.equals(favoritesCommand)){
			
			toggleFavorites();
		}
	}
	
	public  void toggleFavorites(){
		// The flag is global for all DetailScreens. The screen is rebuilt with the day that is
		// currently selected.
		DetailScreen.favoritesOnly = !DetailScreen.favoritesOnly;
		// reselect the last index 
		TabbedForm form = (TabbedForm) getForm();
		// The rebuild runs on a fresh instance from getInstance, not on this one, using the tab
		// index read before the flag change takes effect.
		EventListScreen.getInstance().buildScreen( form.getCurrentTab()  );
	}

	public void clearScreen(){
		eventChoice = null;
		super.clearScreen();
	}
	
	private DisplayBase buildForm(Action[] ev)
	{
	    eventForm = new DisplayBase(true);
		for (int i = 0; i < ev.length; i++) {
	    DetailScreen detail =  ComponentFactory.getInstance().createComponent(ev[i], false);
	    // In favorites mode only items whose act is a favorite are added.
	    if(DetailScreen.favoritesOnly)
	    {
	        if (detail.getItem().isFavorite())
	    	eventForm.add(detail);
	    } 
	    else
	    	eventForm.add(detail);
	    
		}
	    return  eventForm;
	

	}

}
