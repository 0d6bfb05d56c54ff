/*
 * Lists the events whose ids the shared event group holds, each loaded from the store, as
 * selectable items. Choosing an item re-inits that group with the chosen event and starts an
 * EventLoadTask thread. A screen command goes back unless an item was chosen; in that case it
 * starts an XmlEventLoadTask thread instead.
 */
package unnamed;

public class MyEventsPage extends GuideScreen implements CommandListener2
{
	Event[] events;
	int selectedEventId = -1;

	public void onShow()
	{

		clearScreen();

		getForm().setTitle("meine Events");


		EventGroup mbr= AppController.getInstance().getMidlet().getMasterBootRecord();
		if(mbr.hasEvents())
		{
			// When the group has no events, events keeps its previous value, which is null on the
			// first show, and only the back command appears.
			events=new Event[mbr.getEventIds().length];
			for(int i=0; i<mbr.getEventIds().length;i++)
			{
				int eid=mbr.getEventIds()[i];
				events[i]= (Event)DataStore.loadIntEntry("event_",eid);
			}
		}



		if (events!=null)
		{


			for (int i = 0; i < events.length; i++)
			{
				final StyledItem item = new StyledItem(events[i], true);

				item.addCommand(new Command("select", Command.ITEM, 0));
				item.setDefaultCommand(new Command("select", Command.ITEM, 0));
				item.setListener(this);


				getForm().add(item, Theme.mainListItemStyle);
			}
		}

		backCommand = new Command("Zur\u00fcck", Command.BACK, 2);
		getForm().addCommand(backCommand);



		getForm().setListener(this);
		getMidlet().getDisplay().setCurrent(getForm());

	}

	public void onCommand(Command command, Screen screen)
	{

		// selectedEventId -1 means no item was chosen, so any command goes back.
		if (command == backCommand || selectedEventId	== -1)
		{
			goBack();
		}
		else
		{
			Thread t = new Thread(new XmlEventLoadTask(this));
			t.start();
		}
	}

	public void onCommand(Command command, Displayable source)
	{
		if (source instanceof StyledItem)
		{
			selectedEventId =((StyledItem)source).getSource().getId();

			EventGroup group = AppController.getInstance().getMidlet().getMasterBootRecord();
			// This rewrites the group that ClientMIDlet shares, so later event lookups keyed by
			// the group id use the selected id.
			group.init(selectedEventId,((StyledItem)source).getSource().getName());

			Thread t = new Thread(new EventLoadTask(this));
			t.start();
		}
		else
		{
			selectedEventId = -1;
		}
	}
}
