/*
 * Drives the running guide through its band screens and checks the texts they show. The helpers
 * open a start-page link, press soft keys and move the focus, then wait for the shown screen to
 * change. The favourite and programme tests change acts stored under "act_" or the shared
 * ClientMIDlet.event. They undo this in finally blocks or in the @After method, because one guide
 * instance serves every test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

import sollavan.festivalguide.ClientMIDlet;

/** The bands: programme by day, favourites, now playing, details and search, run in the guide. */
public class BandsTest {

	/**
	 * The second day's acts as shown, three lines each: name, time, stage. An act with only a
	 * start time shows it as "20:00 Uhr".
	 */
	static final String DAY2 = "Morgenrot\n16:00 - 17:00\nZeltb\u00fchne\nPapierdrachen\n18:30 - 20:00\nHauptb\u00fchne\n"
			+ "Glasperlen\n20:00 Uhr\nWaldb\u00fchne\n";

	/** Opens a link of the start page, from its top, and waits for the new screen. */
	static void open(String link) throws Exception {
		// Going home first gives every test the same start; the wait needs a new screen that also
		// shows the link.
		Guide.start();
		Object before = Guide.current();
		Guide.home();
		Guide.waitFor("start page", () -> Guide.current() != before && Guide.screenText().contains(link));
		// Twelve UP presses put the focus back at the top of the start page, so the search for the
		// link starts there.
		for (int i = 0; i < 12; i++) {
			Guide.key(Canvas.UP);
		}
		Object home = Guide.current();
		Guide.choose(link);
		Guide.waitFor(link, () -> Guide.current() != home);
	}

	/** Presses a soft key and waits for the screen it shows. */
	static void go(String label) throws Exception {
		Object before = Guide.current();
		Guide.press(label);
		Guide.waitFor("screen after " + label, () -> Guide.current() != before);
	}

	/** The act entry holding the focus. */
	static DetailScreen entry() {
		// Follows the focus chain down through nested containers until it reaches an act entry;
		// null when the focus ends elsewhere.
		Displayable d = Guide.screen().activeTab;
		while (d instanceof DisplayBase && !(d instanceof DetailScreen)) {
			d = ((DisplayBase) d).focusedItem;
		}
		return (DetailScreen) d;
	}

	static void focusAct(String name) throws Exception {
		// At most twenty DOWN presses; the assertion then reports the act actually focused when
		// the name was not reached.
		for (int i = 0; i < 20 && (entry() == null || !entry().getItem().getName().equals(name)); i++) {
			Guide.key(Canvas.DOWN);
		}
		assertEquals(name, entry().getItem().getName());
	}

	static Action act(int count) {
		return (Action) DataStore.loadIntEntry("act_", count);
	}

	/** Marks or unmarks an act as the star does. */
	static void mark(int count, boolean on) {
		// The act is saved back under its count so that the screens opened afterwards read the new
		// flag.
		Action a = act(count);
		a.setFavorite(on);
		DataStore.saveIntEntry(a, "act_", count);
	}

	static void assertBackHome() throws Exception {
		go("Zur\u00fcck");
		assertEquals("Festival 2010", Guide.title());
	}

	/**
	 * Clears the filter and every favourite on the event thread so that no test sees another's
	 * marks. This is skipped when the guide never started.
	 */
	@After
	public void unmark() throws Exception {
		if (Guide.midlet != null) {
			Guide.ui(() -> {
				DetailScreen.favoritesOnly = false;
				for (Action a : ClientMIDlet.event.getActions()) {
					if (a.isFavorite()) {
						mark(a.getCount(), false);
					}
				}
			});
		}
	}

	@Test
	public void programmeShowsOneTabPerDayWithItsActsByStart() throws Exception {
		open("Programm");
		assertEquals("Programm", Guide.title());
		// The tab's first item is its day bar; its private labels are read by reflection.
		Displayable bar = Guide.screen().activeTab.getItems()[0];
		Field labels = SegmentBar.class.getDeclaredField("labels");
		labels.setAccessible(true);
		assertArrayEquals(new String[] { "Fr 16.07", "Sa 17.07", "So 18.07" }, (String[]) labels.get(bar));
		assertEquals("Die Nachtfalter\n18:00 - 19:30\nHauptb\u00fchne\nKellerkinder\n19:00 - 20:00\nZeltb\u00fchne\n"
				+ "Wolkenbruch\n20:00 - 21:30\nWaldb\u00fchne\nBlechlawine\n21:45 - 23:30\nHauptb\u00fchne\n", Guide.screenText());
		Guide.key(Canvas.RIGHT);
		assertEquals(1, ((TabbedForm) Guide.screen()).getCurrentTab());
		assertEquals(DAY2, Guide.screenText());
		focusAct("Papierdrachen");
		// The entry's background is drawn into a 1×1 image, so its single pixel gives the stage
		// colour.
		Image img = Image.createImage(1, 1);
		((DisplayBase) entry().getItems()[0]).background.drawRegion(0, 0, 1, 1, img.getGraphics());
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		assertEquals("stage colour of Hauptb\u00fchne", 0xd62d20, rgb[0] & 0xffffff);
		// a tap on the last tab shows its day
		int x = Guide.screen().getWidth() * 5 / 6, y = Guide.screen().getTitleHeight() + bar.posY + 2;
		Guide.ui(() -> Guide.display().pointerPressed(x, y));
		Guide.ui(() -> Guide.display().pointerReleased(x, y));
		Guide.waitFor("last tab", () -> ((TabbedForm) Guide.screen()).getCurrentTab() == 2);
		assertBackHome();
	}

