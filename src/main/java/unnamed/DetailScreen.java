/*
 * Builds the detail view for one Action: a bar colored with the venue color, the action's own
 * item, and a panel with the name, the time and the venue label. The constructor looks up the
 * venue in DataStore under "location_" only when the location id is not -1, and keeps the default
 * color and an empty name otherwise. The constructor ends by calling initCommands, which makes
 * this screen the listener for a "Mehr" command. onCommand builds a fuller form with buildDetail
 * and shows it in an ActionDetailView on the midlet's display.
 */
package unnamed;

public class DetailScreen extends DisplayBase implements CommandListener2 {

    public static boolean favoritesOnly = false;
    private Action item;
    private Command moreCommand;
    private String defaultColor = "FFFFFF";
    private String locationColor = "a9bfd6";
    private DisplayBase detailPanel;
    private DisplayBase headerPanel;
    /**
     * Stays empty when no venue is found, so the location label then shows no text.
     */
    private String locationName = "";

    public Action getItem() {
        return item;
    }

    public DetailScreen(Action a, boolean date, final DisplayHost style) {
        super(false, style);

        setStyle(Theme.detailScreenStyle);

        item = a;

        // An id of -1 means the action has no location.
        if (a.getLocationId() != -1) {
            Venue venue = (Venue) DataStore.loadIntEntry("location_", a.getLocationId());
            if (venue != null) {
                locationColor = venue.getColor();
                locationName = venue.getLabel();
            }
        }

        // For example, "a9bfd6" gives 0xA9BFD6, which is 11124694, and the header's RectItem is
        // filled with that value.
        int colorValue = Integer.parseInt(locationColor, 16);

        headerPanel = new DisplayBase(Theme.colorBarStyle);
        headerPanel.background = new RectItem(colorValue);

        // The order of the add calls sets the layout from top to bottom: color bar, action item,
        // detail panel.
        add(headerPanel);

        add(new ActionItem(false, item, Theme.actionItemStyle));

        detailPanel = new DisplayBase(Theme.detailPanelStyle);

        TextItem artistLabel = new TextItem("", a.getName(), Theme.artistLabelStyle);
        TextItem locationLabel = new TextItem("", locationName, Theme.locationLabelStyle);

        String start = TimeUtil.formatTimeGmt2(a.getStartTime());
        String end = TimeUtil.formatTimeGmt2(a.getEndTime());

        String dateTxt = "";
        if (date) {
            String day = TimeUtil.weekdayName(a.getTimestamp());
            dateTxt = TimeUtil.formatDate(a.getTimestamp());
            dateTxt = day + " " + dateTxt + " ";
        }

        TextItem timeLabel;

        // If start and end format to the same text, one time is shown with " Uhr" (for example
        // "20:00 Uhr"); otherwise a "start - end" range is shown. When date is set, either form
        // gets " | " plus the weekday and date.
        if (start.equals(end)) {
            String time = start + " Uhr";
            if (date) {
                time = time + " | " + dateTxt;
            }
            timeLabel = new TextItem("", time, Theme.timeLabelStyle);
        } else {
            String time = start + " - " + end;
            if (date) {
                time = time + " | " + dateTxt;
            }
            timeLabel = new TextItem("", time, Theme.timeLabelStyle);
        }

        detailPanel.add(artistLabel);
        detailPanel.add(timeLabel);
        detailPanel.add(locationLabel);

        add(detailPanel);

        // This runs last, after all children are added.
        initCommands();
    }

    /**
     * Adds the "Mehr" command and registers this screen as its listener.
     */
    public void initCommands() {

        moreCommand = new Command("Mehr", Command.ITEM, 0);
        addCommand(moreCommand);
        // The default command also fires from the item's select action.
        setDefaultCommand(moreCommand);

        setListener(this);

    }

    public void onCommand(Command command, Displayable displayable) {
        // buildDetail is always called with date true, so the opened view shows the date whatever
        // flag the constructor received; onCommand does not check which command fired.
        ActionDetailView detailView = new ActionDetailView(item, buildDetail(item, true), Theme.detailViewStyle);
        AppController.getInstance().getMidlet().getDisplay().setCurrent((Screen) detailView);
    }

    /**
     * The venue is loaded from DataStore again here instead of reusing locationName. The location
     * panel is added even when it stays empty.
     */
    private FocusableForm buildDetail(Action a, boolean date) {
        FocusableForm detailForm = new FocusableForm(true, Theme.detailFormStyle);

        FocusableForm timePanel = new FocusableForm(true, Theme.detailTextStyle);
        FocusableForm locationPanel = new FocusableForm(true, Theme.locationPanelStyle);

        String dateTxt = "";
        if (date) {
            String day = TimeUtil.weekdayName(a.getTimestamp());
            dateTxt = TimeUtil.formatDate(a.getTimestamp());
            dateTxt = day + " " + dateTxt + " ";

            FocusableForm datePanel = new FocusableForm(true, Theme.detailTextStyle);
            datePanel.add(dateTxt, Theme.detailTextStyle);
            detailForm.add(datePanel);
        }

        TextItem timeLabel;

        String start = TimeUtil.formatTimeGmt2(a.getStartTime());
        String end = TimeUtil.formatTimeGmt2(a.getEndTime());

        if (start.equals(end)) {
            // The trailing spaces are part of the label text.
            String time = start + " Uhr    ";
            timeLabel = new TextItem("", time);
        } else {
            String time = start + " - " + end;
            timeLabel = new TextItem("", time);
        }

        timePanel.add(timeLabel, Theme.detailTextStyle);

        if (a.getLocationId() != -1) {
            Venue venue = (Venue) DataStore.loadIntEntry("location_", a.getLocationId());

            if (venue != null) {
                TextItem locationLabel = new TextItem("", venue.getLabel(), Theme.detailTextStyle);
                locationPanel.add(locationLabel, Theme.detailTextStyle);
            }
        }

        detailForm.add(timePanel);
        detailForm.add(locationPanel);

        return detailForm;
    }
}
