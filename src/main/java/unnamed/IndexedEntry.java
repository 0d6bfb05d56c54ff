package unnamed;

/**
 * A linked entry holding an id, a key and a value.
 */
final class IndexedEntry
{
	public final Object key;

	public Object value;

	public final int id;

	/**
	 * Next entry in the chain, or null at the end. The id and key are fixed; the value may be
	 * replaced.
	 */
	public IndexedEntry next;

	public IndexedEntry(int id, Object key, Object value)
	{
		this.id = id;
		this.key = key;
		this.value = value;
	}
}
