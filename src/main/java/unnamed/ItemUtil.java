/*
 * Static helpers that forward to the matching Displayable methods, giving callers one place for
 * resolving styles, restyling and relaying out an item, and querying its pixel size.
 */
package unnamed;

/**
 * Hilfsklasse fuer Displayable
 * Einheitlicher Umgang ueber DisplayHost.
 *
 */
public final class ItemUtil {
	
	private ItemUtil() {
		super();
	}
	public static DisplayHost getLayoutInfo(Displayable component, int maxWidth, DisplayHost parameters){
		return component.resolveStyle(parameters, maxWidth);
	}
	
	public static void refreshItem(Displayable component, DisplayHost parameters){
		component.applyStyle(parameters);
		component.relayout();
		
	}
	
	public static int[] getBounds(Displayable component, int requiredWidth){
		return component.getPixels(true, requiredWidth);
	}
	
	public static Displayable asItem(Displayable component){
		return component;
	}

}
