package unnamed;

import java.util.Vector;

/**
 * Keeps the keys held down on the guide's screens, and searches the stored events of the master
 * boot record by name.
 */
public class Input {

	private static Input instance;
	private final Vector pressedKeys = new Vector();

	private Input() {
	}

	public static Input getInstance() {
		if (instance == null) {
			instance = new Input();
		}
		return instance;
	}

	public boolean isPressed(int keyCode) {
		return pressedKeys.contains(new Integer(keyCode));
	}

	public void keyPressed(int keyCode) {
		if (!isPressed(keyCode)) {
			pressedKeys.addElement(new Integer(keyCode));
		}
	}

	public void keyReleased(int keyCode) {
		pressedKeys.removeElement(new Integer(keyCode));
	}

	/**
	 * Case-insensitive: with exact the whole name must match, otherwise a part of it. Ids whose
	 * event is not stored are skipped.
	 */
	public Event[] search(String text, boolean exact) {
		Vector found = new Vector();
		String term = text.toLowerCase();
		int[] ids = AppController.getInstance().getMidlet().getMasterBootRecord().getEventIds();
		for (int i = 0; ids != null && i < ids.length; i++) {
			Event e = (Event) DataStore.loadIntEntry("event_", ids[i]);
			if (e == null) {
				continue;
			}
			String name = e.getName().toLowerCase();
			if (exact ? name.equals(term) : name.indexOf(term) != -1) {
				found.addElement(e);
			}
		}
		Event[] result = new Event[found.size()];
		found.copyInto(result);
		return result;
	}
}
