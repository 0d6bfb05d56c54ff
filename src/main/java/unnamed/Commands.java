package unnamed;

/**
 * Shared commands.
 */
public final class Commands {

	/**
	 * Select command used by choice groups that have no default command of their own.
	 */
	public static final Command DEFAULT = new Command("Select", 8, 0);

	private Commands() {
	}
}
