package unnamed;

import static org.junit.Assert.fail;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The -2 link of the start page quits. Runs in a JVM of its own (pom execution "quit"): the
 * emulator started without --quit does not call System.exit, it destroys the MIDlet and starts
 * its launcher in its place.
 */
public class QuitTest {

	@Test
	public void quitLinkClosesTheStoreAndDestroysTheMidlet() throws Exception {
		Guide.home();
		java.lang.reflect.Field f = ObjectStore.class.getDeclaredField("records");
		f.setAccessible(true);
		RecordStore records = (RecordStore) f.get(DataStore.store);
		Guide.waitFor("focus", () -> !Guide.focusedText().isEmpty());
		Guide.focus("Beenden");
		Guide.press("Auswählen");
		Guide.waitFor("MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != Guide.midlet);
		try {
			records.getNumRecords();
			fail("the store is still open");
		} catch (RecordStoreNotOpenException expected) {
		}
	}
}
