/*
 * Abstract base for drawable parts owned by a Displayable. Subclasses draw through drawRegion and
 * opt into repaint on update by returning true from isInteractive. Only the flags int is
 * persisted.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public abstract class Component implements Persistable
{
    public int flags;

    public transient Displayable owner;

    public void setOwner(Displayable owner) {
        this.owner = owner;
    }

    /**
     * Non-interactive components do nothing on update; interactive ones mark their whole area for
     * repaint with zero margins.
     */
    public void update(GuideEvent event, Displayable displayable, long timeStep, Rectangle rect) {
        if (isInteractive()) {
            paintBounds(rect, event, displayable, 0, 0, 0, 0);
        }
    }

    protected void paintBounds(Rectangle rect, GuideEvent event, Displayable displayable, int left, int right, int top, int bottom) {
        if (displayable != null) {
            // The repaint width is the item width minus left plus right plus one, so zero margins
            // cover itemWidth + 1 pixels; without a displayable the full event area from 0,0 is
            // used.
            displayable.repaint(rect, left, top, displayable.itemWidth - left + right + 1, displayable.itemHeight - top + bottom + 1);
        } else {
            rect.set(0, 0, event.getWidth(), event.getHeight());
        }
    }

    public abstract void drawRegion(int x, int y, int width, int height, Graphics graphics);

    public boolean isInteractive() {
        return false;
    }

    public void reset() { }

    public void onShow() { }

    public void onHide() { }

    public void onEvent(DisplayHost displayHost) { }

    public void readFrom(DataInputStream dis) throws IOException
    {
        // readFrom and writeTo must stay in step: one int each way.
        flags = dis.readInt();
    }

    public void writeTo(DataOutputStream dos) throws IOException
    {
        dos.writeInt(flags);
    }
}
