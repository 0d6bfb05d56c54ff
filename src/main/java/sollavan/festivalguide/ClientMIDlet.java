/*
 * Entry point of the MIDlet: it binds the shared AppController to this instance and loads the
 * persisted event group record, or creates it under id 31 and saves it. startApp shows the waiting
 * screen, runs initEvent, starts a MidletStarter thread and then marks the app ready. initEvent
 * clears the store whenever the stored version text differs from getVersion or is absent. It then
 * loads the current event from the store, or imports it from the bundled XML. All state sits in
 * static fields, so one instance's startup is seen by every caller.
 */
package sollavan.festivalguide;

import javax.microedition.midlet.MIDlet;

import unnamed.AppController;
import unnamed.DataStore;
import unnamed.EventGroup;
import unnamed.EventImporter;
import unnamed.Event;
import unnamed.MidletStarter;
import unnamed.PageNavigator;
import unnamed.ResourceCleaner;
import unnamed.ResourceReader;
import unnamed.Screen;
import unnamed.ScreenSize;
import unnamed.WaitingMenu;

public class ClientMIDlet extends MIDlet
{
	public static Event event;

	/**
	 * Filled once by getMenu, which also gives the controller this MIDlet, so every later call
	 * returns the same bound controller.
	 */
	private static AppController menu=null;
	private ScreenSize display;
	private static PageNavigator pageViewer;
	private static ResourceCleaner contentInitializer;
	private static EventGroup mbr;
	private static boolean isAppReady=false;

	public static final int FESTIVAL_MBR=31;

	public ClientMIDlet()
	{
		getMenu();
		initMBR();
	}
	private void initContentInitializerThread()
	{			Thread t = new Thread(new MidletStarter(this));
			t.start();
	}

	private void initMBR()
	{
		// The group is reused from the store when present; otherwise it is created and saved so
		// the next launch finds it.
		if(DataStore.hasIntEntry("mbr_",0))
		{
			mbr= (EventGroup)DataStore.loadIntEntry("mbr_",0);
			System.out.println("MBR aus speicher geladen");
		}
		else
		{
			mbr=new EventGroup();
			mbr.init(FESTIVAL_MBR,"Festivaldata");
			DataStore.saveIntEntry(mbr,"mbr_",0);
			System.out.println("MBR neu angelegt");
		}
	}

	public void initEvent() 		{
		// After resetStore the group record is gone, so initMBR runs again to recreate it and save
		// it in the emptied store.
		if(DataStore.hasEntry("VERSION_","1"))
		{
			if(!((String)DataStore.loadEntry("VERSION_","1")).equals(getVersion()))
			{
				DataStore.resetStore();
				DataStore.saveEntry(getVersion(),"VERSION_","1");
				initMBR();
			}
		}
		else
		{
			// allererster start! RECORDSTORE besitzt noch keine version. Deswegen alles neu anlegen
			DataStore.resetStore();
			DataStore.saveEntry(getVersion(),"VERSION_","1");
			initMBR();
		}


		// mbr.getId() is 31 after a fresh start but changes once MyEventsPage re-inits the group
		// with a selected event id.
		if(DataStore.hasIntEntry("event_",mbr.getId()))
		{
			System.out.println("Event im RMS gefunden!!!!!!!!!!!!");
			event = (Event)DataStore.loadIntEntry("event_",mbr.getId());
			System.out.println("inStore: " + event);
		}
		else
		{
			System.out.println(" KEIN Event im RMS gefunden!!!!!!!!!!!!");
			// The import is followed by a read of the fixed id 31, whatever the group id is, and
			// the result is written back under that id.
			EventImporter.importEvents(ResourceReader.readResource("/file2010.xml"));
			event = (Event)DataStore.loadIntEntry("event_",31);
			DataStore.saveIntEntry(event, "event_", 31);

			System.out.println("not inStore: " + event);
		}
	}

	public ResourceCleaner getContentInitializer()		{
			return contentInitializer;
		}

	public EventGroup getMasterBootRecord()
	{
			return mbr;
		}

	public void setMasterBootRecord(EventGroup mbr) {
			this.mbr = mbr;
		}

	public PageNavigator getPageViewer() {
			return pageViewer;
		}

	/**
	 * The waiting screen is shown before initEvent so it stays up while data loads. isAppReady is
	 * set only after the initializer thread has started; a resume after a pause keeps all of it.
	 */
	public void startApp()
	{
		if (isAppReady) return;
		getMenu();
		pageViewer=new PageNavigator();
		WaitingMenu.getInstance().setReturnPage(getMenu().contentView);
		WaitingMenu.getInstance().show();

		contentInitializer=new ResourceCleaner();
		initEvent();
		initContentInitializerThread();
		isAppReady=true;


		getMenu().refreshContent();
	}

	public void exitMIDlet()
	{
		// The store is closed before the platform is told the MIDlet is destroyed.
		DataStore.closeStore();
		destroyApp(true);
		notifyDestroyed();
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean error)
	{
	}

	public ScreenSize getDisplay()
	{
		// Created on first use and kept for this instance.
		if (display == null) display = ScreenSize.create(this);
		return display;
	}

	public AppController getMenu() {
		if(menu==null)
		{
			menu=AppController.getInstance();
			menu.setMidlet(this);
		}
			return menu;
		}



	public Screen initApp()
	{
		return null;
	}



	public static String getVersion()
	{
		return "1.2.93";
	}

	public static String getDeviceName() {
	    return "Generic/AnyMsaPhone";
	}
}
