/*
 * Draws a frame of thickness nested one-pixel rectangles in color, and stores the color after the
 * AbstractRegion fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A rectangular outline around the area.
 */
public class Outline extends AbstractRegion {

	private int color;

	public Outline(int color, int thickness) {
		super(thickness, thickness, thickness, thickness);
		this.color = color;
	}

	public Outline() {
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		for (int i = 0; i < thickness; i++) {
			// Each ring moves one pixel in on every side, so it shrinks by two; e.g. width 10 and
			// thickness 2 give drawRect widths 9 and 7.
			g.drawRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i);
		}
	}

	public void readFrom(DataInputStream input) throws IOException {
		super.readFrom(input);
		color = input.readInt();
	}

	public void writeTo(DataOutputStream output) throws IOException {
		super.writeTo(output);
		output.writeInt(color);
	}
}
