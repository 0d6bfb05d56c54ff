/*
 * Describes an event that refers to its actions by id. It loads the actions from DataStore on
 * demand and caches the result. getActions looks up each id under the "act_" prefix, and reuses
 * the cached array until invalidateCache marks it stale. getTimestamps builds on getActions: it
 * sorts the actions by start and collects their distinct timestamps. writeTo and readFrom save the
 * id array, the cached actions and the stale flag with the rest of the fields. The same order is
 * used in both.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class Event implements Persistable
{
    public int id = -1;
    public int kind = -1;
    public String name = "";
    public int priority = -1;
    public int locationId = -1;
    public int position = -1;
    public int delay = -1;
    public int imageId = -1;
    public int[] actionIds = null;
    /**
     * This caches the result of getTimestamps. It is not written by writeTo.
     */
    private transient long[] timestamps = null;
    public int extra = -1;
    public String description = "";
    public String tag = "";
    public String label = "";
    public String note = "";
    private int version = -1;
    private Action[] actions;
    /**
     * Starts as true, so the first getActions call loads from DataStore even if actions was
     * already filled.
     */
    private boolean actionsStale = true;

    public void setVersion(final int version)
    {
        this.version = version;
    }

    public int getVersion()
    {
        return this.version;
    }

    public int getImageId()
    {
        return this.imageId;
    }

    public ImageContent getImage()
    {
        if (this.imageId != -1)
        {
            return new ImageContent(this.imageId);
        }

        return null;
    }

    public void setKind(final int kind)
    {
        this.kind = kind;
    }

    public int getKind()
    {
        return this.kind;
    }

    /**
     * The result is computed on the first call and returned unchanged after that. Distinct
     * timestamps are kept in the order of the actions sorted by start. For example, actions whose
     * timestamps come out as 5, 3, 5 after sorting give [5, 3]. Duplicates are found by comparing
     * the decimal strings in a Vector, and each string is parsed back to a number at the end.
     */
    public long[] getTimestamps()
    {
        if (this.timestamps != null)
        {
            return this.timestamps;
        }

        Vector values = new Vector();
        Action[] sortedByStart = EventFilter.sortByStart(this.getActions());

        for (int i = 0; i < sortedByStart.length; i++)
        {
            if (values.isEmpty())
            {
                values.addElement(String.valueOf(sortedByStart[i].getTimestamp()));
            }
            else if (!values.contains(String.valueOf(sortedByStart[i].getTimestamp())))
            {
                values.addElement(String.valueOf(sortedByStart[i].getTimestamp()));
            }
        }

        this.timestamps = new long[values.size()];

        for (int i = 0; i < timestamps.length; i++)
        {
            // The string is parsed with Integer, so each timestamp must fit in an int for this
            // parse to succeed.
            this.timestamps[i] = Integer.valueOf((String)values.elementAt(i)).longValue();
            System.out.println("LONG: " + this.timestamps[i]);
        }

        return this.timestamps;
    }

    public void setId(final int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return this.id;
    }

    /**
     * Each call copies the array into a new one that is one slot longer, so adding n ids costs
     * quadratic time. Duplicate ids are kept.
     */
    public void addActionId(final int actId)
    {
        if (this.actionIds == null)
        {
            this.actionIds = new int[1];
            this.actionIds[0] = actId;
        }
        else
        {
            int[] tmpIds = new int[this.actionIds.length + 1];

            for (int i = 0; i < actionIds.length; i++)
            {
                tmpIds[i] = this.actionIds[i];
            }

            tmpIds[this.actionIds.length] = actId;
            this.actionIds = tmpIds;
        }
    }

    public Action[] getActions()
    {
        // With no ids at all, a new empty array is returned and nothing is cached.
        if (this.actionIds == null)
        {
            return new Action[0];
        }
        if (this.actions == null || this.actionsStale)
        {
            Action[] acts = new Action[actionIds.length];

            for (int i = 0; i < acts.length; i++)
            {
                // Each action is looked up under the prefix "act_" and its id, one lookup for each
                // entry in actionIds.
                acts[i] = (Action)DataStore.loadIntEntry("act_", actionIds[i]);
            }

            this.actions = acts;
            this.actionsStale = false;
        }
        return this.actions;
    }

    /**
     * Only sets the flag. The actions are reloaded on the next getActions call, and cached
     * timestamps are left as they are.
     */
    public void invalidateCache()
    {
        actionsStale = true;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setPriority(final int prio)
    {
        this.priority = prio;
    }

    public void setLocationId(final int locationId)
    {
        this.locationId = locationId;
    }

    public int getLocationId()
    {
        return this.locationId;
    }

    public String toString()
    {
        // An event whose id was never set reports null, not a string.
        if (this.id == -1)
        {
            return null;
        }

        return "Event: " + this.name + "  this.actIds: " + (this.actionIds == null ? 0 : this.actionIds.length);
    }

    public void readFrom(final DataInputStream in) throws IOException
    {
        // A boolean marks whether the array follows. When it is false the field keeps its current
        // value.
        if (in.readBoolean())
        {
            int length = in.readInt();
            this.actionIds = new int[length];
            for (int i = 0; i < length; i++)
            {
                this.actionIds[i] = in.readInt();
            }
        }

        if (in.readBoolean())
        {
            int length = in.readInt();
            this.actions = new Action[length];
            for (int i = 0; i < length; i++)
            {
                this.actions[i] = (Action)Serializer.read(in);
            }
        }
        this.name = (String)Serializer.read(in);
        this.position = in.readInt();
        this.label = (String)Serializer.read(in);
        this.id = in.readInt();
        this.note = (String)Serializer.read(in);
        this.delay = in.readInt();
        this.version = in.readInt();
        this.tag = (String)Serializer.read(in);
        // The stored flag decides whether getActions reuses the actions just read or reloads them
        // from DataStore.
        this.actionsStale = in.readBoolean();
        this.imageId = in.readInt();
        this.extra = in.readInt();
        this.description = (String)Serializer.read(in);
        this.kind = in.readInt();
        this.priority = in.readInt();
        this.locationId = in.readInt();
    }

    public void writeTo(final DataOutputStream out) throws IOException
    {
        // Writes a presence flag before each array so that readFrom can tell null from empty. The
        // order of the fields must match readFrom.
        if (this.actionIds != null)
        {
            out.writeBoolean(true);
            int length = this.actionIds.length;
            out.writeInt(length);
            for (int i = 0; i < length; i++)
            {
                out.writeInt(this.actionIds[i]);
            }
        }
        else
        {
            out.writeBoolean(false);
        }

        if (this.actions != null)
        {
            out.writeBoolean(true);
            int length = this.actions.length;
            out.writeInt(length);
            for (int i = 0; i < length; i++)
            {
                Serializer.write(this.actions[i], out);
            }
        }
        else
        {
            out.writeBoolean(false);
        }
        Serializer.write(this.name, out);
        out.writeInt(this.position);
        Serializer.write(this.label, out);
        out.writeInt(this.id);
        Serializer.write(this.note, out);
        out.writeInt(this.delay);
        out.writeInt(this.version);
        Serializer.write(this.tag, out);
        out.writeBoolean(this.actionsStale);
        out.writeInt(this.imageId);
        out.writeInt(this.extra);
        Serializer.write(this.description, out);
        out.writeInt(this.kind);
        out.writeInt(this.priority);
        out.writeInt(this.locationId);
    }
}
