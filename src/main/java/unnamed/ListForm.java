package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Form for "list" pages: one entry per line. Choosing an entry sends the select command to the
 * form's listener, which reads the chosen entry with getSelectedIndex.
 */
public class ListForm extends Form {

	public static final Command SELECT_COMMAND = new Command("Ausw\u00e4hlen", Command.ITEM, 0);

	public ListForm(String title) {
		super(title);
	}

	public void append(String text, Image image, DisplayHost style) {
		IconTextItem entry = new IconTextItem(text, image, style);
		entry.setDefaultCommand(SELECT_COMMAND);
		add(entry);
	}

	/**
	 * Index of the focused entry, -1 when none is focused.
	 */
	public int getSelectedIndex() {
		return activeTab.selectedIndex();
	}
}
