package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Message screen that switches back to the screen that was current when it was shown, once OK is
 * selected or the timeout expires.
 */
public class AlertScreen extends GuideEvent implements CommandListener {

	/**
	 * -2 means no timeout; this is the only value assigned in this class.
	 */
	private int timeoutMs = -2;
	private long shownAt;
	private IconTextItem messageItem;
	private WaitNotice iconItem;
	protected Screen pendingScreen;
	private int commandDepth;
	public final static Command okCommand = Theme.okCommand;
	private DisplayHost defaultStyle;

	/**
	 * 
	 * @param title
	 *            Title of the screen.
	 * @param message
	 *            Text of the message label.
	 * @param image
	 *            Image of the message label.
	 * @param style
	 *            Not used.
	 * @param alertStyle
	 *            Style of the screen.
	 */
	public AlertScreen(String title, String message, Image image, Style style, DisplayHost alertStyle) {

		super(title, alertStyle, true);

		if (message != null || image != null) {
			createMessageItem(message, image, null);
		}

		addCommand(okCommand);
		super.setListener(this);
	}

	public AlertScreen(String title) {
		this(title, null, null, null, null);
	}

	/**
	 * Removes OK first so a custom command replaces it. Every add counts, including OK from the
	 * constructor, and a second command disables the timeout.
	 */
	public void addCommand(Command command) {
		super.removeCommand(okCommand);
		super.addCommand(command);
		if (++commandDepth > 1) {
			timeoutMs = -2;
		}
	}

	/**
	 * OK returns only when the count drops to zero.
	 */
	public void removeCommand(Command command) {
		super.removeCommand(command);
		if (--commandDepth == 0) {
			super.addCommand(okCommand);
		}
	}

	/**
	 * Falls back to this screen as listener if none is given.
	 */
	public void setListener(CommandListener listener) {
		if (listener == null) {
			super.setListener(this);
		} else {
			super.setListener(listener);
		}
	}

	private void createMessageItem(String message, Image image, DisplayHost labelStyle) {

		if (labelStyle == null) {
			messageItem = new IconTextItem(message, image);
		} else {
			messageItem = new IconTextItem(message, image, labelStyle);

		}
		messageItem.alignment = 0;
		activeTab.add(messageItem);
	}

	/**
	 * Sets the text of the message label, creating the label if needed.
	 */
	public void setMessage(String message) {
		setMessage(message, null);
	}

	/**
	 * Sets the text of the message label, creating the label if needed.
	 */
	public void setMessage(String message, DisplayHost labelStyle) {
		if (labelStyle == null) {
			labelStyle = defaultStyle;
		}

		if (messageItem == null) {
			createMessageItem(message, null, labelStyle);
		} else if (labelStyle != null) {
			messageItem.setStyle(labelStyle);
		}
		messageItem.setText(message);
	}

	protected String getTypeName() {
		return "alert";
	}

	public void renderFrame(long currentTime, Rectangle dirty) {

		super.renderFrame(currentTime, dirty);

		if (messageItem != null) {
			messageItem.update(currentTime, dirty);
		}

		if (iconItem != null) {
			iconItem.update(currentTime, dirty);
		}

		// Measured from onShow: shownAt 1000 and timeoutMs 3000 fire on the first frame after
		// 4000. onCommand clears pendingScreen, so later frames do nothing.
		if (timeoutMs != -2 && (currentTime - shownAt) > timeoutMs) {
			onCommand(okCommand, this);
		}

	}

	/**
	 * Does nothing when no screen is pending, so the alert stays current.
	 */
	public void onCommand(Command command, Screen item) {
		if (pendingScreen == null) {
			return;
		}
		Screen next = pendingScreen;
		pendingScreen = null;
		Theme.screenManager.setCurrent(next);
	}

	public void onShow() {

		// Reset on every show, which restarts the timeout.
		shownAt = System.currentTimeMillis();

		// With no message, the title becomes the message and the title is cleared.
		if (messageItem == null && getTitle() != null) {
			setMessage(getTitle());
			setTitle(null);
		}

		// Records the screen to return to, never the alert itself, before super.onShow runs.
		if (pendingScreen == null) {
			Screen current = Theme.screenManager.getCurrent();
			if (current != this && current != null) {
				pendingScreen = current;
			}
		}

		super.onShow();
	}

	public void setStyle(DisplayHost dh) {
		super.setStyle(dh);
	}
}
