package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;

/**
 * A color: a literal RGB value, or a system color specifier (Display.COLOR_*) of the device.
 */
public class Color implements Persistable {

	private int value;
	private boolean system;

	public Color(int value, boolean system) {
		this.value = value;
		this.system = system;
	}

	public Color() {
	}

	public int getRgb() {
		return system ? Display.getDisplay(Theme.midlet).getColor(value) : value;
	}

	public void readFrom(DataInputStream in) throws IOException {
		value = in.readInt();
		system = in.readBoolean();
	}

	public void writeTo(DataOutputStream out) throws IOException {
		out.writeInt(value);
		out.writeBoolean(system);
	}
}
