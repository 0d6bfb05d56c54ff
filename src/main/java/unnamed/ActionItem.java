package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An icon with a text, or the favourite marker of an act: a star, filled while the act is a
 * favourite. FIRE or a tap on the marker toggles the act's favourite flag and saves the act.
 */
public class ActionItem extends IconTextItem {

	/**
	 * Unit points of a five-pointed star, times 1000, from the top clockwise.
	 */
	private static final int[] STAR_X = { 0, 225, 951, 363, 588, 0, -588, -363, -951, -225 };
	private static final int[] STAR_Y = { -1000, -309, -309, 118, 809, 382, 809, 118, -309, -309 };

	private Action action;

	/**
	 * @param small Not used.
	 */
	public ActionItem(boolean small, Action action, DisplayHost style) {
		super(null, null, null, style);
		this.action = action;
	}

	public ActionItem(String key, String title, Image icon, DisplayHost style) {
		super(key, title, icon, style);
	}

	protected String getStyleName() {
		return action != null ? "star" : super.getStyleName();
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		if (action == null) {
			super.layout(firstLineWidth, availWidth, availHeight);
			return;
		}
		contentWidth = contentHeight = getFont().getHeight() + 6;
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		if (action == null) {
			super.paint(x, y, leftBorder, rightBorder, g);
			return;
		}
		int r = Math.min(contentHeight, rightBorder - leftBorder) / 2;
		int cx = (alignCenter ? leftBorder + (rightBorder - leftBorder) / 2 : x + r);
		int cy = y + r;
		int[] px = new int[10];
		int[] py = new int[10];
		for (int i = 0; i < 10; i++) {
			px[i] = cx + STAR_X[i] * r / 1000;
			py[i] = cy + STAR_Y[i] * r / 1000;
		}
		if (action.isFavorite()) {
			g.setColor(0xFFCC00);
			for (int i = 0; i < 10; i++) {
				g.fillTriangle(cx, cy, px[i], py[i], px[(i + 1) % 10], py[(i + 1) % 10]);
			}
		}
		g.setColor(style != null ? style.getColor() : 0);
		for (int i = 0; i < 10; i++) {
			g.drawLine(px[i], py[i], px[(i + 1) % 10], py[(i + 1) % 10]);
		}
	}

	/**
	 * Flips the act's favourite flag and saves the act; saving reloads the current event.
	 */
	private void toggle() {
		action.setFavorite(!action.isFavorite());
		DataStore.saveIntEntry(action, "act_", action.getCount());
		repaint();
	}

	protected boolean handleKeyPress(int keyCode, int gameAction) {
		if (action != null && gameAction == Canvas.FIRE) {
			toggle();
			return true;
		}
		return super.handleKeyPress(keyCode, gameAction);
	}

	protected boolean handlePointerReleased(int x, int y) {
		if (action != null) {
			boolean tap = isTap(x, y);
			if (tap) {
				toggle();
			}
			return tap;
		}
		return super.handlePointerReleased(x, y);
	}
}
