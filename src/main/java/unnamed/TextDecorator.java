package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Measures, wraps and paints the text of TextItems whose style names a decorator (key 88). This
 * base class does it in the plain way with the style's font; subclasses can change the look.
 * Subclasses need a public constructor without arguments.
 */
public abstract class TextDecorator {

	/**
	 * Whether every item gets its own copy of the decorator.
	 */
	public boolean perItem;

	protected Font font = Font.getDefaultFont();

	public void attach(TextItem item) {
	}

	public void detach(TextItem item) {
	}

	public void focusGained() {
	}

	public void focusLost() {
	}

	/**
	 * Per-frame tick of the item.
	 */
	public void update(TextItem item, long delta, Rectangle clip) {
	}

	public void applyStyle(DisplayHost style) {
		applyStyle(style, true);
	}

	public void applyStyle(DisplayHost style, boolean spec) {
		Font f = style.getFont();
		if (f != null) {
			font = f;
		} else if (spec) {
			font = Font.getDefaultFont();
		}
	}

	public int stringWidth(String text) {
		return font.stringWidth(text);
	}

	public int getFontHeight() {
		return font.getHeight();
	}

	public void wrapText(TextItem item, String text, int color, Font font, int firstLineWidth,
			int lineWidth, int maxLines, String ellipsis, int lineOffset, LabelIndex lines) {
		TextUtil.wrapText(text, font != null ? font : this.font, firstLineWidth, lineWidth, maxLines,
				ellipsis, lineOffset, lines);
	}

	/**
	 * @return The height of the lines: one stride per line, without the gap after the last.
	 */
	public int linesHeight(LabelIndex lines, int stride, int gap) {
		return lines.size() * stride - gap;
	}

	/**
	 * Paints the lines from y, the bottom of the first line, one lineHeight apart. The low bits
	 * of anchor are the item's alignment (3 centered, 2 right) between left and right; lines wider
	 * than that start at x.
	 */
	public void paintLines(TextItem item, LabelIndex lines, int color, int x, int y, int left,
			int right, int lineHeight, int width, int anchor, Graphics g) {
		g.setFont(font);
		g.setColor(color);
		int align = anchor & 3;
		for (int i = 0; i < lines.size(); i++) {
			int tx = x;
			int w = lines.getValue(i);
			if (align == 3 && w < right - left) {
				tx = left + (right - left - w) / 2;
			} else if (align == 2 && w < right - left) {
				tx = right - w;
			}
			g.drawString(lines.getLabel(i), tx, y, Graphics.LEFT | Graphics.BOTTOM);
			y += lineHeight;
		}
	}
}
