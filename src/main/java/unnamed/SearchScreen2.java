/*
 * Offers a text search over the event's action names. On the OK command, text longer than two
 * characters is lowercased and matched as a substring against each lowercased action name. The
 * matches are gathered once each and shown as detail items under the search field; any other text
 * shows the "nothing found" message. Each search first rebuilds the form, so only the latest
 * results are visible, and the back command returns to the previous screen.
 */
package unnamed;

import java.util.Vector;

import sollavan.festivalguide.ClientMIDlet;

public class SearchScreen2 extends GuideScreen {

    /**
     * The field outlives form rebuilds, so the typed text stays when buildSearchForm re-adds it.
     */
    SearchField searchField = new SearchField("", "", 20, 0);
    DisplayBase resultForm;

    public SearchScreen2()
    {
        super();
    }

    public void show()
    {
        this.initForm();
        buildSearchForm();

        backCommand = new Command("Zurück", Command.BACK, 0);
        actionCommand = new Command("suchen", Command.OK, 0);
        searchField.setDefaultCommand(actionCommand);
        this.getForm().addCommand(backCommand);
        this.getForm().setListener(this);
        this.getMidlet().getDisplay().setCurrent(this.getForm());
    }

    private void buildSearchForm()
    {
        // Clearing removes earlier results; a fresh resultForm is created so old items are not
        // carried into the next search.
        this.getForm().clear();
        resultForm = new DisplayBase(true);
        this.getForm().setTitle("Suchen");
        this.getForm().add("Suchtext eingeben (min. 3 Zeichen):", Theme.splashStyle);
        this.getForm().add(searchField, Theme.searchTextFieldStyle);
    }

    public void onCommand(Command command, Screen displayable) {

        if (command == actionCommand) {

            // The length test alone already excludes the empty string; null text falls through to
            // the "nothing found" branch.
            if (searchField.getText() != null && !searchField.getText().equals("") && searchField.getText().length() > 2) {

                String searchTerm = searchField.getText().toLowerCase();
                char[] searchWord = searchTerm.toCharArray();

                Action[] allEvents = ClientMIDlet.event.getActions();

                int set=0;
                Vector res = new Vector();

                for(int j = 0; j < allEvents.length; j++) {

                    char[] eventWord = allEvents[j].getName().toLowerCase().toCharArray();
                    // The window start slides from 0 to name length minus term length. For
                    // example, name "rock night" (10) and term "night" (5) try starts 0 to 5 and
                    // match at 5. A name shorter than the term runs no passes.
                    for (int i = 0; i <= eventWord.length - searchWord.length; i++)
                        if (searchTerm.equals(new String(eventWord, i, searchWord.length)) && res.contains(allEvents[j]) == false) {
                            res.addElement(allEvents[j]);
                            set++;
                        }

                }


                buildSearchForm();
                ItemUtil.getLayoutInfo(searchField, 0 , searchField.getStyle());
                if (set != 0) {
                    // The Vector is copied into an array of exactly set elements because toPanel
                    // takes an Action array.
                    Action[] result = new Action[set];
                    for (int i = 0; i < set; i++)
                        result[i] = (Action) res.elementAt(i);

                    DisplayBase panel = EventFilter.toPanel(result, true);
                    panel.setFocusIndex(0);
                    // Each panel item is cast to DetailScreen and then added to resultForm one by
                    // one; an item of another type would throw ClassCastException.
                    DetailScreen[] detailItems = new DetailScreen[panel.getItems().length];
                    for (int i = 0; i < panel.getItems().length; i++)
                        detailItems[i] = (DetailScreen) panel.getItems()[i];

                    for (int i = 0; i < detailItems.length; i++)
                            resultForm.add(detailItems[i]);

                } 
                else
                    resultForm.add("Es wurde nichts gefunden.", Theme.splashStyle);
                this.getForm().add(resultForm);

            }
            else {
                // A short text shows the message in a fresh result panel, as a search without a
                // hit does.
                buildSearchForm();
                resultForm.add("Es wurde nichts gefunden.", Theme.splashStyle);
                this.getForm().add(resultForm);
            }


        }
        else if (command == backCommand)
        {
            this.goBack();
        }
    }

}
