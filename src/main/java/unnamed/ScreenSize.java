package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The phone's display: shows screens and tells the current one and its size.
 */
public class ScreenSize {

	private final Display display;
	private Screen current;

	private ScreenSize(Display display) {
		this.display = display;
	}

	public static ScreenSize create(MIDlet midlet) {
		ScreenSize screenSize = new ScreenSize(Display.getDisplay(midlet));
		Theme.midlet = midlet;
		Theme.screenManager = screenSize;
		return screenSize;
	}

	/**
	 * The new screen's onShow runs while the previous screen is still current.
	 */
	public void setCurrent(Screen s) {
		if (s instanceof GuideEvent) {
			((GuideEvent) s).onShow();
		}
		if (current != s && current instanceof GuideEvent) {
			((GuideEvent) current).onHide();
		}
		current = s;
		Theme.currentScreen = s instanceof GuideEvent ? (GuideEvent) s : null;
		display.setCurrent((javax.microedition.lcdui.Displayable) s);
	}

	public Screen getCurrent() {
		return current;
	}

	/**
	 * @return The canvas screen now shown.
	 */
	public static Canvas getCanvas() {
		return Theme.currentScreen;
	}

	public static int getWidth() {
		return getCanvas().getWidth();
	}

	public static int getHeight() {
		return getCanvas().getHeight();
	}
}
