package unnamed;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Base of the guide's screens. Each one builds its own Form and shows that, never itself. The
 * MIDlet is set once on the controller and shared by all screens.
 */
public class GuideScreen implements CommandListener {

	private static ClientMIDlet midlet;
	/**
	 * -1 means no page is set, and the screen goes back instead.
	 */
	private int pageId = -1;

	protected Form displayable;
	protected Command backCommand;
	protected Command primaryCommand;
	protected Command exitCommand;
	protected Command okCommand;
	protected Command actionCommand;
	protected Command favoritesCommand;
	protected AlertScreen alertScreen;
	protected SoundPlayer soundPlayer;
	protected ListForm menu;

	public ClientMIDlet getMidlet() {
		return midlet;
	}

	public void setMidlet(ClientMIDlet m) {
		midlet = m;
	}

	/**
	 * Creates an empty form on first use.
	 */
	public Form getForm() {
		if (displayable == null) {
			displayable = new Form("");
		}
		return displayable;
	}

	public void initForm() {
		clearScreen();
		displayable = new Form("");
	}

	public void clearScreen() {
		displayable = null;
	}

	public void show() {
		onShow();
	}

	public void onShow() {
	}

	public void onCommand(Command command, Screen screen) {
	}

	/**
	 * Shows the page the user came from again, or the start page when none was shown yet.
	 */
	public void goBack() {
		PageNavigator navigator = getMidlet().getPageViewer();
		if (navigator.getCurrentPage() != null) {
			navigator.showPage(navigator.getCurrentPage());
		} else {
			AppController.getInstance().contentView.load();
		}
	}

	public int getPageId() {
		return pageId;
	}

	public void setCurrentPage(int id) {
		pageId = id;
	}
}
