package unnamed;

/**
 * Alert with an act's details under its name. OK returns to the screen it was opened from.
 */
public class ActionDetailView extends AlertScreen {

	public ActionDetailView(Action action, FocusableForm detail, DisplayHost style) {
		// An empty message keeps the name as the title (AlertScreen.onShow moves a title into a
		// missing message).
		super(action.getName(), "", null, null, style);
		activeTab.add(detail);
	}
}
