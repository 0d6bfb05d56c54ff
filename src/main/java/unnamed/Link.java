/*
 * A link from an item id to a linked id, with a type string and an optional target. All four
 * fields are written to and read from a binary stream in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Link implements Persistable
{
    /**
     * Parsed from the string "-7" and unboxed, giving the constant -7.
     */
    public static final int NONE = Integer.valueOf("-7");
    public int id;
    public String type = "select";
    /**
     * The value -1 means no linked item. Page.addContent checks for it before copying link info
     * onto content.
     */
    public int linkedId = -1;
    /**
     * No constructor sets this field, but it is still written and read with the others.
     */
    public String target;
    
    public Link()
    {
        
    }

    public Link(final int itemId, final String type, final int linkedId)
    {
        this.id = itemId;
        this.type = type;
        this.linkedId = linkedId;
    }

    public int getLinkedIdValue()
    {
        return this.linkedId;
    }

    public String getLinkedIdString()
    {
        return String.valueOf(this.linkedId);
    }

    public String getType()
    {
        return this.type;
    }
    
    public int getId()
    {
        return this.id;
    }
    
    public String toString()
    {
        return "Link: linktype: " + this.type + " linkedId: " + this.linkedId + " id: " + this.id;
    }
    
    public void readFrom(final DataInputStream in) throws IOException
    {
        this.id = in.readInt();
        this.type = (String)Serializer.read(in);
        this.linkedId = in.readInt();
        this.target = (String)Serializer.read(in);
    }
    
    public void writeTo(final DataOutputStream out) throws IOException
    {
        out.writeInt(this.id);
        Serializer.write(this.type, out);
        out.writeInt(this.linkedId);
        Serializer.write(this.target, out);
    }

}
