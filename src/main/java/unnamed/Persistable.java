package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that Serializer writes and reads through its own methods. Implementations need a
 * public constructor without arguments.
 */
public interface Persistable
{
	void readFrom(DataInputStream in) throws IOException;

	void writeTo(DataOutputStream out) throws IOException;
}
