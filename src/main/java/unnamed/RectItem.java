/*
 * A component that fills its region with one solid color, given either as an RGB int or as a Color
 * resolved on the first draw. Its state is serialized through data streams after the superclass
 * state.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class RectItem extends Component {
  private int color;
  private Color colorSource;
  /**
   * False while colorSource still has to be turned into the int color.
   */
  private boolean resolved;

  public RectItem(int color_) {
    super();
    color = color_;
    resolved = true;
  }
  public RectItem(Color color_) {
    super();
    colorSource = color_;
    resolved = false;
  }

  /**
   * The first draw resolves the Color once and drops the reference, so later draws and writeTo use
   * the stored int.
   */
  public void drawRegion(int x, int y, int w, int h, Graphics g) {
    if (!resolved) {
      color = colorSource.getRgb();
      resolved = true;
      colorSource = null;
    }

    g.setColor(color);
    g.fillRect(x,y,w,h);
  }

  /**
   * Leaves the fields at default values for readFrom to fill.
   */
  public RectItem() {
    super();
  }

  /**
   * Must read in writeTo's order: superclass state, color, colorSource, then resolved.
   */
  public void readFrom(DataInputStream in) throws IOException {
    super.readFrom(in);
    
	this.color = in.readInt();
    this.colorSource = (Color) Serializer.read(in);
	this.resolved = in.readBoolean();
  }

  public void writeTo(DataOutputStream out) throws IOException {
    // After the first draw colorSource is null and resolved is true, so that is what gets written.
    super.writeTo(out);
	
    out.writeInt(color);
	Serializer.write(this.colorSource, out);
    out.writeBoolean(resolved);
  }

}
