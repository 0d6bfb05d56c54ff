package unnamed;

/**
 * Shows the event's name and description, the image URL if present, and two formatted times.
 */
public class StyledItem extends DisplayBase {

	private Event source;

	public Event getSource() {
		return source;
	}

	public StyledItem(Event source_, boolean joinGroups_) {
		this(source_, joinGroups_, null);
	}

	public StyledItem(Event source_, boolean joinGroups_, DisplayHost a_) {
		super(joinGroups_, a_);

		source = source_;
		if (source != null) {
			addLine(source.name);

			
			addLine(source.description);
			
			if(source.getImage() != null){
				
				addLine(source.getImage().getUrl());
			}
			
			// -1 marks an unset value, and both times must be set to be shown.
			if (source.position != -1 && source.delay != -1) {
				addLine(TimeUtil.formatDateTime(source.position));
				addLine(TimeUtil.formatDateTime(source.delay));
			}
				}
	}
}
