package unnamed;

/**
 * A command of the guide; it is an lcdui command, so screens can show it on the soft keys.
 */
public class Command extends javax.microedition.lcdui.Command {

	/**
	 * Kept here, since the emulator's lcdui Command drops the long label.
	 */
	private String longLabel;

	public Command(String label, int commandType, int priority) {
		super(label, commandType, priority);
	}

	public Command(String shortLabel, String longLabel, int commandType, int priority) {
		super(shortLabel, longLabel, commandType, priority);
		this.longLabel = longLabel;
	}

	/**
	 * @return The long label, or null for a command made without one.
	 */
	public String getLongLabel() {
		return longLabel;
	}
}
