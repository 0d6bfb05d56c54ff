package unnamed;

import java.util.Vector;

import sollavan.festivalguide.ClientMIDlet;

public class UpdateScreen extends GuideScreen {

    private WaitNotice waitScreen;
    private Vector items;
    private String eventKey;

    /**
     * Constructor
     * @param items actions to mark as enabled after the update
     */
    public UpdateScreen(Vector items) {
        this.items = items;

    }

    public void onCommand(Command command, Displayable2 displayable) {
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    /**
     * start update
     */
    public void start2() {
        alertScreen = new AlertScreen("Online Update");
        waitScreen = new WaitNotice("Bitte warten...", false, -1, 2);
        getForm().add(waitScreen);
        // The wait notice is shown before the update thread starts; the sync itself runs off the
        // calling thread.
        getController().getDisplay().show(getForm());

        new Thread(new UpdateTask(this)).start();
    }

    public static void showMessage(String msg) {
        // show alert screen

        AlertScreen s = (AlertScreen) AppController.getInstance().getNavigator().getDisplay().getCurrent();
        // Expects the currently shown displayable to be an AlertScreen.
        s.setMessage(msg, Theme.messageStyle);

        AppController.getInstance().getNavigator().getDisplay().show(s);
    }

    private void performUpdate() {
        try {
            Network.getInstance().sync();
            markActive();
        } catch (Exception e) {
            e.printStackTrace();
            AppController.getInstance().getPageViewer().setCurrentPage(AppController.getInstance().getNavigator().getPageViewer().currentPageId());
            AppController.getInstance().getPageViewer().showMessage("Es ist ein Fehler beim Onlineupdate aufgetreten.");
        }
    }

    private void markActive() {
        if (ClientMIDlet.event != null) {

            // If another event was loaded while updating, nothing is marked.
            if (!ClientMIDlet.event.getKey().equals(eventKey)) {
                return;
            }

            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    int id = ((Action) items.elementAt(i)).getCount();

                    // check if action with count exists
                    try {
                        // Each action is loaded, enabled and saved on its own; any exception,
                        // including a missing entry, only skips that action.
                        final Action a = (Action) DataStore.loadIntEntry("act_", id);
                        a.setEnabled(true);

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
