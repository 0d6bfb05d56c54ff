package unnamed;

/**
 * A growing list of ints.
 */
public class IntList
{
	private int[] items;
	private int size;

	public IntList()
	{
		this(10);
	}

	public IntList(int capacity)
	{
		this.items = new int[capacity];
	}

	public void add(int value)
	{
		if (size >= items.length)
		{
			int[] newItems = new int[items.length + items.length / 2 + 1];
			System.arraycopy(items, 0, newItems, 0, size);
			items = newItems;
		}
		items[size] = value;
		++size;
	}

	public int get(int index)
	{
		if (index < 0 || index >= size)
		{
			throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + size + "].");
		}
		return items[index];
	}

	/**
	 * Returns the value that was at index.
	 */
	public int set(int index, int value)
	{
		int oldValue = get(index);
		items[index] = value;
		return oldValue;
	}

	/**
	 * Returns the removed value; the values behind it move one place down.
	 */
	public int removeAt(int index)
	{
		int removed = get(index);
		System.arraycopy(items, index + 1, items, index, size - index - 1);
		--size;
		return removed;
	}

	public void clear()
	{
		size = 0;
	}

	public int size()
	{
		return size;
	}

	/**
	 * Returns the backing array; only the first size() values are valid.
	 */
	public int[] toArray()
	{
		return items;
	}
}
