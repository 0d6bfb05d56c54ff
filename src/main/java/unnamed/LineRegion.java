/*
 * Paints a dashed line, thickness rows high, at the bottom edge of the area, and stores its color
 * after the AbstractRegion fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A dashed line along the bottom edge of the area: dashes of 2 pixels with gaps of 2.
 */
public class LineRegion extends AbstractRegion {

	private int color;

	public LineRegion(int color, int thickness) {
		super(0, 0, 0, thickness);
		this.color = color;
	}

	public LineRegion() {
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		int right = x + width - 1;
		g.setColor(color);
		for (int row = y + height - thickness; row < y + height; row++) {
			// Dashes start every 4 pixels and cover 2, and the last one is cut at right; e.g. x 0
			// and width 7 give dashes 0-1 and 4-5.
			for (int dash = x; dash <= right; dash += 4) {
				g.drawLine(dash, row, Math.min(dash + 1, right), row);
			}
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
