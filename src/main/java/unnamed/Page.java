/*
 * A page holding an ordered array of content items and an ordered array of links. addContent picks
 * a content class from a type string, and addLink builds a Link from its parts. Both grow their
 * array by one slot for each addition. writeTo and readFrom save the id, each array behind a
 * presence flag, then the title and type. The cache fields and dirty are not written.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Page implements Persistable
{
    public int id = -1;
    public String type = "";
    public String title = "";
    public Link[] links;
    public Content[] content;
    private transient Link[] linkCache;
    private transient Content[] contentCache;
    public transient boolean dirty = false;

    /**
     * An unknown type string adds nothing. For "image", the content string must parse as an int. l
     * must not be null, because its linked id is read.
     */
    public void addContent(final String type, final String content, final Link l)
    {
        Content item = null;

        if ("string".equals(type))
        {
            item = new TextContent(content);
        }
        else if ("image".equals(type))
        {
            item = new ImageContent(Integer.valueOf(content).intValue());
        }
        else if ("grid".equals(type))
        {
            item = new GridItem(content);
        }
        else if ("web".equals(type))
        {
            item = new WebContent(content);
        }
        else if ("update".equals(type))
        {
            item = new WebLinkItem(content);
        }

        if (item == null)
        {
            return;
        }

        if (this.content == null)
        {
            this.content = new Content[1];
        }
        else
        {
            // The temporary array is filled and then becomes content. The reference is cleared
            // right after.
            contentCache = new Content[this.content.length + 1];

            for (int i = 0; i < this.content.length; i++)
            {
                contentCache[i] = this.content[i];
            }

            this.content = contentCache;
        }

        contentCache = null;

        // Link info is copied onto the item only when the link points somewhere. A linked id of -1
        // leaves the item without it.
        if (l.getLinkedIdValue() != -1)
        {
            System.out.println("Page: link ist nicht Empty: " + l);
            item.setInfo(l.getId(), l.getType(), l.getLinkedIdValue());
        }

        // The new item goes into the last slot, which the growth step above has just left empty.
        this.content[this.content.length - 1] = item;
    }

    public Content[] getContent()
    {
        return this.content;
    }

    public Content getLastContent()
    {
        if (this.content == null)
        {
            return null;
        }

        return this.content[this.content.length - 1];
    }

    /**
     * Grows the array by one slot in the same way as addContent, then puts the new Link in the
     * last slot.
     */
    public void addLink(final int itemId, final String type, final int linkedId)
    {
        if (this.links == null)
        {
            this.links = new Link[1];
        }
        else
        {
            linkCache = new Link[this.links.length + 1];

            for (int i = 0; i < this.links.length; i++)
            {
                this.linkCache[i] = this.links[i];
            }
            this.links = this.linkCache;
        }

        Link link = new Link(itemId, type, linkedId);
        this.links[this.links.length - 1] = link;
    }

    public Link[] getLinks()
    {
        return this.links;
    }

    public String toString()
    {
        // The arrays are concatenated directly, so they print as array references, not as their
        // elements.
        return "Page: id" + this.id + "titel" + this.title + "type" + this.type + "links" + this.links + "content" + this.content;
    }
    
    /**
     * The order is id, content flag and items, link flag and links, title, type. It must match
     * writeTo. When a flag is false, the array keeps its current value.
     */
    public void readFrom(final DataInputStream in) throws IOException
    {
        this.id = in.readInt();
        if (in.readBoolean())
        {
            int length = in.readInt();
            this.content = new Content[length];
            for (int i = 0; i < length; i++)
            {
                this.content[i] = (Content)Serializer.read(in);
            }
        }

        if (in.readBoolean())
        {
            int length = in.readInt();
            this.links = new Link[length];
            for (int i = 0; i < length; i++)
            {
                this.links[i] = (Link)Serializer.read(in);
            }
        }
        this.title = (String)Serializer.read(in);
        this.type = (String)Serializer.read(in);
    }

    public void writeTo(final DataOutputStream out) throws IOException
    {
        out.writeInt(this.id);
        if (this.content != null)
        {
            out.writeBoolean(true);
            int length = this.content.length;
            out.writeInt(length);
            for (int i = 0; i < length; i++)
            {
                Serializer.write(this.content[i], out);
            }
        }
        else
        {
            out.writeBoolean(false);
        }

        if (this.links != null)
        {
            out.writeBoolean(true);
            int length = this.links.length;
            out.writeInt(length);
            for (int i = 0; i < length; i++)
            {
                Serializer.write(this.links[i], out);
            }
        }
        else
        {
            out.writeBoolean(false);
        }
        Serializer.write(this.title, out);
        Serializer.write(this.type, out);
    }
}
