/*
 * Text content that needs nothing fetched: ensureLoaded always reports success. Its style and text
 * are persisted after the Content base fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TextContent extends Content implements Persistable{
   public int style;
   public String text = "";

   
   public TextContent() {

   }

   /**
    * Marked loaded at once because the text is the whole content. The no-argument constructor
    * leaves loaded false.
    */
   public TextContent(String text) {
      this.text = text;
      this.loaded = true;
   }
   
   public Displayable createItem() {
      return new TextItem(null, text, Theme.mainStringItemStyle);
   }

   
   public synchronized boolean ensureLoaded() {
      return true;
   }

   public void readFrom(DataInputStream in) throws IOException {
      // Base fields first, then style and text, matching writeTo.
      super.readFrom(in);
      style = in.readInt();
      text = (String)Serializer.read(in);
   }

   /**
    * Writes style and then text after the base fields.
    */
   public void writeTo(DataOutputStream out) throws IOException {
      super.writeTo(out);
      out.writeInt(style);
      Serializer.write(text, out);
   }

}
