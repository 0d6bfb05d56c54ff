package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pages as a user runs them from the start page: form and list pages, BACK, and
 * the string, image, grid and web content types.
 */
public class PagesTest {

	@BeforeClass
	public static void start() throws Exception {
		Guide.start();
	}

	/** Opens a page from the start page: the list page, then one of its entries. */
	private static void open(String listEntry) throws Exception {
		Guide.home();
		Guide.waitFor("focus", () -> !Guide.focusedText().isEmpty());
		Guide.choose("Mehr zum Festival");
		Guide.waitFor("list page", () -> "Mehr zum Festival".equals(Guide.title()));
		Guide.waitFor("focus", () -> !Guide.focusedText().isEmpty());
		Guide.choose(listEntry);
		Guide.waitFor(listEntry, () -> listEntry.equals(Guide.title()));
	}

	/** The images shown by the page's image items, in page order. */
	private static List<IconTextItem> imageBoxes() {
		List<IconTextItem> boxes = new ArrayList<>();
		for (Displayable d : Guide.screen().activeTab.getItems()) {
			if (d instanceof ImageBox) {
				boxes.add((IconTextItem) d);
			}
		}
		return boxes;
	}

	@Test
	public void formPageShowsTitleItemsAndItsCommands() throws Exception {
		Guide.home();
		assertTrue(Guide.screenText().contains("Willkommen beim Festival 2010!"));
		assertTrue(Guide.screenText().contains("Beenden"));
		Guide.focus("Mehr zum Festival");
		assertTrue(Guide.hasCommand("Auswählen"));
		Guide.press("Auswählen");
		Guide.waitFor("linked page", () -> "Mehr zum Festival".equals(Guide.title()));

		Guide.home();
		Guide.press("Weiter");
		Guide.waitFor("next page", () -> "Mehr zum Festival".equals(Guide.title()));
	}

	@Test
	public void listEntryOpensItsTargetAndOneWithoutLinkStays() throws Exception {
		Guide.home();
		Guide.press("Weiter");
		Guide.waitFor("list page", () -> "Mehr zum Festival".equals(Guide.title()));
		Guide.waitFor("focus", () -> !Guide.focusedText().isEmpty());
		Object list = Guide.current();
		Guide.choose("Stand: Juli 2010");
		// a navigation shows its screen through the event queue: check once the queue has run
		Guide.ui(() -> { });
		assertEquals(list, Guide.current());
		assertEquals("Mehr zum Festival", Guide.title());
		Guide.key(javax.microedition.lcdui.Canvas.UP);
		Guide.key(javax.microedition.lcdui.Canvas.UP);
		Guide.key(javax.microedition.lcdui.Canvas.FIRE);
		Guide.waitFor("entry target", () -> "Im Netz".equals(Guide.title()));
	}

	@Test
	public void backShowsThePageBefore() throws Exception {
		open("Galerie");
		Guide.choose("Zurück");
		Guide.waitFor("page before", () -> "Mehr zum Festival".equals(Guide.title()));
	}

	@Test
	public void stringContentIsWrappedToTheScreenWidth() throws Exception {
		Guide.home();
		TextItem welcome = (TextItem) Guide.screen().activeTab.getItems()[0];
		Guide.waitFor("layout", () -> welcome.lines.size() > 1);
		assertTrue(welcome.lines.getMaxValue() <= Guide.screen().getWidth());
	}

	/** The images of page 3 as stored: the content loader fetches them after the import at start. */
	private static boolean storedImagesLoaded() {
		Content[] c = ((Page) DataStore.loadIntEntry("page_", 3)).getContent();
		return c[1].isLoaded() && c[2].isLoaded();
	}

	@Test
	public void imageContentIsLoadedInTheBackgroundAndShown() throws Exception {
		Guide.waitFor("images of the import", PagesTest::storedImagesLoaded);
		// as after the import: the page is stored with its first image not loaded yet
		Page stored = (Page) DataStore.loadIntEntry("page_", 3);
		stored.getContent()[1].loaded = false;
		DataStore.saveIntEntry(stored, "page_", 3);
		DataStore.deleteEntry("image_", "1");

		open("Bilder");
		// shown first with /no_image.jpg (32x32), then again once loaded (64x48)
		Guide.waitFor("page shown with the loaded image", () -> imageBoxes().get(0).icon.getWidth() == 64);
		assertTrue(DataStore.hasIntEntry("image_", 1));
		Guide.waitFor("page saved", PagesTest::storedImagesLoaded);
	}

	@Test
	public void aFailedItemIsLoadedAgainAfterTheItemsQueuedBeforeIt() throws Exception {
		Content queuedFirst = new Content() {
			public Displayable createItem() {
				return null;
			}

			public boolean ensureLoaded() {
				return loaded = true;
			}
		};
		// its source is unreachable until the item queued before it has loaded
		Content failing = new Content() {
			public Displayable createItem() {
				return null;
			}

			public boolean ensureLoaded() {
				if (!queuedFirst.isLoaded()) {
					throw new IllegalStateException("unreachable");
				}
				return loaded = true;
			}
		};
		ResourceCleaner cleaner = Guide.midlet.getContentInitializer();
		synchronized (ResourceCleaner.syncLock) {
			cleaner.registerItem(queuedFirst);
			cleaner.registerItem(failing);
		}
		Guide.waitFor("both items loaded", () -> queuedFirst.isLoaded() && failing.isLoaded());
	}

	@Test
	public void badImageBytesShowNoImage() throws Exception {
		Guide.waitFor("images of the import", PagesTest::storedImagesLoaded);
		DataStore.saveIntEntry(new byte[] { 1, 2, 3 }, "image_", 2);
		try {
			open("Bilder");
			assertEquals(64, imageBoxes().get(0).icon.getWidth());
			assertEquals(32, imageBoxes().get(1).icon.getWidth());
		} finally {
			ContentLoader.loadImage(2);
		}
	}

	@Test
	public void gridShowsATableOfImages() throws Exception {
		open("Galerie");
		TableItem grid = (TableItem) Guide.screen().activeTab.getItems()[0];
		assertEquals(2, grid.getNumberOfRows());
		for (int col = 0; col < 2; col++) {
			for (int row = 0; row < 2; row++) {
				assertEquals(64, ((ImageBox) grid.getCell(col, row)).icon.getWidth());
			}
		}
		for (int id = 10; id <= 13; id++) {
			assertTrue(DataStore.hasIntEntry("image_", id));
		}
	}

	@Test
	public void webCommandHandsTheUrlToThePlatform() throws Exception {
		Guide.platformRequests.clear();
		open("Im Netz");
		Guide.focus("Facebook");
		assertFalse(Guide.hasCommand("Auswählen"));
		Guide.press("Web");
		Guide.waitFor("platform request", () -> Guide.platformRequests.contains("http://www.facebook.com/festival.example"));
	}
}
