package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import sollavan.festivalguide.ClientMIDlet;

/**
 * The online update as a user runs it: the emulator's HTTP goes through a proxy at 127.0.0.1,
 * which is the stand-in festival interface (stubs/FestivalServer) or a closed port.
 */
public class UpdateTest {

	/**
	 * Read once when the class loads. read wraps any failure in a RuntimeException because a
	 * static initializer cannot throw checked exceptions.
	 */
	static final byte[] ORIGINAL = read();

	static byte[] read() {
		try {
			return Files.readAllBytes(Paths.get("src/main/resources/file2010.xml"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@After
	public void clearProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	static Action act4() {
		return (Action) DataStore.loadIntEntry("act_", 4);
	}

	/** From the start page to page 6 "Online Update", focused on its update item. */
	static void openUpdatePage() throws Exception {
		Guide.home();
		Guide.focus("Mehr zum Festival");
		Guide.key(Canvas.FIRE);
		Guide.waitFor("page 2", () -> "Mehr zum Festival".equals(Guide.title()));
		Guide.focus("Programm aktualisieren");
		Guide.key(Canvas.FIRE);
		Guide.waitFor("page 6", () -> "Online Update".equals(Guide.title()));
		Guide.focus("Programm aktualisieren");
	}

	interface Step {
		void run() throws Exception;
	}

	/**
	 * Serves xml through the stand-in while step starts an update from the current page; waits
	 * until the update has reloaded the event, and returns the queries the stand-in logged.
	 */
	static String serve(String xml, Step step) throws Exception {
		Path file = Files.createTempFile("festival", ".xml");
		Files.write(file, xml.getBytes("UTF-8"));
		// FestivalServer is in the default package, which a class in a named package cannot
		// import, so it is called by reflection; port 0 lets it pick a free port.
		HttpServer server = (HttpServer) Class.forName("FestivalServer").getMethod("start", int.class, String.class)
				.invoke(null, 0, file.toString());
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The update counts as finished once ClientMIDlet.event has been replaced by another
		// object.
		Event before = ClientMIDlet.event;
		try {
			proxy(server.getAddress().getPort());
			// Redirected so the server's query lines land in log; the finally restores the real
			// stream even when the step or a wait fails.
			System.setOut(new PrintStream(log, true));
			step.run();
			Guide.waitFor("the update alert", () -> Guide.current() instanceof AlertScreen);
			Guide.waitFor("the reloaded event", () -> ClientMIDlet.event != before);
		} finally {
			System.setOut(out);
			server.stop(0);
			Files.delete(file);
		}
		// Echoes the captured lines to the real output so they still show up in the test run.
		out.print(log);
		return log.toString();
	}

	@Test
	public void updateFromTheStandInRenamesAnActAndKeepsTheFavourite() throws Exception {
		Guide.start();
		Action act = act4();
		// Marked and saved before the update, so the test can see whether the import keeps the
		// favourite.
		act.setFavorite(true);
		DataStore.saveIntEntry(act, "act_", 4);
		try {
			openUpdatePage();
			String log = serve(new String(ORIGINAL, "UTF-8").replace("Blechlawine", "Blaskapelle"),
					() -> Guide.press("Web"));
			// The server prints each raw query on its own "query: " line.
			assertTrue(log, log.contains("query: event=31&action=update\n"));
			Guide.waitFor("the favourite kept", () -> act4().isFavorite());
			assertTrue(Guide.screenText(), Guide.screenText().contains("Verarbeite Seite Online Update"));
			Guide.press("OK");
			Guide.waitFor("page 6 again", () -> "Online Update".equals(Guide.title()));
			Guide.home();
			Guide.focus("Programm");
			Guide.key(Canvas.FIRE);
			Guide.waitFor("programme", () -> "Programm".equals(Guide.title()));
			assertTrue(Guide.screenText(), Guide.screenText().contains("Blaskapelle"));
			assertTrue(act4().getName(), act4().isFavorite());

			// the start page's fixed link asks the interface's default path with no query
			Guide.home();
			Guide.focus("Online Update");
			log = serve(new String(ORIGINAL, "UTF-8"), () -> Guide.key(Canvas.FIRE));
			// A request without a query has a null raw query, which prints as "query: null".
			assertTrue(log, log.contains("query: null\n"));
			// The second run serves the unchanged file, so the act's name returns to its bundled
			// value.
			assertEquals("Blechlawine", act4().getName());
		} finally {
			// Re-imports the bundled data and reloads the event so later tests see it, even when
			// an assertion failed halfway.
			EventImporter.importEvents(ORIGINAL);
			ClientMIDlet.event = (Event) DataStore.loadIntEntry("event_", ClientMIDlet.FESTIVAL_MBR);
		}
	}

	@Test
	public void updateWithNoServerShowsTheErrorAndReturnsToThePage() throws Exception {
		// Binding port 0 and closing at once yields a port with nothing listening, so the update's
		// connection is refused.
		ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		closed.close();
		proxy(closed.getLocalPort());
		openUpdatePage();
		Guide.press("Web");
		Guide.waitFor("the error", () -> "Nachricht".equals(Guide.title()));
		assertTrue(Guide.screenText(), Guide.screenText().contains("Es ist ein Fehler beim Onlineupdate aufgetreten."));
		Guide.press("Zur\u00fcck");
		Guide.waitFor("page 6", () -> "Online Update".equals(Guide.title()));
	}
}
