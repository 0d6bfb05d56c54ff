package unnamed;

/**
 * Loads the bundled bytes of an image id into the store under "image_" and the id.
 */
public class ContentLoader
{
	/**
	 * Resource name of the image with the given id.
	 */
	static String getUrl(int id)
	{
		return "/image_" + id + ".png";
	}

	/**
	 * Returns true once the bytes are stored; a missing resource throws.
	 */
	public static boolean loadImage(int id)
	{
		byte[] bytes = ResourceReader.readResource(getUrl(id));
		if (bytes == null)
		{
			return false;
		}
		DataStore.saveIntEntry(bytes, "image_", id);
		return true;
	}
}
