/*
 * Lists search results as selectable items and lets the user add one to the master boot record.
 * setEvents must run before onShow; it also registers each event's image for loading. Screen
 * commands reach the Screen overload, which only handles back, and item commands reach the
 * Displayable overload.
 */
package unnamed;

public class SearchResultScreen
        extends GuideScreen
        implements CommandListener2 {
    public Event[] events;

    public void setEvents(Event[] result) {
        // A null result leaves any earlier events in place.
        if (result != null) {
            for (int i = 0; i < result.length; i++) {
                AppController.getInstance().getMidlet().getContentInitializer().registerItem(new ImageContent(result[i].getImageId()));
            }
            events = result;
        }
    }

    public void onShow() {
        initForm();
        getForm().setTitle("Suchergebnis:");
        // Only the first entry is checked for null.
        if (events != null && events.length > 0 && events[0] != null
                ) {
            for (int i = 0; i < events.length; i++) {
                StyledItem styledItem = new StyledItem(events[i], true);
                styledItem.addCommand(new Command("select", Command.ITEM, 0));
                styledItem.setDefaultCommand(new Command("select", Command.ITEM, 0));
                styledItem.setListener(this);
                getForm().add(styledItem, Theme.mainListItemStyle);
            }
        } else {
            getForm().add("Keine Events gefunden", null);
        }
        primaryCommand = new Command("Ausw\u00e4hlen", Command.OK, 1);
        backCommand = new Command("zuruck", Command.BACK, 2);
        getForm().addCommand(backCommand);
        getForm().setListener(this);
        getMidlet().getDisplay().setCurrent(getForm());
    }

    public void onCommand(Command cmd, Screen d) {
        if (cmd == backCommand) goBack();
    }

    public void onCommand(Command c, Displayable d) {
        // Items are matched by the label "select". The source event is added to the record, which
        // is then deleted and saved again under key 0 before being set back on the MIDlet.
        if (c.getLabel().equals("select")) {
            System.out.println("saving new event in MBR");
            EventGroup mbr = AppController.getInstance().getMidlet().getMasterBootRecord();
            mbr.addEvent(((StyledItem) d).getSource());
            DataStore.deleteEntry("mbr_", String.valueOf(0));
            DataStore.saveIntEntry(mbr, "mbr_", 0);
            AppController.getInstance().getMidlet().setMasterBootRecord(mbr);
        }
    }

}
