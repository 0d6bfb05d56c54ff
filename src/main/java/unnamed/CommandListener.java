package unnamed;

/**
 * Receives commands selected on a {@link Screen}.
 */
public interface CommandListener {

	/**
	 * @param c The selected command.
	 * @param s The screen the command was selected on.
	 */
	public void onCommand(Command c, Screen s);
}
