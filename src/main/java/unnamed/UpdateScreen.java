package unnamed;

import java.util.Vector;

import sollavan.festivalguide.ClientMIDlet;

public class UpdateScreen extends GuideScreen {

    private WaitNotice waitNotice;
    private Vector favorites;
    private String eventName;

    /**
     * Constructor
     * @param favorites actions to mark as favorites after the update
     */
    public UpdateScreen(Vector favorites) {
        this.favorites = favorites;

    }

    public void onCommand(Command command, Screen displayable) {
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * start update
     */
    public void start() {
        alertScreen = new AlertScreen("Online Update");
        waitNotice = new WaitNotice("Bitte warten...", false, -1, 2);
        alertScreen.getContentPanel().add(waitNotice);
        // The wait notice is shown before the update thread starts; the sync itself runs off the
        // calling thread.
        getMidlet().getDisplay().setCurrent(alertScreen);

        new Thread(new UpdateRunnable(this)).start();
    }

    public static void showMessage(String msg) {
        // show alert screen

        // Only an update shows its AlertScreen; the import at start-up has none to report on.
        if (!(AppController.getInstance().getMidlet().getDisplay().getCurrent() instanceof AlertScreen)) {
            return;
        }
        AlertScreen s = (AlertScreen) AppController.getInstance().getMidlet().getDisplay().getCurrent();
        s.setMessage(msg, Theme.messageStyle);

        AppController.getInstance().getMidlet().getDisplay().setCurrent(s);
    }

    private void performUpdate() {
        try {
            Network.getInstance().sync();
            markFavorites();
        } catch (Exception e) {
            e.printStackTrace();
            AppController.getInstance().getMessageScreen().setCurrentPage(AppController.getInstance().getMidlet().getPageViewer().currentPageId());
            AppController.getInstance().getMessageScreen().showMessage("Es ist ein Fehler beim Onlineupdate aufgetreten.");
        }
    }

    private void markFavorites() {
        if (ClientMIDlet.event != null) {

            // If another event was loaded while updating, nothing is marked.
            if (!ClientMIDlet.event.getName().equals(eventName)) {
                return;
            }

            if (favorites != null) {
                for (int i = 0; i < favorites.size(); i++) {
                    int id = ((Action) favorites.elementAt(i)).getCount();

                    // check if action with count exists
                    try {
                        // Each action is loaded, marked and saved on its own; any exception,
                        // including a missing entry, only skips that action.
                        final Action a = (Action) DataStore.loadIntEntry("act_", id);
                        a.setFavorite(true);

                        //store
                        DataStore.saveIntEntry(a, "act_", id);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /** Runs the update of the given screen; used by the update thread. */
    static void runUpdate(UpdateScreen screen) {
        screen.performUpdate();
    }

}
