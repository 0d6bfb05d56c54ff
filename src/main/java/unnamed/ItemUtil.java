package unnamed;

/**
 * Hilfsklasse fuer Displayable
 * Einheitlicher Umgang ueber ComponentStyle.
 *
 */
public final class ItemUtil {
	
	private ItemUtil() {
		super();
	}
	/**
	 * Thin wrappers delegating to the Displayable itself.
	 */
	public static ComponentStyle getLayoutInfo(Displayable component, int maxWidth, ComponentStyle parameters){
		return component.computeStyle(parameters, maxWidth);
	}
	
	public static void refreshItem(Displayable component, ComponentStyle parameters){
		// Style is applied before refresh so the refresh uses it.
		component.applyStyle(parameters);
		component.refresh();
		
	}
	
	public static int[] getBounds(Displayable component, int requiredWidth){
		return component.getBounds(true, requiredWidth);
	}
	
	/**
	 * Returns its argument unchanged.
	 */
	public static Displayable asItem(Displayable component){
		return component;
	}

}
