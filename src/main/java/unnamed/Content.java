package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Base of a displayable item; subclasses append their own fields after these when saved.
 */
public abstract class Content implements Persistable{
   //posicao atual
    public int position = -1;

    private String label;
    private int code = -1;
    private int kind = -1;
    protected boolean loaded = false;    

   //somente inicia o conteudo do item
    public void setInfo(int kind, String label, int code) {
        this.kind = kind;
        this.label = label;
        this.code = code;
    }

    public Link getInfo() {
       //se coisas nulas, midia nula
        if (label == null && code == -1) return null;

        return new Link(kind, label, code);
    }

    public abstract Displayable createItem();

    public abstract boolean ensureLoaded();

   
    public synchronized boolean isLoaded() {
        return loaded;
    }
   
    public void readFrom(DataInputStream in) throws IOException {
        // Field order must match writeTo exactly.
        position = in.readInt();
        loaded = in.readBoolean();
        kind = in.readInt();
        label = (String)Serializer.read(in);
        code = in.readInt();
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(position);
        out.writeBoolean(loaded);
        out.writeInt(kind);
        Serializer.write(label, out);
        out.writeInt(code);
    }
}
