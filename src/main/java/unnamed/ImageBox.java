package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An image with an optional label, made like an lcdui ImageItem.
 */
public class ImageBox extends IconTextItem {

	public ImageBox(String label, Image image, int layout, String altText) {
		this(label, image, layout, altText, null);
	}

	/**
	 * @param layout lcdui Item layout bits; 0 keeps the layout of the style.
	 * @param altText Not used; the image is always shown.
	 */
	public ImageBox(String label, Image image, int layout, String altText, DisplayHost style) {
		super(label, null, image, style);
		itemType = 0;
		if (layout != 0) {
			setLayout(layout);
		}
	}
}
