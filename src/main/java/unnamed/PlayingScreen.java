package unnamed;

public class PlayingScreen extends GuideScreen {

	public void onShow() {
		// DetailScreen stays disabled while this screen shows. Both branches of onCommand restore
		// the saved value.
		restdingEnabledBlubb = DetailScreen.enabled;
		DetailScreen.enabled = false;

		initForm();
		getForm().setTitle("Jetzt spielt...");

		int currentTimeMillis = 1277035200;
		Action[] actions = EventFilter.current();
		if (actions.length != 0) {
			DisplayBase result = EventFilter.toPanel(actions, false);
			result.setFocusIndex(0);

			getForm().add(result);
		} else {
			getForm().add("Zur Zeit spielt keine Band.", Theme.styleSlot2);
		}

		backCommand = new Command("Zur\u00fcck", 2, 2);
		getForm().addCommand(backCommand);
		getForm().setListener(this);
		getMidlet().getDisplay().setCurrent(getForm());
	}

	private boolean restdingEnabledBlubb;

	public void onCommand(Command cmd, Screen displayable) {
		// Every command leaves this screen, to the page if one is set, else back.
		if (getPageId() != -1) {
			DetailScreen.enabled = restdingEnabledBlubb;
			AppController.getInstance()
					.getMidlet().getPageViewer().showPage((Page) DataStore
					.loadIntEntry("page_", getPageId()));
		} else {
			DetailScreen.enabled = restdingEnabledBlubb;
			goBack();
		}

	}

}
