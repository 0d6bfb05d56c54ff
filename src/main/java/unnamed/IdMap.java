/*
 * Maps long ids to objects in a chained hash table in which each entry keeps its id in its
 * timestamp field. put replaces an existing id's value; otherwise it prepends a new entry, first
 * doubling the table once size reaches three quarters of its length.
 */
package unnamed;

/**
 * A hash map from long ids to objects, chained through TimedEntry.
 */
public class IdMap
{
	private TimedEntry[] buckets = new TimedEntry[16];
	private int size;

	public IdMap()
	{
	}

	private static int indexFor(long id, int length)
	{
		// Folding the high half in and clearing the sign bit keeps the index in 0..length-1, even
		// for negative ids.
		return ((int) (id ^ (id >>> 32)) & 0x7fffffff) % length;
	}

	public Object get(long id)
	{
		for (TimedEntry e = buckets[indexFor(id, buckets.length)]; e != null; e = e.next)
		{
			if (e.timestamp == id)
			{
				return e.value;
			}
		}
		return null;
	}

	public void put(long id, Object value)
	{
		int index = indexFor(id, buckets.length);
		for (TimedEntry e = buckets[index]; e != null; e = e.next)
		{
			if (e.timestamp == id)
			{
				e.value = value;
				return;
			}
		}
		if (size >= buckets.length * 3 / 4)
		{
			TimedEntry[] old = buckets;
			buckets = new TimedEntry[old.length * 2];
			for (int i = 0; i < old.length; i++)
			{
				TimedEntry e = old[i];
				while (e != null)
				{
					TimedEntry next = e.next;
					int j = indexFor(e.timestamp, buckets.length);
					e.next = buckets[j];
					buckets[j] = e;
					e = next;
				}
			}
			index = indexFor(id, buckets.length);
		}
		TimedEntry entry = new TimedEntry(id, value);
		entry.next = buckets[index];
		buckets[index] = entry;
		++size;
	}
}
