/*
 * A screen listing the acts that EventFilter.current returns as one panel, or a notice when
 * nothing is playing, with a single back command.
 */
package unnamed;

public class PlayingScreen extends GuideScreen {

	public void onShow() {
		// The programme shows all acts, not only favorites, while this screen shows. Both branches
		// of onCommand restore the saved value.
		savedFavoritesOnly = DetailScreen.favoritesOnly;
		DetailScreen.favoritesOnly = false;

		initForm();
		getForm().setTitle("Jetzt spielt...");

		Action[] actions = EventFilter.current();
		if (actions.length != 0) {
			DisplayBase result = EventFilter.toPanel(actions, false);
			// Focus starts on the first act of the panel.
			result.setFocusIndex(0);

			getForm().add(result);
		} else {
			getForm().add("Zur Zeit spielt keine Band.", Theme.splashStyle);
		}

		backCommand = new Command("Zur\u00fcck", Command.BACK, 2);
		getForm().addCommand(backCommand);
		getForm().setListener(this);
		getMidlet().getDisplay().setCurrent(getForm());
	}

	private boolean savedFavoritesOnly;

	/**
	 * Every command leaves the screen: with a page id set it opens the page stored under the
	 * "page_" key for that id, otherwise it returns to the previous screen.
	 */
	public void onCommand(Command cmd, Screen displayable) {
		if (getPageId() != -1) {
			DetailScreen.favoritesOnly = savedFavoritesOnly;
			AppController.getInstance()
					.getMidlet().getPageViewer().showPage((Page) DataStore
					.loadIntEntry("page_", getPageId()));
		} else {
			DetailScreen.favoritesOnly = savedFavoritesOnly;
			goBack();
		}

	}

}
