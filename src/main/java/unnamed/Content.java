/*
 * Holds the shared state of a content item: a link triple (linkId, linkType, linkedId), a list
 * position and a loaded flag. Subclasses build the displayable item and fetch their data, and they
 * serialize their own fields after the base fields written here.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Content implements Persistable{
   //posicao atual
    public int position = -1;

    private String linkType;
    private int linkedId = -1;
    private int linkId = -1;
    protected boolean loaded = false;    

   //somente inicia o conteudo do item
    public void setInfo(int linkId, String linkType, int linkedId) {
        this.linkId = linkId;
        this.linkType = linkType;
        this.linkedId = linkedId;
    }

    /**
     * Returns null only when linkType is null and linkedId is -1, whatever linkId holds.
     */
    public Link getInfo() {
       //se coisas nulas, midia nula
        if (linkType == null && linkedId == -1) return null;

        return new Link(linkId, linkType, linkedId);
    }

    public abstract Displayable createItem();

    public abstract boolean ensureLoaded();

   
    /**
     * Synchronized, so in ImageContent it waits while ensureLoaded is fetching.
     */
    public synchronized boolean isLoaded() {
        return loaded;
    }
   
    public void readFrom(DataInputStream in) throws IOException {
        position = in.readInt();
        loaded = in.readBoolean();
        linkId = in.readInt();
        linkType = (String)Serializer.read(in);
        linkedId = in.readInt();
    }

    /**
     * The field order here must match readFrom exactly: position, loaded, linkId, linkType,
     * linkedId.
     */
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(position);
        out.writeBoolean(loaded);
        out.writeInt(linkId);
        Serializer.write(linkType, out);
        out.writeInt(linkedId);
    }
}
