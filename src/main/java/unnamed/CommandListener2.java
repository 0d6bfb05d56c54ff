package unnamed;

/**
 * Receives commands selected on a {@link Displayable}.
 * 
 */
public interface CommandListener2 {

	/**
	 * Invoked when a command of the component is selected.
	 * 
	 * @param c The selected command.
	 * @param component The component the command belongs to.
	 */
	public void onCommand(Command c, Displayable component);

}
