package unnamed;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Shows the start page of the current event.
 */
public class Loader extends GuideScreen {

	public void load() {
		Page page = (Page) DataStore.loadIntEntry("page_", ClientMIDlet.event.getKind());
		getMidlet().getPageViewer().showPage(page);
	}

	public void onShow() {
		load();
	}
}
