package unnamed;

/**
 * A predicate on a Displayable and its index.
 */
public interface ItemPredicate
{
	/**
	 * Return true to accept the item at this index.
	 */
	boolean accept(Displayable item, int index);

}
