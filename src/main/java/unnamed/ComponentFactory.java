/*
 * Lazily created singleton that builds DetailScreen objects for an action and date flag, with
 * Theme.defaultTableStyle as the style when the caller gives none.
 */
package unnamed;

public class ComponentFactory {

	private static ComponentFactory instance = null;
	private static int defaultHeight = 115;

	private ComponentFactory() {
	}

	public static ComponentFactory getInstance() {
		// The first call creates the instance; every later call returns that same object.
		if (instance == null) {
			instance = new ComponentFactory();
		}

		return instance;
	}

	/**
	 * Uses defaultTableStyle when no style is given.
	 */
	public DetailScreen createComponent(Action action, boolean date) {
		return createComponent(action, date, Theme.defaultTableStyle);
	}

	public DetailScreen createComponent(Action action, boolean date, DisplayHost style) {
		DetailScreen detailScreen = new DetailScreen(action, date, style);

		return detailScreen;
	}

}
