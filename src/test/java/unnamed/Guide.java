package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import sollavan.festivalguide.ClientMIDlet;

/**
 * Starts the guide once per test JVM in MicroEmulator's headless mode and drives it the way a
 * user does: soft-key commands and key presses through the emulator's display.
 */
final class Guide {

	static ClientMIDlet midlet;

	/** URLs the guide handed to the platform (headless mode reports each as an info message). */
	static final Vector<String> platformRequests = new Vector<>();
	static final String REQUEST = "MIDlet requests that the device handle the following URL: ";

	static synchronized void start() throws Exception {
		if (midlet != null) {
			return;
		}
		Message.addListener((level, title, text, e) -> {
			if (text != null && text.startsWith(REQUEST)) {
				platformRequests.add(text.substring(REQUEST.length()));
			}
		});
		Thread t = new Thread(() -> Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"sollavan.festivalguide.ClientMIDlet" }));
		t.start();
		t.join(60000);
		midlet = (ClientMIDlet) MIDletBridge.getCurrentMIDlet();
		waitFor("start page", () -> "Festival 2010".equals(title()));
	}

	/** Shows the festival start page again, as the Loader does at start. */
	static void home() throws Exception {
		start();
		ui(() -> AppController.getInstance().contentView.load());
		waitFor("start page", () -> "Festival 2010".equals(title()));
	}

	static Object current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	static GuideEvent screen() {
		Object c = current();
		return c instanceof GuideEvent ? (GuideEvent) c : null;
	}

	static String title() {
		Object c = current();
		return c == null ? null : ((javax.microedition.lcdui.Displayable) c).getTitle();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** Runs r on the emulator's event thread and waits for it. */
	static void ui(Runnable r) throws Exception {
		final Object done = new Object();
		final boolean[] ran = new boolean[1];
		synchronized (done) {
			Display.getDisplay(midlet).callSerially(() -> {
				try {
					r.run();
				} finally {
					synchronized (done) {
						ran[0] = true;
						done.notifyAll();
					}
				}
			});
			long end = System.currentTimeMillis() + 20000;
			while (!ran[0] && System.currentTimeMillis() < end) {
				done.wait(200);
			}
		}
		assertTrue("UI call did not run", ran[0]);
	}

	static void waitFor(String what, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what + "; screen is " + title(), System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/** The soft-key commands the emulator shows for the current screen. */
	@SuppressWarnings("unchecked")
	static Vector<javax.microedition.lcdui.Command> commands() {
		try {
			Method m = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
			m.setAccessible(true);
			return new Vector<>((Vector<javax.microedition.lcdui.Command>) m.invoke(current()));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static boolean hasCommand(String label) {
		for (javax.microedition.lcdui.Command c : commands()) {
			if (c.getLabel().equals(label)) {
				return true;
			}
		}
		return false;
	}

	/** Presses the soft key with that label. */
	static void press(String label) throws Exception {
		for (javax.microedition.lcdui.Command c : commands()) {
			if (c.getLabel().equals(label)) {
				javax.microedition.lcdui.Displayable d = (javax.microedition.lcdui.Displayable) current();
				ui(() -> display().commandAction(c, d));
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + title());
	}

	/** Presses and releases the key of a Canvas game action. */
	static void key(int gameAction) throws Exception {
		int code = screen().getKeyCode(gameAction);
		ui(() -> display().keyPressed(code));
		ui(() -> display().keyReleased(code));
	}

	/** Moves the focus down until a focused item shows text, as a user scrolls to it. */
	static void focus(String text) throws Exception {
		// a new screen focuses its first item when it is first laid out
		waitFor("a focused item", () -> screen() != null && screen().activeTab.focusedItem != null);
		for (int i = 0; i < 40; i++) {
			if (focusedText().contains(text)) {
				return;
			}
			key(Canvas.DOWN);
		}
		throw new AssertionError("no item " + text + " on " + title() + "; focused: " + focusedText());
	}

	/** Focuses the item showing text and presses FIRE on it. */
	static void choose(String text) throws Exception {
		focus(text);
		key(Canvas.FIRE);
	}

	/** The texts of the focused item and everything inside it. */
	static String focusedText() {
		Displayable d = screen().activeTab;
		while (d instanceof DisplayBase && ((DisplayBase) d).focusedItem != null) {
			d = ((DisplayBase) d).focusedItem;
		}
		return d == screen().activeTab ? "" : text(d);
	}

	/** All texts shown inside an item, one per line. */
	static String text(Displayable d) {
		StringBuilder b = new StringBuilder();
		if (d instanceof TextItem && ((TextItem) d).getText() != null) {
			b.append(((TextItem) d).getText()).append('\n');
		}
		if (d instanceof DisplayBase) {
			for (Displayable child : ((DisplayBase) d).getItems()) {
				b.append(text(child));
			}
		}
		return b.toString();
	}

	/** All texts on the current screen. */
	static String screenText() {
		return text(screen().activeTab);
	}
}
