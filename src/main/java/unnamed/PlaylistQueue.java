package unnamed;

/**
 * MediaPlayback sources played one after another.
 */
public class PlaylistQueue extends IdentityArrayList
{
	private int next;

	public boolean hasNext()
	{
		return next < getSize();
	}

	public MediaPlayback next()
	{
		return (MediaPlayback) get(next++);
	}

	/**
	 * Starts again at the first entry.
	 */
	public void rewind()
	{
		next = 0;
	}
}
