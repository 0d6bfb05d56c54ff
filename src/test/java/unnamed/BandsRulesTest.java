package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;

import sollavan.festivalguide.ClientMIDlet;

/** The rules under issue 6's jobs: EventFilter, the search's matching, a favourite in the store. */
public class BandsRulesTest {

	static Action act(String name, long start, long end) {
		Action a = new Action();
		a.name = name;
		a.startTime = start;
		a.endTime = end;
		return a;
	}

	static String names(Action[] acts) {
		StringBuilder b = new StringBuilder();
		for (Action a : acts) {
			b.append(a.getName()).append(' ');
		}
		return b.toString().trim();
	}

	@Test
	public void eventFilterWindowSortAndDay() throws Exception {
		Method running = EventFilter.class.getDeclaredMethod("isRunning", long.class, long.class, long.class);
		running.setAccessible(true);
		long now = 1000000;
		Object[][] cases = { // start, end, running at now
				{ now - 3600, now + 1, true }, { now - 3600, now, false }, { now + 900, now + 3600, true },
				{ now + 901, now + 3600, false }, { now, now, false }, { now + 60, now + 60, true } };
		for (Object[] c : cases) {
			assertEquals(c[0] + "-" + c[1], c[2], running.invoke(null, c[0], c[1], now));
		}
		Action[] sorted = EventFilter.sortByStart(new Action[] { act("c", 30, 40), act("a", 10, 90), act("b1", 20, 21),
				act("b2", 20, 20) });
		assertEquals("a b1 b2 c", names(sorted));
		Guide.start();
		long[] days = ClientMIDlet.event.getTimestamps();
		assertEquals(3, days.length);
		assertEquals("Morgenrot Papierdrachen Glasperlen", names(EventFilter.byGroup(days[1])));
		assertEquals(0, EventFilter.byGroup(days[1] + 1).length);
	}

	@Test
	public void searchMatchesThreeOrMoreCharactersAnywhereInTheNameIgnoringCase() throws Exception {
		Guide.home();
		SearchScreen2 s = new SearchScreen2();
		Guide.ui(s::show);
		String[][] cases = { { "ECHO", "Echolot" }, { "nfl", "Funkenflug" }, { "lot", "Echolot" },
				{ "ach", "Die Nachtfalter Papierdrachen" }, { "ec", "" }, { "funkenflugs", "" } };
		for (String[] c : cases) {
			StringBuilder found = new StringBuilder();
			Guide.ui(() -> {
				s.searchField.setText(c[0]);
				s.onCommand(s.actionCommand, null);
				for (Displayable d : s.resultForm.getItems()) {
					if (d instanceof DetailScreen) {
						found.append(((DetailScreen) d).getItem().getName()).append(' ');
					}
				}
			});
			assertEquals(c[0], c[1], found.toString().trim());
		}
		Guide.home();
	}

	@Test
	public void favouriteSurvivesAStoreRoundTrip() throws Exception {
		Action a = act("Echolot", 1279458000L, 1279463400L);
		a.timestamp = 1279411200L;
		a.count = 9;
		a.id = 1;
		a.enabled = true;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Serializer.write(a, new DataOutputStream(bytes));
		Action b = (Action) Serializer.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(true, b.isEnabled());
		assertArrayEquals(new long[] { 1279411200L, 1279458000L, 1279463400L, 9, 1 },
				new long[] { b.getTimestamp(), b.getStartTime(), b.getEndTime(), b.getCount(), b.getId() });
		assertEquals("Echolot", b.getName());
	}
}
