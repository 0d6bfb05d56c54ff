/*
 * Content that shows a labelled link entry and, when its command fires, sends the link's query as
 * an HTTP request and starts an update screen. The label and query come from a "label[query]"
 * string and are persisted after the base Content data.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import sollavan.festivalguide.ClientMIDlet;

public class WebLinkItem extends Content implements CommandListener2, Persistable{

/** Query fuer Http Request */
private String query; 

private String label;

public WebLinkItem() {
	super();
}

public WebLinkItem(String value) {
	super();
	this.setContent(value);

}

    /**
     * Erzeugt UI element aus Content
     */
    public Displayable createItem(){
	Image image = null;
	try{ 
	    // A missing icon is ignored, and the entry is then shown without an image.
	    image = Image.createImage("/androidbrowser.png");
	} catch (IOException e ) {
	}

	ActionItem item = new ActionItem(null, this.label, image, Theme.webContentItemStyle);
	item.addCommand(new Command("Web", Command.ITEM, 0));
	item.setListener(this);
	return item;
    }

    /**
     * Splits at '[' and drops the last character of the second part: "Tickets[day=2]" gives label
     * "Tickets" and query "day=2".
     */
    public void setContent(Object value){
	String[] input = TimeUtil.split((String)value, '[');
	this.label = input[0];
	this.query = input[1].substring(0, input[1].length()-1);


    }

    	public boolean ensureLoaded() {
	    return false;
	}

    public void onCommand(Command command, Displayable source) {

	try {
	    /** Liste aller aktivierten Actions des Events */
	    Vector buttons = null;
	    /** Wenn ein Event registriert ist Buttons ziehen */
	    if ( ClientMIDlet.event != null )
	    {
		// Vektor zu allen enthaltenen Favoriten-Actions
		Action[] actions = ClientMIDlet.event.getActions();
		if ( actions != null )
		{
		
		    // Only actions marked favorite are passed on; buttons stays null when no event is
		    // current or it has no actions.
		    buttons = new Vector<Action>(); 

		    for (int i = 0; i < actions.length; i++) {
			if ( actions[i].isFavorite() )
			{
			buttons.addElement(actions[i]);
			}
		    }
		}				 
	    }
	    


	    /** Http nachricht senden */
		Network.getInstance().request("www.festival.example","80","festival/interface.php", query);

	    UpdateScreen update = new UpdateScreen(buttons);

	    // Event name is set only when an event is current.
	    if ( ClientMIDlet.event != null )
		update.setEventName(ClientMIDlet.event.getName());

	    update.start();


	}catch (Exception e){
	    // Any failure while collecting actions, requesting or starting the screen is only printed.
	    e.printStackTrace();
	}

    }

    public void readFrom(DataInputStream in) throws IOException
    {
        super.readFrom(in);
	this.label = (String) Serializer.read(in);
	this.query = (String) Serializer.read(in);
    }

    public void writeTo(DataOutputStream out) throws IOException
    {
	super.writeTo(out);
	Serializer.write(this.label, out);
	Serializer.write(this.query, out);
    }
}
