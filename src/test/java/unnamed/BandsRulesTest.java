/*
 * Checks two rules with fixed numbers, reaching the private running test by reflection and
 * comparing the sort by its order of names.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

/** The rules under the bands' jobs: EventFilter's running window and its sort by start. */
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
	public void eventFilterWindowAndSort() throws Exception {
		Method running = EventFilter.class.getDeclaredMethod("isRunning", long.class, long.class, long.class);
		running.setAccessible(true);
		long now = 1000000;
		// The cases fix the window's edges in seconds: an act ending exactly at now is over, one
		// starting 900 s ahead counts as running but 901 s ahead does not, and a zero-length act
		// at now is not running while one 60 s ahead is.
		Object[][] cases = { // start, end, running at now
				{ now - 3600, now + 1, true }, { now - 3600, now, false }, { now + 900, now + 3600, true },
				{ now + 901, now + 3600, false }, { now, now, false }, { now + 60, now + 60, true } };
		for (Object[] c : cases) {
			assertEquals(c[0] + "-" + c[1], c[2], running.invoke(null, c[0], c[1], now));
		}
		// Both b acts start at 20; the expected order puts b1, which ends at 21, before b2.
		Action[] sorted = EventFilter.sortByStart(new Action[] { act("c", 30, 40), act("a", 10, 90), act("b1", 20, 21),
				act("b2", 20, 20) });
		assertEquals("a b1 b2 c", names(sorted));
	}
}
