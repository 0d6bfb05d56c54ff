/*
 * Builds a screen from one stored page. Web link contents go into a separate list shown under a
 * "Links" heading. The other contents go into the main container, minus the first two text
 * contents, and a back entry closes that container. The back command is attached both to that
 * entry and to the content panel, and onCommand hands only that command on to the base class.
 */
package unnamed;

public class AdvertisementPage extends AlertScreen implements CommandListener, CommandListener2 {

	/** Kommando zum Zurueckkehren */
	private Command backCommand;
	
		
	public AdvertisementPage(int pageId, DisplayHost style) {
		super("","", null , Style.DEFAULT, style);
		this.setTitle("Werbung");
		DisplayBase contentPanel = this.getContentPanel();
		
	// Erzeuge auszuführende Kommandos.
		this.backCommand = new Command("Zurück", Command.BACK, 0);
	
		TextItem backButton = new TextItem("", "Zurück");	
		
		DisplayBase displayBase = new DisplayBase(false, Theme.globalAlertContainerInsideStyle);
		DisplayBase links = new DisplayBase(false, Theme.globalAlertContainerInsideStyle);
		boolean foundLinks = false;
		
		// With pageId -1 no page is loaded, so the screen shows only the back entry.
		if ( pageId != -1 )
		{
			/** Lade Seite fuer Anzeige */
			Page page = (Page) DataStore.loadIntEntry("page_", pageId);
			Content[] items = page.getContent();
			
	int skippedTexts = 0;
			boolean introSkipped = false;
			
			/** lade Inhalte */
			for (int i = 0; i < items.length; i++)
			{
				// Element der Liste der Links zuordnen
				if ( items[i] instanceof WebContent )
				{
					foundLinks = true;
					/** fuege Link zur Liste der Links hinzu */
					links.add(items[i].createItem());
				}else
				{
					// Inhalt der Seite zuordnen; die ersten beiden Texte werden uebersprungen
					if ( items[i] instanceof TextContent )
					{
						// Counts text contents until two have been skipped; non-text contents are
						// never skipped. For example T1, an image, T2, T3 shows the image and T3
						// only.
						if ( ! introSkipped )
						{
						  skippedTexts++;
						  if ( skippedTexts >= 2 ) introSkipped = true;
						}else{
							displayBase.add(items[i].createItem());
						}
					}else
						displayBase.add(items[i].createItem());
			
				}
			}
		}

		backButton.addCommand(backCommand);
		backButton.setListener(this);
		displayBase.add(backButton, Theme.simpleContentItemStyle);

		contentPanel.add(displayBase);

		// The heading and link list are added only when at least one link was found, so a page
		// without links shows no empty section.
		if ( foundLinks )
		{
			
			contentPanel.add("Links", Theme.actNameInContainerStyle);
			contentPanel.add(links);

		}
		
		
		contentPanel.addCommand(backCommand);
		contentPanel.setListener(this);


	}

    public void onCommand(Command command, Displayable source) {
    	
    	if ( command == this.backCommand)
    	{
    		// Befehl an die Basisklasse weiterreichen
    		super.onCommand(command, this);
    	
    	}
    		
	}
	
	public void onAction(Command command, Screen source){
	}

}
