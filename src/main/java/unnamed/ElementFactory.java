/*
 * Builds a solid RectItem from hexadecimal name and color strings, wraps it in a DisplayHost named
 * by that string, and passes that style to the item's onEvent.
 */
package unnamed;

public class ElementFactory {

	public static Component createElement(String name, String config) {
		// the name has to be a hexadecimal number
		Integer.parseInt(name, 16);
		int color = Integer.parseInt(config, 16);

		RectItem item = new RectItem(color);
		DisplayHost style = new DisplayHost(name, 0, item, null, new short[] {
				-15,
		}, new Object[] {
				new Integer(8)
				});
		item.onEvent(style);
		
		return item;
	}

}
