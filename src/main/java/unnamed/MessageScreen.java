package unnamed;

public class MessageScreen
        extends GuideScreen {

    public void showMessage(String message) {
        initScreen();
        getScreen().setTitle("Nachricht");
        DisplayBase messageBase = new DisplayBase(true);
        messageBase.setText(message, Theme.styleSlot37);
        getScreen().addContent(messageBase);
        // This is the only command, and commandAction reacts to any command the same way.
        primaryCommand = new Command("Zur\u00fcck", 2, 1);

        getScreen().addCommand(primaryCommand);
        getScreen().setCommandListener(this);
        getMidlet().getDisplay().setCurrent(getScreen());
    }


    /**
     * With a page id set, the stored page is shown. Otherwise it goes back.
     */
    public void commandAction(Command cmd, Displayable2 d) {
        if (getPageId() != -1) {
            Page p = (Page) DataStore.loadIntEntry("page_", getPageId());
            AppController.getInstance().getMidlet().getPageViewer().showPage(p);
        } else {
            goBack();
        }
    }

}
