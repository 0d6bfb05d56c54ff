/*
 * Main menu screen that acts on the selected list index when the primary command fires. Index 0
 * opens the page for the event whose id the master boot record holds, 1 opens the user's event
 * list, 2 opens search and 3 quits. The back and exit commands quit as well.
 */
package unnamed;

public class MainMenuScreen
        extends GuideScreen {

    /**
     * Showing this screen ends the MIDlet.
     */
    public void onShow() {
        getMidlet().exitMIDlet();
    }

    public void onCommand(Command cmd, Screen d) {
        if (cmd == primaryCommand) {
            switch (menu.getSelectedIndex()) {
                case 0: {
                    int groupId = AppController.getInstance().getMidlet().getMasterBootRecord().getId();
                    // An id of -1 means no event is stored, and then nothing opens.
                    if (groupId != -1) {
                        Event e = (Event) DataStore.loadIntEntry("event_", groupId);
                        // The event's kind is the key under which its page is stored.
                        Page p = (Page) DataStore.loadIntEntry("page_", e.getKind());
                        AppController.getInstance().getMidlet().getPageViewer().showPage(p);
                    }
                    break;
                }

                case 1: {
                    MyEventsPage n = new MyEventsPage();
                    n.onShow();
                    break;
                }
                case 2: {
                    SearchScreen screen = new SearchScreen();
                    screen.onShow();
                    break;
                }
                //Quit gedrück
                case 3: {
                    getMidlet().exitMIDlet();
                    break;
                }
            }
        }
        else if (cmd == backCommand) {
            getMidlet().exitMIDlet();
        }
        else if (cmd == exitCommand) {
            getMidlet().exitMIDlet();
        }
    }
}
