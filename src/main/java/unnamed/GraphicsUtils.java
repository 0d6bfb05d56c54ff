package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Drawing with translucent (ARGB) colors. The pixels go through an RGB image, which drawImage
 * blends over what is already painted.
 */
public final class GraphicsUtils {

	private GraphicsUtils() {
	}

	/**
	 * Draws a line from (x1, y1) to (x2, y2), both end points included.
	 */
	public static void drawTranslucentLine(int argb, int x1, int y1, int x2, int y2, Graphics g) {
		if (x1 == x2 || y1 == y2) {
			fillTranslucentRect(argb, Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1, g);
			return;
		}
		Image pixel = Image.createRGBImage(new int[] { argb }, 1, 1, true);
		int steps = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
		for (int i = 0; i <= steps; i++) {
			g.drawImage(pixel, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps, Graphics.TOP | Graphics.LEFT);
		}
	}

	public static void fillTranslucentRect(int argb, int x, int y, int width, int height, Graphics g) {
		if (width <= 0 || height <= 0) {
			return;
		}
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = argb;
		}
		g.drawImage(Image.createRGBImage(pixels, width, height, true), x, y, Graphics.TOP | Graphics.LEFT);
	}
}
