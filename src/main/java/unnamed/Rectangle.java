package unnamed;

/**
 * An area of the screen, e.g. the region to repaint after one frame.
 */
public class Rectangle {

	public int x, y, width, height;

	public void set(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
