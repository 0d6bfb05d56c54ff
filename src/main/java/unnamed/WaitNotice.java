package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A busy indicator made like an indefinite, continuously running lcdui Gauge: the label, and below
 * it a row of dots in which a highlighted dot runs from left to right.
 */
public class WaitNotice extends TextItem {

	private static final int DOTS = 5;
	private static final int DOT_SIZE = 6;
	private static final int DOT_STEP = 10;
	private int phase;

	/**
	 * @param interactive Not used; the notice takes no input.
	 * @param maxValue Not used; the notice always runs as an indefinite gauge.
	 * @param initialValue Not used.
	 */
	public WaitNotice(String label, boolean interactive, int maxValue, int initialValue) {
		super(null, label);
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		super.layout(firstLineWidth, availWidth, availHeight);
		if (contentHeight > 0) {
			contentHeight += DOT_SIZE;
		}
		contentHeight += DOT_SIZE;
		if (contentWidth < DOTS * DOT_STEP) {
			contentWidth = DOTS * DOT_STEP;
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		super.paint(x, y, leftBorder, rightBorder, g);
		int dx = alignCenter ? leftBorder + (rightBorder - leftBorder - DOTS * DOT_STEP) / 2 : x;
		int dy = y + contentHeight - DOT_SIZE;
		for (int i = 0; i < DOTS; i++) {
			g.setColor(i == phase ? color : 0xA9BFD6);
			g.fillRect(dx + i * DOT_STEP, dy, DOT_SIZE, DOT_SIZE);
		}
	}

	/**
	 * Moves the highlighted dot every 200 ms.
	 */
	public void update(long delta, Rectangle clip) {
		super.update(delta, clip);
		int p = (int) (System.currentTimeMillis() / 200 % DOTS);
		if (p != phase) {
			phase = p;
			repaint(clip, 0, 0, itemWidth, itemHeight);
		}
	}
}
