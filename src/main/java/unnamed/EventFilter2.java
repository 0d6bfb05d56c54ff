/*
 * Describes a range of stamps with an optional start and end. Each bound has a flag that decides
 * whether a stamp equal to it passes, and comparisons are handed to Stamp together with a mode
 * value. The range is persisted as format 100 with a presence flag before each bound.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EventFilter2 implements Persistable
{
  public static int TYPE_NONE = 0;
  public static int TYPE_FIRST = 1;
  public static int TYPE_SECOND = 2;
  public static int TYPE_THIRD = 3;
  public static int TYPE_FOURTH = 4;
  public static int TYPE_FIFTH = 5;
  public static int TYPE_SIXTH = 6;
  
  private Stamp startPoint;
  private boolean startOpen;
  private Stamp endPoint;
  private boolean endOpen;
  private int mode;
  
  public EventFilter2() {}
  
  public EventFilter2(Stamp startPoint, boolean startOpen, Stamp endPoint, boolean endOpen) {
    this.startPoint = startPoint;
    this.startOpen = startOpen;
    this.endPoint = endPoint;
    this.endOpen = endOpen;
  }
  
  /**
   * Copies both bounds and their flags, sharing the same Stamp objects with the source.
   */
  public EventFilter2(EventFilter2 eventFilter) {
    this.startPoint = eventFilter.startPoint;
    this.startOpen = eventFilter.startOpen;
    this.endPoint = eventFilter.endPoint;
    this.endOpen = eventFilter.endOpen;
  }
  
  public void setStartPoint(Stamp startPoint, boolean exclusive) {
    this.startPoint = startPoint;
    this.startOpen = exclusive;
  }
  
  public boolean accepts(Stamp stamp) {
    return acceptsAt(stamp, this.mode);
  }
  
  /**
   * A null bound leaves that side unlimited. A flag of true accepts a stamp equal to the bound and
   * false rejects it: with start S and startOpen false, S fails while a stamp after S passes.
   */
  public boolean acceptsAt(Stamp stamp, int mode) {
    if (this.startPoint != null) {
      if (stamp.isBefore(this.startPoint, mode)) {
        return false;
      }
      if ((!this.startOpen) && (this.startPoint.isSame(stamp, mode))) {
        return false;
      }
    }
    if (this.endPoint != null) {
      if (stamp.isAfter(this.endPoint, mode)) {
        return false;
      }
      if ((!this.endOpen) && (this.endPoint.isSame(stamp, mode))) {
        return false;
      }
    }
    return true;
  }
  
  public Stamp getStartPoint()
  {
    return this.startPoint;
  }
  
  public Stamp getEndPoint() {
    return this.endPoint;
  }
  
  public void readFrom(DataInputStream in)
    throws IOException
  {
    int version = in.readInt();
    // Only format 100, the one writeTo writes, is accepted.
    if (version != 100)
      throw new IOException("invalid version " + version);
    // A presence flag precedes each bound, so an unbounded side reads back as null.
    this.startPoint = in.readBoolean() ? new Stamp(in) : null;
    this.startOpen = in.readBoolean();
    this.endPoint = in.readBoolean() ? new Stamp(in) : null;
    this.endOpen = in.readBoolean();
  }
  
  public void writeTo(DataOutputStream out)
    throws IOException
  {
    out.writeInt(100);
    out.writeBoolean(this.startPoint != null);
    if (this.startPoint != null) this.startPoint.writeTo(out);
    out.writeBoolean(this.startOpen);
    out.writeBoolean(this.endPoint != null);
    if (this.endPoint != null) this.endPoint.writeTo(out);
    out.writeBoolean(this.endOpen);
  }
  
  public boolean isStartOpen()
  {
    return this.startOpen;
  }
  
  public String toString() {
    StringBuffer buffer = new StringBuffer(200);
    // '[' marks an included start bound and ']' an excluded one, mirrored at the end. An included
    // start with an excluded end prints as [s -> e[ followed by Object's own text.
    if (this.startOpen)
      buffer.append('[');
    else
      buffer.append(']');
    buffer.append(this.startPoint);
    buffer.append(" -> ");
    buffer.append(this.endPoint);
    if (this.endOpen)
      buffer.append(']');
    else
      buffer.append('[');
    buffer.append(super.toString());
    return buffer.toString();
  }
}
