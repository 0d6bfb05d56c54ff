package unnamed;

/**
 * A predicate on a ContentItem and its index.
 */
public interface ItemPredicate
{
	/**
	 * Return true to accept the item at this index.
	 */
	boolean accept(ContentItem item, int index);

}
