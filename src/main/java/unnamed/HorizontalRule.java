package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * A line decoration along the bottom edge of the area.
 * 
 */
public class HorizontalRule extends AbstractRegion {

	private int color;
	private boolean translucent;

	public HorizontalRule(int color, int thickness) {
		super(0, 0, 0, thickness);
		this.color = color;
		// Any nonzero alpha byte selects the translucent path, so plain RGB values such as
		// 0x000000 are drawn opaque.
		this.translucent = (color & 0xff000000) != 0 && (color & 0xff000000) != 255;
	}

	@Override
	public void paint(int x, int y, int width, int height, Graphics g) {
		// Last pixel row inside the area: y 10 and height 5 give row 14.
		int bottom = y + (height - 1);
		int right = x + width - 1;
		// Counts the extra rows above the bottom: thickness 3 draws rows 14, 13 and 12. A
		// thickness of 1 or less draws only the bottom row.
		int offset = thickness - 1;
		int color = this.color;
		if (translucent) {
			GraphicsUtils.drawTranslucentLine(color, x, bottom, right, bottom, g);
			for (; offset > 0; offset--) {
				GraphicsUtils.drawTranslucentLine(color, x, bottom - offset, right, bottom - offset, g);
			}
		} else {
			g.setColor(color);
			g.drawLine(x, bottom, right, bottom);
			for (; offset > 0; offset--) {
				g.drawLine(x, bottom - offset, right, bottom - offset);
			}
		}
	}

	public HorizontalRule() {
	}
	
	@Override
	public void readFrom(DataInputStream input) throws IOException {
		super.readFrom(input);
		color = input.readInt();
		// Read after the four base ints, matching the order in writeTo.
		translucent = input.readBoolean();
	}
	
	@Override
	public void writeTo(DataOutputStream output) throws IOException {
		super.writeTo(output);
		output.writeInt(color);
		output.writeBoolean(translucent);
	}

}
