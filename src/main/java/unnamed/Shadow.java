/*
 * Fills the area with one ARGB color through GraphicsUtils, with the alpha byte giving the
 * translucency.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Fills the area with a translucent color (the alpha byte of argb).
 */
public class Shadow extends Component {

	private int argb;

	public Shadow(int argb) {
		this.argb = argb;
	}

	public Shadow() {
	}

	public void drawRegion(int x, int y, int width, int height, Graphics g) {
		GraphicsUtils.fillTranslucentRect(argb, x, y, width, height, g);
	}

	/**
	 * Reads the color at the point where writeTo writes it, after the Component data.
	 */
	public void readFrom(DataInputStream dis) throws IOException {
		super.readFrom(dis);
		argb = dis.readInt();
	}

	public void writeTo(DataOutputStream dos) throws IOException {
		super.writeTo(dos);
		dos.writeInt(argb);
	}
}
