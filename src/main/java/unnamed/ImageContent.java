/*
 * An image item that is identified by a resource id, with its bytes kept in DataStore under the
 * "image_" prefix. ensureLoaded fetches the bytes through ContentLoader when they are not yet
 * stored. getImage decodes them each time it is called and falls back to a bundled placeholder.
 * Subclass fields are persisted after the Content base fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageContent extends Content implements Persistable{
   public int style;
   public int resourceId;

   private transient Image image;
   private transient byte[] imageData;

   public ImageContent() {

   }

   public ImageContent(int resId) {
      this.resourceId = resId;
      // A new item counts as loaded when DataStore already has an image entry for this id.
      this.loaded = DataStore.hasIntEntry("image_", resId);
   }

   /**
    * Reads the stored bytes again on every call instead of reusing a cached Image. If decoding
    * throws, the placeholder is shown and the entry is deleted. loaded is also cleared so the next
    * ensureLoaded fetches the image again. The method returns null if the placeholder also cannot
    * be read.
    */
   public Image getImage() {
      image = null;
      imageData = null;

      imageData = (byte[])DataStore.loadIntEntry("image_", resourceId);

      try {
         image = Image.createImage(imageData, 0, imageData.length);
      } catch (Exception ex) {
         try {
            image = Image.createImage("/no_image.jpg");
            DataStore.deleteEntry("image_", String.valueOf(resourceId)); //ignora no prox
            loaded = false;
         } catch (IOException ioe) {
            image = null;
         }
      }

      return image;
   }

   public Displayable createItem() {
      return new ImageBox("", getImage(), 0, "", Theme.imageStyle);
   }

   /**
    * A thrown fetch error leaves loaded false and returns false, and a later call will try the
    * fetch again.
    */
   public synchronized boolean ensureLoaded() {
      imageData = null;
      if (!loaded) { //sincroniza, garante somente 1 colocador
         try {
            loaded = ContentLoader.loadImage(resourceId);
         } catch (Exception ex) {
            loaded = false;
            return loaded;
         }
      }
      return loaded;
   }
 
   public String getUrl() {
      return ContentLoader.getUrl(resourceId);
   }

   public String toString() {
      return new StringBuffer().append("ImageContent: id: ").append(resourceId).append(" init: ").append(loaded).toString();
   }

   public void readFrom(DataInputStream in) throws IOException {
      // Base fields first, then resourceId and style, matching writeTo.
      super.readFrom(in);
      resourceId = in.readInt();
      style = in.readInt();
   }

   /**
    * Writes resourceId and then style after the base fields.
    */
   public void writeTo(DataOutputStream out) throws IOException {
      super.writeTo(out);
      out.writeInt(resourceId);
      out.writeInt(style);
   }
}
