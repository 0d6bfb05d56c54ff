package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A length in pixels, or a percentage of a base length.
 */
public class Dimension implements Persistable {

	private int value;
	private boolean percent;

	public Dimension(int value, boolean percent) {
		this.value = value;
		this.percent = percent;
	}

	public Dimension() {
	}

	/**
	 * @param base The length a percentage refers to; 80% of 255 gives 204.
	 */
	public int getValue(int base) {
		return percent ? value * base / 100 : value;
	}

	public void readFrom(DataInputStream in) throws IOException {
		value = in.readInt();
		percent = in.readBoolean();
	}

	public void writeTo(DataOutputStream out) throws IOException {
		out.writeInt(value);
		out.writeBoolean(percent);
	}
}
