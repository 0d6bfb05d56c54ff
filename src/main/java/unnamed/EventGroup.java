/*
 * Groups events by keeping only their ids, in the order they were added. It writes the id, the
 * name and the optional id array to a binary stream and reads them back.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EventGroup implements Persistable
{
    private int id = -1;
    private String name;
    private int[] eventIds = null;

    public EventGroup()
    {

    }

    /**
     * This is true as soon as the array exists, so it depends only on whether an event was ever
     * added or read.
     */
    public boolean hasEvents()
    {
        if (this.eventIds != null)
        {
            return true;
        }

        return false;
    }

    /**
     * Stores only event.getId(), so the event should have its id set first. The array grows by one
     * each time, and duplicates are kept.
     */
    public void addEvent(final Event event)
    {
        if (!this.hasEvents())
        {
            this.eventIds = new int[1];
            this.eventIds[0] = event.getId();
        }
        else
        {
            int[] tmpIds = new int[this.eventIds.length + 1];

            for (int i = 0; i < eventIds.length; i++)
            {
                tmpIds[i] = this.eventIds[i];
            }

            tmpIds[this.eventIds.length] = event.getId();
            this.eventIds = tmpIds;
        }
    }

    public int[] getEventIds()
    {
        return this.eventIds;
    }

    public void init(final int id, final String name)
    {
        this.id = id;
        this.name = name;
    }

    public int getId()
    {
        return this.id;
    }

    public void readFrom(final DataInputStream in) throws IOException
    {
        this.id = in.readInt();
        this.name = (String)Serializer.read(in);
        // When the flag is false, eventIds is left as it was before reading, not cleared.
        if (in.readBoolean())
        {
            int length = in.readInt();
            this.eventIds = new int[length];
            for (int i = 0; i < length; i++)
            {
                this.eventIds[i] = in.readInt();
            }
        }

    }

    /**
     * The order is id, name, a presence flag, then the count and ids. It must match readFrom.
     */
    public void writeTo(final DataOutputStream out) throws IOException
    {
        out.writeInt(this.id);
        Serializer.write(this.name, out);
        if (this.eventIds != null)
        {
            out.writeBoolean(true);
            int length = this.eventIds.length;
            out.writeInt(length);
            for (int i = 0; i < length; i++)
            {
                out.writeInt(this.eventIds[i]);
            }
        }
        else
        {
            out.writeBoolean(false);
        }

    }
}
