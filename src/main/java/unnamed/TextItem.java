/*
 * Holds a string and lays it out into lines kept in a LabelIndex: wrapped to the available width,
 * or as one line that scrolls sideways when it is too wide. Layout results are cached by width
 * until the dirty flag is set by a text or style change. paint draws the lines with left, centre
 * or right alignment, drawing only those inside the clip, unless a TextDecorator from the style
 * takes over measuring, wrapping and painting. update moves the scrolling text one pixel per call
 * and forwards to the decorator.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextItem extends Displayable {

	protected String text;
	/**
	 * Each entry pairs a laid-out line with its pixel width; paint uses the widths for alignment
	 * and layout uses the largest as contentWidth.
	 */
	protected final LabelIndex lines;
	protected int color;
	protected Font font;

	protected boolean scrolling;
	protected boolean overflowing;
	/**
	 * Horizontal shift of overflowing text, 0 or negative, added to x when painting.
	 */
	protected int scrollOffset;
	/**
	 * Full width of the overflowing line, used to tell when it has scrolled to its end.
	 */
	protected int scrollWidth;
	protected boolean scrollingBack;
	protected boolean scrollEnabled = true;

	protected int viewWidth;
	protected TextDecorator decorator;

	/**
	 * Integer.MAX_VALUE means no line limit.
	 */
	protected int maxLines = Integer.MAX_VALUE;
	protected String ellipsis = "...";
	protected int lineOffset = 0;
	/**
	 * Forces layout to rebuild the lines even when the width matches the cached one.
	 */
	protected boolean dirty;

	/**
	 * availWidth of the last full layout; with dirty false, the same width reuses the cached
	 * content size.
	 */
	private int cachedWidth;
	private int cachedTextWidth;
	private int cachedTextHeight;

	public TextItem(String label_, String text_) {
		this(label_, text_, 0);
	}

	public TextItem(String label_, String text_, DisplayHost style_) {
		this(label_, text_, 0, style_);
	}

	public TextItem(String label_, String text_, int itemType_) {
		this(label_, text_, itemType_, null);
	}

	public TextItem(String label_, String text_, int itemType_, DisplayHost style_) {
		super(label_, 0, itemType_, style_);
		this.text = text_;
		this.lines = new LabelIndex();
	}

	/**
	 * Scrolls back and forth one pixel per call. Example: viewWidth 100 and scrollWidth 160 move
	 * the offset from 0 down to -61, where 160 - 61 < 100, then back up to 0.
	 */
	public void update(long delta_, Rectangle clip_) {
		super.update(delta_, clip_);

		if (scrollEnabled && scrolling && overflowing) {
			int step = 1;
			if (scrollingBack) {
				scrollOffset += step;
				if (scrollOffset >= 0) {
					// back at the start -> scroll forward again
					scrollingBack = false;
				}
			} else {
				scrollOffset -= step;
				if (scrollOffset + scrollWidth < viewWidth) {
					// scrolled fully -> animate back
					scrollingBack = true;
				}
			}

			// Repaints the whole content area on each step.
			repaint(clip_, 0, 0, contentWidth, contentHeight);
		}

		if (decorator != null)
			decorator.update(this, delta_, clip_);
	}

	protected void applyParams(DisplayHost style_) {
		super.applyParams(style_);

		// Style parameters restart overflowing text from its start.
		if (this.overflowing)
			this.scrollOffset = 0;
	}

	/**
	 * The decorator is detached and told of the focus loss before the base class handles it.
	 */
	protected void onUnfocus() {
		if (decorator != null) {
			decorator.detach(this);
			decorator.focusLost();
		}

		super.onUnfocus();

	}

	/**
	 * The decorator is attached and told of the focus gain before the base class handles it.
	 */
	protected void onFocus() {
		if (decorator != null) {
			decorator.attach(this);
			decorator.focusGained();
		}

		super.onFocus();

	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		setText(text, null);
	}

	/**
	 * The style goes first so the new layout uses it. The check compares references, so an equal
	 * but distinct string still causes a new layout, and setValue runs in every case.
	 */
	public void setText(String s, DisplayHost style_) {
		if (style_ != null)
			applyStyle(style_);
		if (s != this.text) {
			this.text = s;
			if (s == null)
				this.lines.clear();
			dirty = true; // re-layout
			relayout();
		}
		setValue(s);
	}

	/**
	 * Own font first, then the style's, then the platform default; the result is kept in the
	 * field.
	 */
	public Font getFont() {
		if (font == null) {
			if (style != null)
				font = style.getFont();
			if (font == null)
				font = Font.getDefaultFont();
		}
		return font;
	}

	/**
	 * Nothing is drawn without lines. For overflowing scrolling text the clip is narrowed to
	 * viewWidth and restored at the end.
	 */
	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		LabelIndex lines = this.lines;
		int nl = lines.size();
		if (nl == 0)
			return;

		int prevClipX = 0;
		int prevClipY = 0;
		int prevClipW = 0;
		int prevClipH = 0;

		if (scrolling && overflowing) {
			prevClipX = g.getClipX();
			prevClipY = g.getClipY();
			prevClipW = g.getClipWidth();
			prevClipH = g.getClipHeight();
			g.clipRect(x, y, this.viewWidth, this.contentHeight);
		}

		// Lines use a BOTTOM anchor, so y moves down to the bottom of the first line.
		y += getTextHeight();
		g.setFont(font);
		g.setColor(color);

		int lineHeight = getLineHeight();

		int anchor;
		if (decorator != null) {
			if (scrolling && overflowing)
				x += scrollOffset;
			// Keeps the horizontal alignment bits and forces a BOTTOM anchor.
			anchor = (alignment & ~(Graphics.TOP | Graphics.BOTTOM))
					| Graphics.BOTTOM;

			decorator.paintLines(this, lines, color, x, y, leftBorder, rightBorder, lineHeight, contentWidth, anchor,
					g);
		} else {
			boolean center = alignCenter;
			boolean right = alignRight;

			int centerXp = 0;
			if (center)
				centerXp = leftBorder + (rightBorder - leftBorder) / 2;

			int tx = x;
			anchor = Graphics.LEFT;
			// Overflowing text is always left-anchored at x plus scrollOffset, whatever the
			// alignment.
			if (overflowing) {
				anchor = Graphics.LEFT;
				tx = x + scrollOffset;
				center = false;
				right = false;
			}
			anchor |= Graphics.BOTTOM;

			int i = 0;
			if (nl > 2) {
				// draw only the lines inside the clip
				int clipY = g.getClipY();
				int clipH = g.getClipHeight();

				if (y + (nl * lineHeight) > clipY + clipH)
					nl -= (((y + (nl * lineHeight)) - (clipY + clipH)) / lineHeight);
				if (y < clipY) {
					i = (clipY - y) / lineHeight;
					y += i * lineHeight;
				}

				// One extra line covers a line cut by the clip edge, capped at the real line
				// count.
				nl++;
				if (nl > lines.size())
					nl = lines.size();
			}

			Object[] ll = lines.getLabels();
			for (; i < nl; i++) {
				String text = (String) ll[i];

				// Centred lines start half their width left of the border midpoint; right-aligned
				// lines end at rightBorder.
				if (center || right) {
					int value = lines.getValue(i);
					if (center) {
						tx = centerXp - (value / 2);
					} else {
						tx = rightBorder - value;
					}
				}

				drawText(text, tx, y, anchor, g);

				y += lineHeight;
			}
		}

		if (scrolling && overflowing) {
			g.setClip(prevClipX, prevClipY, prevClipW, prevClipH);
		}
	}

	public void drawText(String text, int x, int y, int anchor, Graphics g) {
		g.drawString(text, x, y, anchor);
	}

	public int getLineHeight() {
		// verticalGap is added between lines, so it is part of the stride.
		return getTextHeight() + verticalGap;
	}

	public int measureText(String str) {
		if (decorator != null)
			return decorator.stringWidth(str);
		else
			return getFont().stringWidth(str);
	}

	public int charWidth(char c) {
		return font.charWidth(c);
	}

	public int getTextHeight() {
		if (decorator != null)
			return decorator.getFontHeight();
		else
			return getFont().getHeight();
	}

	/**
	 * Three cases: no text clears everything to zero size; an unchanged width with dirty false
	 * reuses the cached size; otherwise the lines are rebuilt and the cache refreshed.
	 */
	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		if (text != null && this.font == null)
			this.font = Font.getDefaultFont();

		if (text == null) {
			contentWidth = 0;
			contentHeight = 0;
			lines.clear();
		} else if (!dirty && (availWidth == cachedWidth)) {
			contentWidth = cachedTextWidth;
			contentHeight = cachedTextHeight;
		} else {
			dirty = false;
			cachedWidth = availWidth;

			lines.clear();
			if (scrolling) {
				// scroller
				viewWidth = availWidth;
				int totalWidth = measureText(text);
				lines.add(text, totalWidth);

				// Only scrolling mode overflows, and its width is then capped at availWidth.
				if (totalWidth > availWidth) {
					overflowing = true;
					scrollWidth = totalWidth;
					scrollingBack = false;
					contentWidth = availWidth;
				} else {
					overflowing = false;
					contentWidth = totalWidth;
				}
				// A scrolling item is always exactly one line high.
				contentHeight = getTextHeight();
			} else {
				drawWrapped(text, firstLineWidth, availWidth);

				LabelIndex lines = this.lines;
				int stride = getLineHeight();
				// Example without a decorator: 3 lines of height 12 with gap 2 give stride 14 and
				// 3 * 14 - 2 = 40, so there is no gap after the last line.
				contentHeight = measureLines(lines, stride);
				contentWidth = lines.getMaxValue();
			}

			cachedTextWidth = contentWidth;
			cachedTextHeight = contentHeight;
		}
	}

	protected void drawWrapped(String text, int firstLineWidth, int lineWidth) {

		if (decorator != null) {
			decorator.wrapText(this, text, color, font, firstLineWidth, lineWidth, maxLines, ellipsis,
					lineOffset, this.lines);
		} else {
			TextUtil.wrapText(text, font, firstLineWidth, lineWidth, maxLines, ellipsis, lineOffset,
					this.lines);
		}
	}

	protected int measureLines(LabelIndex lines, int stride) {
		if (decorator != null) {
			return decorator.linesHeight(lines, stride, verticalGap);
		} else {
			return (lines.size() * stride) - verticalGap;
		}
	}

	/**
	 * An item wider than the requested width is laid out again at that width, for both the first
	 * line and the rest.
	 */
	protected void ensureVisible(int width) {
		if (width < contentWidth) {
			layout(width, width, availableHeight);
		}
		super.ensureVisible(width);
	}

	/**
	 * The decorator comes from style key 'X'. A decorator of a new class replaces the current one,
	 * and a perItem decorator is first copied through its no-argument constructor, keeping the
	 * shared one if that fails. The same class keeps the current instance and only reapplies the
	 * style; no decorator in the style detaches the current one. Each path marks the layout dirty.
	 */
	public void applyStyle(DisplayHost style_) {
		TextDecorator dec = (TextDecorator) style_
				.getObject((int) 'X');

		if (dec != null) {
			if ((decorator == null)
					|| (decorator.getClass() != dec.getClass())) {
				if (dec.perItem) {
					try {
						dec = (TextDecorator) dec.getClass().newInstance();
					} catch (Exception ex) {
					}
				}
				decorator = dec;
				decorator.attach(this);
			} else {
				dec = decorator;
			}

			dec.applyStyle(style_);
			dirty = true;

		} else if (decorator != null) {
			decorator.detach(this);
			decorator = null;
			dirty = true;
		}

		super.applyStyle(style_);
	}

	public void applyStyle(DisplayHost style_, boolean spec) {
		super.applyStyle(style_, spec);

		if (spec) {
			color = style_.getColor();

			// Only a real font change marks the layout dirty; the same font again keeps the cache.
			Font old = font;
			font = style_.getFont();
			dirty = dirty
					|| ((old == null) && (font != null))
					|| ((old != null) && (!old.equals(font)));
		}

		// A color reference under key -17 overrides the color set above.
		Color colorRef = style_.getColorRef(-17);
		if (colorRef != null)
			color = colorRef.getRgb();

		Boolean scrollValue = style_.getBoolean(150);
		if (scrollValue != null) {
			if (scrollValue.booleanValue() == scrolling) {
				scrolling = !scrollValue.booleanValue();
				dirty = true;
			}
		} else if (spec && scrolling) // default
		{
			scrolling = false;
			dirty = true;
		}

		if (!spec && decorator != null) {
			decorator.applyStyle(style_, false);
		}

		// Style key 369 limits the number of lines; 0 or less means no limit.
		Integer limitLines = style_.getInteger(369);
		if ((limitLines != null)
				&& (limitLines.intValue() != this.maxLines)) {
			maxLines = limitLines.intValue();
			if (maxLines <= 0)
				maxLines = Integer.MAX_VALUE;
			dirty = true;
		}
	}

	/**
	 * itemType 2 maps to "button", 1 to "a", any other value to "p".
	 */
	protected String getStyleName() {
		if (itemType == 2) {
			return "button";
		} else if (itemType == 1) {
			return "a";
		} else {
			return "p";
		}
	}

}
