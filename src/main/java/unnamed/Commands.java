package unnamed;

/**
 * Shared commands.
 */
public final class Commands {

	/**
	 * Select command used by choice groups that have no default command of their own.
	 */
	public static final Command DEFAULT = new Command("Select", Command.ITEM, 0);

	private Commands() {
	}
}
