/*
 * Callback that receives a long delta and a clip Rectangle, the same pair of arguments
 * TextItem.update takes.
 */
package unnamed;

public interface PositionListener {
  public void onPosition(long delta, Rectangle clip);
}
