/*
 * Singleton that builds every screen of the app on first access and hands out a form per page
 * type: a lazily created list form for "list" pages, the inherited page form otherwise. The
 * refreshContent method reloads the content view built here.
 */
package unnamed;

public class AppController extends GuideScreen   {

	
	public MainScreen mainScreen;
	public LocationScreen locationScreen;

	public  MessageScreen messageScreen;

	public Loader contentView;

	public EventListScreen eventList;

	public PlayingScreen playingScreen;

	public MainMenuScreen menu;

	public Navigation navigator;

	 private static AppController instance = null;
	   
	   public static AppController getInstance() {
	     if (instance == null) {
	       instance = new AppController();
	       // initScreens runs after instance is assigned, so any constructor it reaches that calls
	       // getInstance gets this instance instead of starting another one.
	       instance.initScreens();
	     }
	     return instance;
	   }


	public void refreshContent()
	{
		contentView.load();
	}
	
	private void initScreens() {
	       mainScreen = new MainScreen();
	       locationScreen = new LocationScreen();
	       this.messageScreen = new MessageScreen();
	       this.soundPlayer = new SoundPlayer("bubbles.wav");
           this.navigator = new Navigation();
           this.menu = new MainMenuScreen();
           this.contentView = new Loader();
           // EventListScreen.getInstance makes a new screen on every call, so this field holds
           // only the one created here.
           this.eventList = EventListScreen.getInstance();
           this.playingScreen = new PlayingScreen();

	   }
	
	public MessageScreen getMessageScreen() {
		return messageScreen;
	}

	private ListForm list;

	/**
	 * "list" pages use the list form, all others the page form.
	 */
	public Form getScreen(String pageType) {
		if ("list".equals(pageType)) {
			return getList();
		}
		return getForm();
	}

	public ListForm getList() {
		if (list == null) {
			list = new ListForm("");
		}
		return list;
	}

	/**
	 * Drops the page form and the list form, so the next page gets fresh ones.
	 */
	public void reset() {
		clearScreen();
		list = null;
	}


	@Override
	public void onCommand(Command command, Screen screen) {
	}

}
