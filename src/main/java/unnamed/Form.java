package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A screen that lists items, texts and images one below the other.
 */
public class Form extends GuideEvent {

	/**
	 * The style given to the constructor, used for new tab containers.
	 */
	protected DisplayHost defaultStyle;
	protected int popupMode;
	protected int scrollPos;
	private TextItem noteItem;

	public Form(String title) {
		this(title, null);
	}

	public Form(String title, DisplayHost style) {
		super(title, style, true);
		defaultStyle = style;
	}

	public void add(Displayable item) {
		activeTab.add(item);
	}

	public void add(Displayable item, DisplayHost style) {
		activeTab.add(item, style);
	}

	public void add(String text, DisplayHost style) {
		activeTab.add(text, style);
	}

	public void addImage(Image image, DisplayHost style) {
		activeTab.add(new IconTextItem(null, image, style));
	}

	/**
	 * Shows the note as a text below the items added so far, or changes the text of the note.
	 */
	public void setNote(String note) {
		if (noteItem == null) {
			noteItem = new TextItem(null, note);
			add(noteItem);
		} else {
			noteItem.setText(note);
		}
	}

	/**
	 * Replaces the content container.
	 */
	public void setPanel(DisplayBase panel) {
		attachTab(panel);
	}

	/**
	 * Removes all content.
	 */
	public void clear() {
		noteItem = null;
		attachTab(new DisplayBase(scrollable, null));
	}

	public void refreshDisplay() {
		activeTab.relayout();
	}

	/**
	 * @return The height of the area below the title bar.
	 */
	public int getContentHeight() {
		return getHeight() - getTitleHeight();
	}

	/**
	 * @return Whether the form is shown, so that changes are seen at once.
	 */
	protected boolean finishPending() {
		return isShown();
	}

	/**
	 * Makes the container the content of the form.
	 */
	protected void attachTab(DisplayBase tab) {
		activeTab = tab;
		tab.screen = this;
		updateItemCommands();
		repaint();
	}

	public Displayable getActiveItem() {
		return activeTab.focusedItem;
	}
}
