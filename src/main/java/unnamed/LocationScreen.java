/*
 * Rebuilds a form with one bundled image and a back command each time the screen is shown; any
 * command goes back.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

public class LocationScreen extends GuideScreen{

	public void onShow() {
			clearScreen();

			displayable = new Form("Location");
			
		    Image image = null;
			// If the image fails to load, the stack trace is printed and the box gets a null
			// image.
			try {
				image = Image.createImage("/festivalgelaende.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		    ImageBox imageBox = new ImageBox(null, image, Item.LAYOUT_LEFT, "");
		
		    getForm().add(imageBox);

		    
			backCommand = new Command("Zurück", Command.BACK, 2);
			getForm().addCommand(backCommand);
			getForm().setListener(this);
			getMidlet().getDisplay().setCurrent(getForm());
	}
	
	public void onCommand(Command command, Screen displayable) {
		 goBack();
	}
	

}
