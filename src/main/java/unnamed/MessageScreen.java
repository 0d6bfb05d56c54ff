/*
 * Shows a message in a one-command form; that command goes to a stored page if the screen has a
 * page id, or back otherwise.
 */
package unnamed;

public class MessageScreen
        extends GuideScreen {

    public void showMessage(String message) {
        initForm();
        getForm().setTitle("Nachricht");
        DisplayBase messageBase = new DisplayBase(true);
        messageBase.add(message, Theme.ipTitleStyle);
        getForm().add(messageBase);
        // This is the only command, and onCommand reacts to any command the same way.
        primaryCommand = new Command("Zur\u00fcck", Command.BACK, 1);

        getForm().addCommand(primaryCommand);
        getForm().setListener(this);
        getMidlet().getDisplay().setCurrent(getForm());
    }


    public void onCommand(Command cmd, Screen d) {
        if (getPageId() != -1) {
            Page p = (Page) DataStore.loadIntEntry("page_", getPageId());
            AppController.getInstance().getMidlet().getPageViewer().showPage(p);
        } else {
            goBack();
        }
    }

}
