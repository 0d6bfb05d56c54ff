/*
 * Draws a row of tabs, one per label or image, in the activetab style when selected and
 * inactivetab otherwise, each flush with the bottom of the bar. layout measures every tab into
 * tabX and tabWidth and shifts scrollX so that the selected tab lies within the width. paint and
 * tabAt read those arrays with the same scroll offset. A press and a release on the same tab call
 * selectTab of the enclosing TabbedForm.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The tab bar of a TabbedForm: one tab per label (and image), the selected one in the style
 * "activetab", the others in "inactivetab", aligned at the bottom. Tabs that do not fit are
 * scrolled so that the selected one is visible. A tap on a tab selects it in the TabbedForm.
 */
public class SegmentBar extends Displayable {

	private final String[] labels;
	private final Image[] images;
	private int selected;
	private int pressedTab = -1;
	private boolean wrapping;
	private int scrollX;
	private int[] tabX;
	private int[] tabWidth;

	public SegmentBar(String[] labels, Image[] images, DisplayHost style) {
		super(style);
		this.labels = labels;
		this.images = images;
	}

	protected String getStyleName() {
		return "tabbar";
	}

	public void applyStyle(DisplayHost style, boolean spec) {
		super.applyStyle(style, spec);
		// A style without this value keeps the current wrapping setting.
		Boolean wrap = style.getBoolean(158);
		if (wrap != null) {
			wrapping = wrap.booleanValue();
		}
	}

	/**
	 * @return Whether tab switching wraps from the last tab to the first and back.
	 */
	public boolean isWrapping() {
		return wrapping;
	}

	public void select(int index) {
		selected = index;
		relayout();
	}

	private int count() {
		return labels != null ? labels.length : images.length;
	}

	private DisplayHost tabStyle(int i) {
		return (DisplayHost) Theme.styleRegistry.get(i == selected ? "activetab" : "inactivetab");
	}

	private static Font fontOf(DisplayHost s) {
		Font f = s != null ? s.getFont() : null;
		return f != null ? f : Font.getDefaultFont();
	}

	private static int margin(DisplayHost s, int key, int base) {
		return dimension(s, key, dimension(s, 32713, 0, base), base);
	}

	private static int padding(DisplayHost s, int key, int base) {
		return dimension(s, key, dimension(s, -6, 0, base), base);
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		int n = count();
		tabX = new int[n];
		tabWidth = new int[n];
		int x = 0;
		int height = 0;
		for (int i = 0; i < n; i++) {
			DisplayHost s = tabStyle(i);
			// The width is the horizontal padding plus the label width plus the image width,
			// because image and label sit side by side.
			int w = padding(s, -7, availWidth) + padding(s, -8, availWidth);
			if (labels != null && labels[i] != null) {
				w += fontOf(s).stringWidth(labels[i]);
			}
			if (images != null && images[i] != null) {
				w += images[i].getWidth();
			}
			// The bar's height comes from the tallest tab, counting its font or image height,
			// vertical padding and vertical margins.
			int h = Math.max(fontOf(s).getHeight(), images != null && images[i] != null ? images[i].getHeight() : 0)
					+ padding(s, -9, availWidth) + padding(s, -10, availWidth)
					+ margin(s, -4, availWidth) + margin(s, -5, availWidth);
			// Each tab starts after the previous tab's right margin and its own left margin; e.g.
			// with left margin 2, right margin 3 and widths 40 and 30, tabX is 2 and 47.
			tabX[i] = x + margin(s, -2, availWidth);
			tabWidth[i] = w;
			x = tabX[i] + w + margin(s, -3, availWidth);
			if (h > height) {
				height = h;
			}
		}
		contentWidth = availWidth;
		contentHeight = height;
		// scrollX moves only as far as needed to show the selected tab; e.g. with availWidth 100
		// and a tab at 90 of width 30, scrollX goes from 0 to -20.
		if (selected < n) {
			if (tabX[selected] + scrollX < 0) {
				scrollX = -tabX[selected];
			} else if (tabX[selected] + tabWidth[selected] + scrollX > availWidth) {
				scrollX = availWidth - tabX[selected] - tabWidth[selected];
			}
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		// Clips to the bar so that scrolled tabs do not spill over it; the old clip is restored at
		// the end.
		g.clipRect(x, y, rightBorder - leftBorder, contentHeight);
		for (int i = 0; i < tabX.length; i++) {
			DisplayHost s = tabStyle(i);
			Font font = fontOf(s);
			int base = availableWidth;
			int imageHeight = images != null && images[i] != null ? images[i].getHeight() : 0;
			int h = Math.max(font.getHeight(), imageHeight) + padding(s, -9, base) + padding(s, -10, base);
			int tx = x + scrollX + tabX[i];
			// Tabs are bottom-aligned above their bottom margin, so shorter tabs start lower than
			// taller ones.
			int ty = y + contentHeight - margin(s, -5, base) - h;
			if (s != null && s.background != null) {
				s.background.drawRegion(tx, ty, tabWidth[i], h, g);
			}
			if (s != null && s.border != null) {
				s.border.paint(tx, ty, tabWidth[i], h, g);
			}
			// Content starts inside the left and top padding, with the image first and the label
			// following it on the same line.
			int cx = tx + padding(s, -7, base);
			int cy = ty + padding(s, -9, base);
			if (imageHeight > 0) {
				g.drawImage(images[i], cx, cy, Graphics.TOP | Graphics.LEFT);
				cx += images[i].getWidth();
			}
			if (labels != null && labels[i] != null) {
				g.setFont(font);
				g.setColor(s != null ? s.getColor() : 0);
				g.drawString(labels[i], cx, cy, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setClip(clipX, clipY, clipW, clipH);
	}

	/**
	 * @return The tab at x (relative to the bar), or -1.
	 */
	private int tabAt(int x) {
		// Removes the margin, border and padding inset and the scroll offset; before the first
		// layout, tabX is null and the result is -1.
		x -= contentXOffset() + scrollX;
		for (int i = 0; tabX != null && i < tabX.length; i++) {
			if (x >= tabX[i] && x < tabX[i] + tabWidth[i]) {
				return i;
			}
		}
		return -1;
	}

	private int contentXOffset() {
		return marginLeft + borderLeft + paddingLeft;
	}

	protected boolean handlePointerPressed(int x, int y) {
		pressedTab = hitTest(x, y) ? tabAt(x) : -1;
		return pressedTab != -1;
	}

	protected boolean handlePointerDragged(int x, int y) {
		return pressedTab != -1;
	}

	protected boolean handlePointerReleased(int x, int y) {
		int tab = hitTest(x, y) ? tabAt(x) : -1;
		// Selecting needs a press and a release on the same tab, so sliding off a tab cancels it;
		// pressedTab is cleared either way.
		boolean handled = tab != -1 && tab == pressedTab;
		pressedTab = -1;
		if (handled && event() instanceof TabbedForm) {
			((TabbedForm) event()).selectTab(tab);
		}
		return handled;
	}
}
