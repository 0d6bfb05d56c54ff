package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.classloader.MIDletClassLoaderConfig;

import sollavan.festivalguide.ClientMIDlet;

/**
 * A start against a store that holds the event reads it instead of importing the bundled data.
 * Runs in a JVM of its own (pom execution "quit"): the guide quits, and the emulator starts it
 * again on the record store it keeps, in a class loader of its own as a phone starts it anew.
 */
public class RestartTest {

	@Test
	public void secondStartReadsTheEventFromTheStore() throws Exception {
		Guide.start();
		Guide.ui(() -> {
			ClientMIDlet.event.setName("Festival 2010 (gespeichert)");
			DataStore.saveIntEntry(ClientMIDlet.event, "event_", 31);
		});
		Guide.ui(Guide.midlet::exitMIDlet);
		Guide.waitFor("MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != Guide.midlet);

		Common emulator = (Common) MIDletBridge.getMicroEmulator();
		Field config = Common.class.getDeclaredField("mIDletClassLoaderConfig");
		config.setAccessible(true);
		((MIDletClassLoaderConfig) config.get(emulator)).setDelegationType("relaxed");
		emulator.initMIDlet(false);
		MIDlet second = MIDletBridge.getCurrentMIDlet();
		Field event = second.getClass().getField("event");
		Object e = event.get(null);
		assertEquals("Festival 2010 (gespeichert)", e.getClass().getMethod("getName").invoke(e));
	}
}
