package unnamed;

/**
 * A linked entry holding a timestamp and a value.
 */
final class TimedEntry
{
	public final long timestamp;

	public Object value;

	/**
	 * Next entry in the chain, or null at the end. The timestamp is fixed at construction; the
	 * value may be replaced.
	 */
	public TimedEntry next;

	public TimedEntry(long timestamp, Object value)
	{
		this.timestamp = timestamp;
		this.value = value;
	}
}
