/*
 * Turns page ids, carried as command long labels, into screen changes. showPage fills the shared
 * AppController screen for a Page: it records the page, sets the title, adds "Weiter" commands for
 * next links and one entry per content item, then displays it, and every command it adds routes
 * back here. navigateTo maps negative ids to fixed screens and loads other ids from DataStore
 * under "page_", keeping the previous page id for -8.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import sollavan.festivalguide.ClientMIDlet;

public class PageNavigator implements CommandListener, CommandListener2 {

	private Page currentPage = null;
	/**
	 * Id of the page shown before the current one, for -8. A value of -1 means none has been
	 * recorded.
	 */
	private int lastPageId = -1;

	public void setCurrentPage(Page currentPage) {
		this.currentPage = currentPage;
	}

	public Page getCurrentPage() {
		return currentPage;
	}

	public int currentPageId() {
		if (getCurrentPage() == null)
			return -1;
		return getCurrentPage().id;
	}

	private void linkNextButtons(Page page) {
		Link[] pageLinks = page.getLinks();
		if (pageLinks == null)
			return;

		for (int i = 0; i < pageLinks.length; i++) {
			Link link = pageLinks[i];

			// Each "next" link with a target adds a "Weiter" command whose long label is the
			// target id; that label is non-empty, so onCommand(Command, Screen) uses it directly.
			if (link.getType() != null && link.getType().equals("next") && link.getLinkedIdValue() != -1) {
				AppController.getInstance().getScreen(page.type).addCommand(new Command("Weiter", link.getLinkedIdString(), Command.BACK, 0));
				AppController.getInstance().getScreen(page.type).setListener(this);
			}
		}
	}

	private void addItemActions(Page page) {
		// add command listener to all items
		Content[] content = page.getContent();

		if (content == null)
			return;

		for (int i = 0; i < content.length; i++) {

			Content contentItem = content[i];

			// Unloaded content is handed to the content initializer together with its page before
			// its item is created.
			if (!contentItem.isLoaded()) {
				AppController.getInstance().getMidlet().getContentInitializer().register(page, contentItem);
			}

			Displayable item = contentItem.createItem();

			Command itemCmd = null;
			boolean hasAction = false;
			// Only content with info gets a command; its long label holds the linked id, so
			// selecting the item reaches onCommand(Command, Displayable) and navigates there.
			if (contentItem.getInfo() != null) {
				hasAction = true;

				itemCmd = new Command("Auswählen", contentItem.getInfo().getLinkedIdString(), Command.ITEM, 1);
				item.setDefaultCommand(itemCmd);
				item.addCommand(itemCmd);

				item.setListener(this);
			}// content item has a action registered

			if (page.type.equals("form")) {

				if (hasAction) {
					AppController.getInstance().getForm().add(item, Theme.simpleContentItemStyle);
				} else {
					AppController.getInstance().getForm().add(item);
				}
			}
			if (page.type.equals("list")) {
				// List pages show only the item text, so createItem must return a TextItem here or
				// the cast fails; entries are appended in content order, which onCommand relies
				// on.
				AppController.getInstance().getList().append(((TextItem) item).getText(), null, Theme.mainListItemStyle);
				AppController.getInstance().getList().setListener(this);
			}

		}
	}

	public void showPage(Page page) {

		AppController.getInstance().reset();

		setCurrentPage(page);

		AppController.getInstance().getScreen(page.type).setTitle(page.title);

		linkNextButtons(page);
		addItemActions(page);

		AppController.getInstance().getMidlet().getDisplay().setCurrent(AppController.getInstance().getScreen(page.type));
	}

	public void onCommand(Command command, Displayable item) {
		navigateTo(command.getLongLabel());
	}

	public void onCommand(Command command, Screen item) {
		String pageId = "";
		// On list pages a command without a target ("Weiter" has one) takes it from the selected
		// content item. pageId stays empty when that item links nowhere.
		if (getCurrentPage() != null && getCurrentPage().type.equals("list")
				&& (command.getLongLabel() == null || command.getLongLabel().equals(""))) {
			// The selected list index doubles as a content index because addItemActions appended
			// one entry per content item in order; -1 means nothing is selected.
			int sel = AppController.getInstance().getList().getSelectedIndex();
			Page p = getCurrentPage();
			if (sel != -1 && p.getContent().length >= sel && p.getContent()[sel].getInfo() != null
					&& p.getContent()[sel].getInfo().getLinkedIdValue() != -1) {
				pageId = String.valueOf(p.getContent()[sel].getInfo().getLinkedIdValue());
			}
		} else {
			pageId = command.getLongLabel();
		}

		navigateTo(pageId);

	}

	private void navigateTo(String nextPage) {

		// Any non-empty value must be a decimal integer, or Integer.valueOf throws
		// NumberFormatException.
		if (nextPage == null || nextPage.equals(""))
			return;

		// Only a move to another page records the page being left; the fixed screens (negative
		// ids, -8 among them) keep the current page.
		if (Integer.valueOf(nextPage).intValue() >= 0 && Integer.valueOf(nextPage).intValue() != currentPageId()) {
			// Example: on page 5, going to "7" sets lastPageId to 5; a later "-8" calls
			// navigateTo("5"), which records 7, so repeated back commands alternate between the
			// two pages.
			lastPageId = currentPageId();
		}
		System.out.println("nextpage: " + nextPage);

		if (nextPage.equals("-2")) {
			// MAIN
			AppController.getInstance().menu.show();
			return;
		}
		if (nextPage.equals("-3")) {
			// NOW PLAYING
			AppController.getInstance().playingScreen.show();
			return;
		}
		if (nextPage.equals("-4")) {
			// UPDATE
			new UpdateScreen(null).start();
			return;
		}
		if (nextPage.equals("-6")) {
			// INFO
			new InfoScreen().show();
			return;
		}
		if (nextPage.equals("-5")) {
			// EVENTS
			EventListScreen.getInstance().refresh();
			return;
		}
		if (nextPage.equals("-11")) {
			// SCHEDULE
			new ScheduleScreen().show();
			return;
		}
		if (nextPage.equals("-12")) {
			// FAVs
			new FavoritesScreen().show();
			return;
		}
		if (nextPage.equals("-14")) {
			// SEARCH
			new SearchScreen2().show();
			return;
		}
		if (nextPage.equals("-7")) {
			// google MAPS
			try {
				String w = String.valueOf(AppController.getInstance().getForm().getWidth());
				String h = String.valueOf(AppController.getInstance().getForm().getContentHeight());

				String sensor = "sensor=true";
				// The map request is sized to the form's width and content height and centered on
				// the event's venue loaded under "location_"; the platform is then asked to open
				// it.
				Venue venue = (Venue) DataStore.loadIntEntry("location_", ClientMIDlet.event.getLocationId());
				
				String lat= String.valueOf(venue.getLatitude());
				String lon= String.valueOf(venue.getLongitude());
				String cen = "center=" + lat + "," + lon;
				String zoom = "zoom=11";
				String size = "size=" + w + "x" + h;
				String staticImgUrl = "http://maps.google.com/maps/api/staticmap?";
				
				String ref = staticImgUrl + cen + "&" + zoom + "&" + size + "&" + sensor;
				System.out.println("MAPS: "+ref);
				AppController.getInstance().getMidlet().platformRequest(ref);

				return;

			} catch (ConnectionNotFoundException e) {
				// no handler for the request
				e.printStackTrace();
			}
			return;
		}
		// Without a recorded page, "-8" is not handled here and is looked up under "page_" like
		// any other id.
		if (nextPage.equals("-8") && lastPageId != -1) {
			// BACK
			navigateTo(String.valueOf(lastPageId));

			return;
		}

		showPage((Page) DataStore.loadEntry("page_", nextPage));
	}

}
