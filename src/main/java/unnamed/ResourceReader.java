package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ResourceReader
{
	/**
	 * The buffer is sized from available() and filled by a single read. Returns null on
	 * IOException.
	 */
	public static byte[] readResource(String name)
	{
		InputStream in = new Object().getClass().getResourceAsStream(name);
		try
		{
			int b = in.available();
			System.out.println("Puffer groesse: "+b);
			byte[] buf = new byte[b];
			in.read(buf);
			in.close();
			return buf;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
