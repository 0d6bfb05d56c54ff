package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * A one-line text field, made like an lcdui TextField. FIRE or a tap opens a TextInputScreen for
 * the text; OK takes the entered text, and either command returns to the field's screen.
 */
public class SearchField extends TextItem implements CommandListener {

	private final int maxSize;
	private final int constraints;
	private final Command okCommand = new Command("OK", Command.OK, 1);
	private final Command cancelCommand = new Command("Abbrechen", Command.CANCEL, 2);
	private TextInputScreen input;
	private GuideEvent returnScreen;

	public SearchField(String label, String text, int maxSize, int constraints) {
		super(label, text, 3, null);
		this.maxSize = maxSize;
		this.constraints = constraints;
	}

	protected String getStyleName() {
		return "searchtextfield";
	}

	/**
	 * Shows the text input for the field.
	 */
	private void edit() {
		returnScreen = event();
		input = new TextInputScreen(label, text, maxSize, constraints);
		input.addAction(okCommand);
		input.addAction(cancelCommand);
		input.setListener(this);
		Theme.screenManager.setCurrent(input);
	}

	public void onCommand(Command c, Screen s) {
		if (c == okCommand) {
			setText(input.getString());
		}
		input = null;
		Theme.screenManager.setCurrent(returnScreen);
	}

	protected boolean handleKeyPress(int keyCode, int gameAction) {
		if (gameAction == Canvas.FIRE) {
			edit();
			return true;
		}
		return super.handleKeyPress(keyCode, gameAction);
	}

	protected boolean handlePointerReleased(int x, int y) {
		boolean tap = isTap(x, y);
		if (tap) {
			edit();
		}
		return tap;
	}
}
