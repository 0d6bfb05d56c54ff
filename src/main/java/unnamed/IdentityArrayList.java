/*
 * A growable list that compares elements by reference (==), not by equals. Elements are kept in
 * order in a backing array, and size counts the slots in use. add, insert, contains, indexOf and
 * remove reject null, while set does not check. When the array is full, grow enlarges it by
 * growthPercent of its length. writeTo and readFrom save the size, the growth rate and each
 * element through Serializer.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IdentityArrayList implements Persistable
{
    private Object[] items;
    /**
     * This is the percentage of the current capacity added on each grow. The constructors without
     * it use 75.
     */
    private int growthPercent;
    private int size;

    public IdentityArrayList()
    {
        this(10, 75);
    }

    public IdentityArrayList(int capacity)
    {
        this(capacity, 75);
    }

    public IdentityArrayList(int capacity, int growthPercent)
    {
        this.items = new Object[capacity];
        this.growthPercent = growthPercent;
    }

    public int getSize()
    {
        return size;
    }

    public boolean contains(Object item)
    {
        if (item == null)
        {
            throw new IllegalArgumentException("IdentityArrayList cannot contain a null element.");
        }
        // Scans from the end. The result is the same as a forward scan because only presence is
        // reported.
        for (int i = size; --i >= 0;)
        {
            if (items[i] == item)
            {
                return true;
            }
        }
        return false;
    }

    public int indexOf(Object item)
    {
        if (item == null)
        {
            throw new IllegalArgumentException("IdentityArrayList cannot contain a null element.");
        }
        for (int i = 0; i < size; ++i)
        {
            if (items[i] == item)
            {
                return i;
            }
        }
        return -1;
    }

    public Object get(int index)
    {
        if (index < 0 || index >= size)
        {
            throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + size + "].");
        }
        return items[index];
    }

    /**
     * Shifts the later elements left by one and clears the freed last slot, so the array does not
     * keep a reference to the removed object.
     */
    public Object removeAt(int index)
    {
        if (index < 0 || index >= size)
        {
            throw new IndexOutOfBoundsException();
        }
        Object removedItem = items[index];

        for (int ii = index + 1; ii < size; ++ii)
        {
            items[ii - 1] = items[ii];
        }

        --size;
        items[size] = null;

        return removedItem;
    }

    /**
     * Removes only the first element identical to item. An equal but distinct object is not
     * removed.
     */
    public boolean remove(Object item)
    {
        if (item == null)
        {
            throw new IllegalArgumentException("IdentityArrayList cannot contain null.");
        }
        int index = -1;
        for (int i = 0; i < size; ++i)
        {
            if (items[i] == item)
            {
                index = i;
                break;
            }
        }
        if (index == -1)
        {
            return false;
        }

        for (int ii = index + 1; ii < size; ++ii)
        {
            items[ii - 1] = items[ii];
        }

        --size;
        items[size] = null;

        return true;
    }

    public void clear()
    {
        for (int i = 0; i < size; ++i)
        {
            items[i] = null;
        }
        size = 0;
    }

    public void add(Object item)
    {
        if (item == null)
        {
            throw new IllegalArgumentException("ArrayList cannot contain null.");
        }
        if (size >= items.length)
        {
            grow();
        }
        items[size] = item;
        ++size;
    }

    public void insert(int index, Object item)
    {
        if (item == null)
        {
            throw new IllegalArgumentException("ArrayList cannot contain null.");
        }
        // index may equal size, which appends. For example, with size 3, index 3 is allowed and
        // index 4 throws.
        if (index < 0 || index > size)
        {
            throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + size + "].");
        }

        if (size >= items.length)
        {
            grow();
        }

        // Shifts from the end down to index, so that no element is overwritten before it has been
        // moved.
        for (int ii = size; ii > index; --ii)
        {
            items[ii] = items[ii - 1];
        }

        items[index] = item;

        ++size;
    }

    public Object set(int index, Object item)
    {
        if (index < 0 || index >= size)
        {
            throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + size + "].");
        }
        Object oldItem = items[index];
        items[index] = item;
        return oldItem;
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer(size * 23);
        buffer.append(super.toString());
        buffer.append("{\n");
        for (int i = 0; i < size; ++i)
        {
            buffer.append(items[i]);
            buffer.append('\n');
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Copies size elements from the front. The array passed in must be at least size long, and any
     * slots after them are left untouched.
     */
    public Object[] toArray(Object[] array)
    {
        System.arraycopy(items, 0, array, 0, size);

        return array;
    }

    private void grow()
    {
        int currentLength = items.length;

        // For example, length 10 at 75% becomes 10 + 750/100 = 17. Length 1 gives 1 + 0 = 1, so
        // the check below raises it to 2. Length 0 becomes 1.
        int newCapacity = currentLength + (currentLength * growthPercent / 100);
        if (newCapacity == currentLength)
        {
            ++newCapacity;
        }

        Object[] newItems = new Object[newCapacity];
        System.arraycopy(items, 0, newItems, 0, size);

        items = newItems;
    }

    /**
     * Returns the backing array itself, including the unused slots past getSize(), not a copy.
     */
    public Object[] getItems()
    {
        return items;
    }

    public void readFrom(DataInputStream in) throws java.io.IOException
    {
        int size = in.readInt();
        int growthPercent = in.readInt();

        // The new backing array is exactly size long, so the next add triggers grow.
        Object[] items = new Object[size];

        for (int i = 0; i < items.length; i++)
        {
            items[i] = Serializer.read(in);
        }

        this.items = items;
        this.size = size;
        this.growthPercent = growthPercent;
    }

    public void writeTo(DataOutputStream out) throws java.io.IOException
    {
        out.writeInt(size);
        out.writeInt(growthPercent);

        for (int i = 0; i < size; ++i)
        {
            Serializer.write(items[i], out);
        }
    }
}
