package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceReader
{
	/**
	 * Reads the stream to its end. Returns null on IOException.
	 */
	public static byte[] readResource(String name)
	{
		try
		{
			return readAll(ResourceReader.class.getResourceAsStream(name));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the stream to its end and closes it.
	 */
	static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) != -1)
		{
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
