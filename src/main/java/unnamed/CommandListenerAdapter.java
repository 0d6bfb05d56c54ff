package unnamed;

/**
 * Passes the commands of an lcdui displayable on to a {@link CommandListener}, together with
 * the screen it was created for.
 */
public class CommandListenerAdapter implements javax.microedition.lcdui.CommandListener {

	private final CommandListener listener;
	private final Screen screen;

	public CommandListenerAdapter(CommandListener listener, Screen screen) {
		this.listener = listener;
		this.screen = screen;
	}

	public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {
		listener.onCommand((Command) c, screen);
	}
}