	@Test
	public void aFestivalWithoutActsShowsAnEmptyProgrammeAndTheCalendar() throws Exception {
		Guide.start();
		Event festival = ClientMIDlet.event;
		Event empty = new Event();
		empty.setName(festival.getName());
		empty.setKind(festival.getKind());
		// The static event is swapped for one with the same name and kind but no acts, and put
		// back in finally.
		ClientMIDlet.event = empty;
		try {
			open("Programm");
			assertEquals("Programm", Guide.title());
			assertEquals("", Guide.screenText());
			open("Kalender");
			assertEquals("Kalender", Guide.title());
		} finally {
			ClientMIDlet.event = festival;
		}
	}

	@Test
	public void starOnAnEntryMarksAndUnmarksTheFavourite() throws Exception {
		open("Programm");
		Guide.key(Canvas.RIGHT);
		focusAct("Papierdrachen");
		// Each FIRE toggles the mark; both the stored act 6 and the event's sixth action, at index
		// 5, must follow.
		Guide.key(Canvas.FIRE);
		assertTrue(act(6).isFavorite());
		assertTrue(ClientMIDlet.event.getActions()[5].isFavorite());
		Guide.key(Canvas.FIRE);
		assertFalse(act(6).isFavorite());
		assertFalse(ClientMIDlet.event.getActions()[5].isFavorite());
	}

	@Test
	public void favouritesFilterShowsOnlyFavouritesOnTheSameTabAndBack() throws Exception {
		Guide.start();
		// Marked before the programme opens, so the filter has exactly one act to show.
		Guide.ui(() -> mark(6, true));
		open("Programm");
		Guide.key(Canvas.RIGHT);
		go("Alle/Favoriten");
		assertEquals(1, ((TabbedForm) Guide.screen()).getCurrentTab());
		assertEquals("Papierdrachen\n18:30 - 20:00\nHauptb\u00fchne\n", Guide.screenText());
		go("Alle/Favoriten");
		assertEquals(1, ((TabbedForm) Guide.screen()).getCurrentTab());
		assertEquals(DAY2, Guide.screenText());
		assertBackHome();
	}

	@Test
	public void favouritesListsEachFavouriteWithItsDateOrNothingFound() throws Exception {
		open("Favoriten");
		assertEquals("Favoriten", Guide.title());
		assertEquals("Es wurde nichts gefunden.\n", Guide.screenText());
		assertBackHome();
		Guide.ui(() -> mark(6, true));
		open("Favoriten");
		// In the favourites list the time line also carries the day.
		assertEquals("Papierdrachen\n18:30 - 20:00 | Sa 17.07 \nHauptb\u00fchne\n", Guide.screenText());
		assertBackHome();
	}

	@Test
	public void nowPlayingListsRunningActsOrNoBand() throws Exception {
		open("Jetzt spielt...");
		assertEquals("Jetzt spielt...", Guide.title());
		assertEquals("Zur Zeit spielt keine Band.\n", Guide.screenText());
		assertBackHome();
		// The data is from 2010: move one act to now, as an update of the programme would.
		Action original = act(10);
		try {
			Guide.ui(() -> {
				Action a = act(10);
				// The times are in seconds: the act started 600 s ago and ends 3000 s from now, so
				// it is running.
				a.startTime = System.currentTimeMillis() / 1000 - 600;
				a.endTime = a.startTime + 3600;
				DataStore.saveIntEntry(a, "act_", 10);
			});
			open("Jetzt spielt...");
			assertTrue(Guide.screenText(), Guide.screenText().startsWith("Funkenflug\n"));
			assertBackHome();
		} finally {
			Guide.ui(() -> DataStore.saveIntEntry(original, "act_", 10));
		}
	}

	@Test
	public void moreShowsTheActsDetailsAndOkReturnsToTheList() throws Exception {
		open("Programm");
		Guide.key(Canvas.RIGHT);
		focusAct("Papierdrachen");
		go("Mehr");
		assertEquals("Papierdrachen", Guide.title());
		// The details begin with an empty line, then day, time and stage.
		assertEquals("\nSa 17.07 \n18:30 - 20:00\nHauptb\u00fchne\n", Guide.screenText());
		go("OK");
		assertEquals("Programm", Guide.title());
		assertEquals(1, ((TabbedForm) Guide.screen()).getCurrentTab());
		assertEquals(DAY2, Guide.screenText());
	}

	/**
	 * FIRE on the search field opens the text input; after OK and "suchen" it waits for more than
	 * two lines. It returns what follows the line holding the search text.
	 */
	static String search(String text) throws Exception {
		Guide.key(Canvas.FIRE);
		Guide.waitFor("text input", () -> Guide.current() instanceof TextInputScreen);
		TextInputScreen input = (TextInputScreen) Guide.current();
		Guide.ui(() -> input.setString(text));
		go("OK");
		Guide.press("suchen");
		Guide.waitFor("result of " + text, () -> Guide.screenText().split("\n").length > 2);
		String shown = Guide.screenText();
		return shown.substring(shown.indexOf(text + "\n") + text.length() + 1);
	}

	@Test
	public void searchListsActsWhoseNameHoldsTheTextOrNothingFound() throws Exception {
		open("Suchen");
		assertEquals("Suchen", Guide.title());
		// The expectations fix that "LOT" finds Echolot while the two-letter "lo" finds nothing.
		assertEquals("Echolot\n17:00 - 18:30 | So 18.07 \nHauptb\u00fchne\n", search("LOT"));
		assertEquals("Es wurde nichts gefunden.\n", search("lo"));
		assertEquals("Es wurde nichts gefunden.\n", search("xyz"));
		assertBackHome();
	}
}
