/*
 * Callbacks for a guide event item being selected or updated.
 */
package unnamed;

public interface SelectionListener {

    void onSelect(GuideEvent item);
    
    void onUpdate(GuideEvent item);
    
}
