/*
 * A panel entry that shows an Event as rows added in order: name, description, the image URL if
 * there is an image, then two formatted times. A null event gives an empty entry.
 */
package unnamed;

public class StyledItem extends DisplayBase {

	private Event source;

	public Event getSource() {
		return source;
	}

	public StyledItem(Event source_, boolean joinGroups_) {
		this(source_, joinGroups_, null);
	}

	public StyledItem(Event source_, boolean joinGroups_, DisplayHost style_) {
		super(joinGroups_, style_);

		source = source_;
		if (source != null) {
			add(source.name, null);

			
			add(source.description, null);
			
			if(source.getImage() != null){
				
				add(source.getImage().getUrl(), null);
			}
			
			// -1 marks a field as unset; the two time rows appear only when both are set.
			if (source.position != -1 && source.delay != -1) {
				add(TimeUtil.formatDateTime(source.position), null);
				add(TimeUtil.formatDateTime(source.delay), null);
			}
				}
	}
}
