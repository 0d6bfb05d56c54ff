package unnamed;

/**
 * Color calculations.
 */
public final class ColorUtil {

	private ColorUtil() {
	}

	/**
	 * @return steps colors going evenly from one color to the other, both included.
	 */
	public static int[] getGradient(int from, int to, int steps) {
		int[] colors = new int[steps];
		int d = steps > 1 ? steps - 1 : 1;
		for (int i = 0; i < steps; i++) {
			int c = 0;
			for (int shift = 0; shift <= 16; shift += 8) {
				int a = (from >> shift) & 0xFF;
				int b = (to >> shift) & 0xFF;
				c |= (a + (b - a) * i / d) << shift;
			}
			colors[i] = c;
		}
		return colors;
	}
}
