package unnamed;

/**
 * Kind of an alert screen; there is only the default one.
 */
public final class Style {

	public static final Style DEFAULT = new Style();

	private Style() {
	}
}
