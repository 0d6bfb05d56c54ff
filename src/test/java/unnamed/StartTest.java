/*
 * Starts the guide and checks the start page title and items, the event id read from the imported
 * data, and that a page is stored under the event's kind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import sollavan.festivalguide.ClientMIDlet;

public class StartTest {

	@Test
	public void startShowsTheFestivalStartPageFromTheImportedData() throws Exception {
		Guide.start();
		assertEquals("Festival 2010", Guide.title());
		// The items appear after the title, so this waits rather than asserting at once.
		Guide.waitFor("the start page's items", () -> Guide.screenText().contains("Programm"));
		assertEquals(31, ClientMIDlet.event.getId());
		assertNotNull(DataStore.loadIntEntry("page_", ClientMIDlet.event.getKind()));
	}
}
