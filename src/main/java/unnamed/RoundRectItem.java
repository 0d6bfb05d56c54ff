/*
 * A component that fills its region with a rounded rectangle of one color, with corner arcs fixed
 * at construction or read back from a stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class RoundRectItem extends Component {
	private int color;
	private int arcWidth;
	private int arcHeight;

	public RoundRectItem(int color_, int arcWidth_, int arcHeight_) {
		super();
		color = color_;
		arcWidth=arcWidth_;
		arcHeight=arcHeight_;
	}

	/**
	 * arcWidth and arcHeight are the full horizontal and vertical diameters of the corner arcs, as
	 * Graphics.fillRoundRect takes them.
	 */
	public void drawRegion(int x, int y, int w, int h, Graphics g) {
		g.setColor(color);
		g.fillRoundRect(x,y,w,h,arcWidth,arcHeight);
	}

	/**
	 * Fields keep default values until readFrom fills them.
	 */
	public RoundRectItem() {
		super();
	}

	/**
	 * Must read in writeTo's order: superclass state, then arcHeight, arcWidth and color.
	 */
	public void readFrom(DataInputStream in) throws IOException {
		super.readFrom(in);
		
		this.arcHeight = in.readInt();
		this.arcWidth = in.readInt();
		this.color = in.readInt();
	}

	/**
	 * readFrom depends on this order, so a change here needs the same change there.
	 */
	public void writeTo(DataOutputStream out) throws IOException {
		super.writeTo(out);
		
		out.writeInt(arcHeight);
		out.writeInt(arcWidth);
		out.writeInt(color);
	}

}
