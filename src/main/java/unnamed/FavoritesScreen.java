/*
 * Lists every event action marked as favorite, each in its own panel, or a "nothing found" message
 * when there are none. While the screen is open, show() forces DetailScreen.favoritesOnly on and
 * keeps the earlier value; the back command restores that value, then shows the stored page or
 * returns to the previous screen.
 */
package unnamed;

import java.util.Vector;

import sollavan.festivalguide.ClientMIDlet;

public class FavoritesScreen extends GuideScreen {

    private DisplayBase favoritesForm = null;
    private static Action[] allActions = null;
    private Action[] singleItem = null;
	private boolean savedFavoritesOnly;

    public FavoritesScreen()
    {
        super();
    }


    public void show()
    {
        this.initForm();

        this.getForm().setTitle("Favoriten");

        // remember the flag so it can be restored when leaving the screen
        savedFavoritesOnly = DetailScreen.favoritesOnly;
        DetailScreen.favoritesOnly = true;


        backCommand = new Command("Zurück", Command.BACK, 0);
		actionCommand = new Command("Alle/Favoriten", Command.OK, 0);

        // The static array is refilled from the event on every show(), so it always reflects the
        // current favorite flags.
        allActions = ClientMIDlet.event.getActions();

        int set=0;
        Vector res = new Vector();

        for(int j = 0; j < allActions.length; j++) {
            if (allActions[j].isFavorite()) {
                res.addElement(allActions[j]);
                set++;
            }
        }

        favoritesForm = new DisplayBase(true);
                
        // The counter equals the number of favorites collected in res, so zero means none were
        // found.
        if (set != 0) {
            // One reused one-element array: each loop pass overwrites slot 0, so each toPanel call
            // gets a single favorite and yields one panel per favorite.
            singleItem = new Action[1];
            for (int i = 0; i < set; i++) {
                Action temp = (Action) res.elementAt(i);
                singleItem[0] = temp;
                favoritesForm.add(EventFilter.toPanel(singleItem, true));
            }
        }
        else
            favoritesForm.add("Es wurde nichts gefunden.", Theme.splashStyle);

        this.getForm().setPanel(favoritesForm);
        this.getForm().addCommand(backCommand);
        this.getForm().setListener(this);

        this.getMidlet().getDisplay().setCurrent(this.getForm());
    }

    public void onCommand(Command command, Screen displayable) {

		if(command.equals(backCommand)) {
            // Restores the value captured in show(); if show() never ran, savedFavoritesOnly is still
            // false.
            DetailScreen.favoritesOnly = savedFavoritesOnly;
		    // A page id of -1 means no stored page, so the screen returns to the previous one
		    // instead of loading "page_" plus the id from DataStore.
		    if (this.getPageId() != -1)
		        AppController.getInstance().getMidlet().getPageViewer().showPage((Page) DataStore.loadIntEntry("page_", this.getPageId()));
		    else
		        this.goBack();
		}
	}

}
