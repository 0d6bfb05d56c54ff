package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Base class for decorations that are painted into a rectangular area.
 */
public abstract class AbstractRegion implements Persistable {

	/**
	 * Fields are persisted in the order thickness, y, x, width, which differs from the
	 * constructor's argument order y, x, width, thickness.
	 */
	protected int thickness, y;
	protected int width, x;

	public AbstractRegion(int y, int x, int width, int thickness) {
		this.y = y;
		this.x = x;
		this.width = width;
		this.thickness = thickness;
	}

	/**
	 * Paints the decoration into the given area.
	 * 
	 * @param x The x coordinate of the area.
	 * @param y The y coordinate of the area.
	 * @param width The width of the area, in pixels.
	 * @param height The height of the area, in pixels.
	 * @param g The Graphics object to be used for rendering.
	 */
	public abstract void paint(int x, int y, int width, int height, Graphics g);

	/**
	 * Stores the area to repaint in clip when the decoration is visible.
	 * 
	 * @param d The displayable the decoration belongs to, or null for the whole screen.
	 * @param clip The resulting area is stored here.
	 */
	public void render(GuideEvent s, Displayable d, long delta, Rectangle clip) {
		// If the decoration is not visible, clip is left exactly as passed in.
		if (isVisible()) {
			if (d != null) {
				d.repaint(clip, 0, 0, d.itemWidth, d.itemHeight);
			} else {
				clip.set(0, 0, s.getWidth(), s.getHeight());
			}
		}
	}

	/**
	 * @return Whether the decoration needs to be rendered.
	 */
	public boolean isVisible() {
		// The base class always answers false, so render writes nothing into clip unless a
		// subclass overrides this.
		return false;
	}

	public void onShown() {
	}

	public void onHidden() {
	}
	
	/**
	 * Leaves every field at zero until readFrom fills them.
	 */
	public AbstractRegion() {
	}
	
	/**
	 * Must read in the same order writeTo writes; swapping two reads silently exchanges the
	 * values.
	 */
	public void readFrom(DataInputStream input) throws IOException {
		thickness = input.readInt();
		y = input.readInt();
		x = input.readInt();
		width = input.readInt();
	}
	
	public void writeTo(DataOutputStream output) throws IOException {
		output.writeInt(thickness);
		output.writeInt(y);
		output.writeInt(x);
		output.writeInt(width);
	}

}
