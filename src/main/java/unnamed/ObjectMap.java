package unnamed;

/**
 * A hash map from keys to values, compared with equals and chained through IndexedEntry, whose id
 * holds the key's hash code.
 */
public class ObjectMap
{
	private IndexedEntry[] buckets = new IndexedEntry[16];
	private int size;

	public ObjectMap()
	{
	}

	private static int indexFor(int hash, int length)
	{
		return (hash & 0x7fffffff) % length;
	}

	public Object get(Object key)
	{
		int hash = key.hashCode();
		for (IndexedEntry e = buckets[indexFor(hash, buckets.length)]; e != null; e = e.next)
		{
			if (e.id == hash && e.key.equals(key))
			{
				return e.value;
			}
		}
		return null;
	}

	public void put(Object key, Object value)
	{
		int hash = key.hashCode();
		int index = indexFor(hash, buckets.length);
		for (IndexedEntry e = buckets[index]; e != null; e = e.next)
		{
			if (e.id == hash && e.key.equals(key))
			{
				e.value = value;
				return;
			}
		}
		if (size >= buckets.length * 3 / 4)
		{
			IndexedEntry[] old = buckets;
			buckets = new IndexedEntry[old.length * 2];
			for (int i = 0; i < old.length; i++)
			{
				IndexedEntry e = old[i];
				while (e != null)
				{
					IndexedEntry next = e.next;
					int j = indexFor(e.id, buckets.length);
					e.next = buckets[j];
					buckets[j] = e;
					e = next;
				}
			}
			index = indexFor(hash, buckets.length);
		}
		IndexedEntry entry = new IndexedEntry(hash, key, value);
		entry.next = buckets[index];
		buckets[index] = entry;
		++size;
	}

	public int size()
	{
		return size;
	}

	/**
	 * Fills the given array, which must hold at least size() slots, with the keys and returns it.
	 */
	public Object[] keys(Object[] into)
	{
		int n = 0;
		for (int i = 0; i < buckets.length; i++)
		{
			for (IndexedEntry e = buckets[i]; e != null; e = e.next)
			{
				into[n++] = e.key;
			}
		}
		return into;
	}
}
