/*
 * Holds one timed action and writes it to a binary stream and reads it back. The setters for start
 * and end time add the offset from TimeOffsets before storing. readFrom restores the stored values
 * as they are, so the offset is applied only once, at set time. Setting an image id other than -1
 * registers that image with the content initializer. writeTo and readFrom use the same field
 * order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Action implements Persistable
{
    public long startTime = 0;
    public long endTime = 0;
    public long timestamp = 0;       
    public String name = "";    
    public int locationId = -1;
    public int imageId = -1;
    public Link link;
    public int sequence = -1;   
    public int count;    
    public boolean favorite = false;

    public void setFavorite(boolean favorite)
    {
        this.favorite = favorite;
    }

    public boolean isFavorite()
    {
        return favorite;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }
    
    /**
     * Takes an int, which is widened to the long field, so a caller cannot pass a timestamp
     * outside the int range through this setter.
     */
    public void setTimestamp(int value)
    {
        this.timestamp = value;
    }

    public long getStartTime()
    {
        return startTime;
    }
    
    public void setStartTime(long value)
    {
        // The value is shifted when stored. For example, 1000 with an offset of 50 is kept and
        // later returned as 1050.
        this.startTime = value + TimeOffsets.getOffset();
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long value)
    {
        this.endTime = value + TimeOffsets.getOffset();
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    
    public int getLocationId()
    {
        return this.locationId;
    }
    
    public void setLocationId(int locationId)
    {
        this.locationId = locationId;
    }
    
    public void setImageId(final int id)
    {
        this.imageId = id;
        // The value -1 means no image, so nothing is registered for it.
        if(this.imageId != -1){
            AppController.getInstance().getMidlet().getContentInitializer().registerItem(new ImageContent(this.imageId));
        }
    }
    
    public int getLinkedId()
    {
        // The link must have been set by setLink or readFrom before this is called, because it is
        // dereferenced here without a check.
        return this.link.getLinkedIdValue();
    }
    
    public void setLink(Link link)
    {
        this.link = link;
    }
    
    public int getSequence()
    {
        return this.sequence;
    }
    
    public void setSequence(final int sequence)
    {
        this.sequence = sequence;
    }

    public void readFrom(final DataInputStream in) throws IOException
    {
        // The order is timestamp, endTime, count, imageId, favorite, link, locationId, name,
        // startTime, sequence. It must match writeTo field for field, or every later field is read
        // from the wrong bytes.
        this.timestamp = in.readLong();
        this.endTime = in.readLong();
        this.count = in.readInt();
        this.imageId = in.readInt();
        this.favorite = in.readBoolean();
        // Reading the stored imageId here does not register the image, unlike setImageId.
        this.link = (Link)Serializer.read(in);
        this.locationId = in.readInt();
        this.name = (String)Serializer.read(in);
        this.startTime = in.readLong();
        this.sequence = in.readInt();
    }

    public void writeTo(final DataOutputStream out) throws IOException
    {
        out.writeLong(this.timestamp);
        out.writeLong(this.endTime);
        out.writeInt(this.count);
        out.writeInt(this.imageId);
        out.writeBoolean(this.favorite);
        Serializer.write(this.link, out);
        out.writeInt(this.locationId);
        Serializer.write(this.name, out);
        out.writeLong(this.startTime);
        out.writeInt(this.sequence);
    }
}
