package unnamed;

/**
 * Orders two objects: negative, zero or positive as the first sorts before, with or after the
 * second.
 */
public interface Sorter
{
	int compare(Object o1, Object o2);
}
