/*
 * Callback for a change to an item of a DisplayBase, with a flag.
 */
package unnamed;

public interface Listener
{
    void onChange(DisplayBase source, Displayable item, int flag);
}
