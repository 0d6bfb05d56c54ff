/*
 * A form with a text field for searching events by name; a non-empty query opens a result screen
 * filled from Input's search.
 */
package unnamed;

public class SearchScreen extends GuideScreen {

	SearchField searchField = new SearchField("", "", 20, 0);
	
	
	public void onShow() {
		initForm();
		
		getForm().setTitle("Events suchen");
		getForm().add("nach Namen", null);
	
		getForm().add(searchField);
		getForm().add("nach Ort", null);
		getForm().add("nach Plakat", null);
		okCommand = new Command(
				"suchen",
				Command.OK,
				1);
		getForm().addCommand(okCommand);
		backCommand = new Command("Zur\u00fcck", Command.BACK, 2);
		getForm().addCommand(backCommand);
		getForm().setListener(this);
		getMidlet().getDisplay().setCurrent(getForm());

	}

	public void onCommand(Command cmd, Screen displayable) {
		if (cmd == okCommand) {
			// Null or empty text makes OK do nothing, so the form stays shown.
			if (searchField.getText() != null && !searchField.getText().equals(""))
			{
				System.out.println("gesucht wird: " + searchField.getText());
				// A new result screen is built for each search and shown directly.
				SearchResultScreen searchResults = new SearchResultScreen();
				
				searchResults.setEvents(Input.getInstance().search(searchField.getText(), false));
				searchResults.onShow();
			}
		} else if (cmd == backCommand) {
			goBack();
		}
	
	}
	
}
