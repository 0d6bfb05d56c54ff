/*
 * Draws a rounded outline as nested round rectangles, one per unit of thickness, and saves its
 * color and arc sizes after the region's own fields, so readFrom must read in writeTo's order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A rounded outline around the area.
 */
public class Border extends AbstractRegion {

	private int color;
	private int arcWidth;
	private int arcHeight;

	public Border(int color, int thickness, int arcWidth, int arcHeight) {
		super(thickness, thickness, thickness, thickness);
		this.color = color;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	/**
	 * Used before readFrom; every field stays zero until read.
	 */
	public Border() {
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		for (int i = 0; i < thickness; i++) {
			// Each pass moves one pixel inward on every side, so thickness 2 on a 20 by 10 area
			// draws 19 by 9 at x, then 17 by 7 at x+1.
			g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, arcWidth, arcHeight);
		}
	}

	public void readFrom(DataInputStream input) throws IOException {
		super.readFrom(input);
		color = input.readInt();
		arcWidth = input.readInt();
		arcHeight = input.readInt();
	}

	public void writeTo(DataOutputStream output) throws IOException {
		super.writeTo(output);
		output.writeInt(color);
		output.writeInt(arcWidth);
		output.writeInt(arcHeight);
	}
}
