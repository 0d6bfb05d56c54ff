/*
 * Builds a form titled Info that shows the guide's version and the device name, with a back
 * command; any command on it calls goBack.
 */
package unnamed;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Shows the guide's version and the device name.
 */
public class InfoScreen extends GuideScreen {

	public void onShow() {
		initForm();
		getForm().setTitle("Info");
		getForm().add("Version: " + ClientMIDlet.getVersion(), Theme.splashStyle);
		getForm().add("Ger\u00e4t: " + ClientMIDlet.getDeviceName(), Theme.splashStyle);

		backCommand = new Command("Zur\u00fcck", Command.BACK, 2);
		getForm().addCommand(backCommand);
		getForm().setListener(this);
		getMidlet().getDisplay().setCurrent(getForm());
	}

	public void onCommand(Command command, Screen screen) {
		goBack();
	}
}
