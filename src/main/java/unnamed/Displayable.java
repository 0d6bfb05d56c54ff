package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Root of all items of the guide's toolkit. An item has a style, an outer box (margin, border,
 * padding, optional label) around its content, commands and an item listener.
 * 
 * Style keys read here: 32713 margin, -2/-3/-4/-5 margin left/right/top/bottom, -6 padding,
 * -7/-8/-9/-10 padding left/right/top/bottom, -11 gap between lines and columns, 58/59 minimum and
 * maximum width, 144/145 minimum and maximum height, 1 the focused style. Lengths are Dimensions,
 * percentages refer to the available width.
 */
public abstract class Displayable {

	public GuideEvent screen;
	public Displayable parent;
	/**
	 * Style key; null until the style is looked up, then getStyleName().
	 */
	public String styleClass;
	public DisplayHost style;
	/**
	 * The style given to the constructor.
	 */
	public DisplayHost defaultStyle;
	public boolean styleAssigned;
	/**
	 * A background of this item alone, painted in place of the style's background.
	 */
	public Component background;

	public String label;
	public int labelHeight;

	public int contentWidth, contentHeight;
	public int itemWidth, itemHeight;
	public int availableWidth, availableHeight;
	/**
	 * Position relative to the content area of the parent.
	 */
	public int posX, posY;
	public int marginLeft, marginRight, marginTop, marginBottom;
	public int paddingLeft, paddingRight, paddingTop, paddingBottom;
	public int verticalGap, horizontalGap;
	/**
	 * lcdui Item LAYOUT_* bits: LEFT 1, RIGHT 2, CENTER 3, TOP 0x10, BOTTOM 0x20, VCENTER 0x30,
	 * EXPAND 0x800.
	 */
	public int alignment;
	public boolean alignCenter, alignRight, fillWidth;
	/**
	 * 0 plain, 1 link, 2 button, 3 interactive. All but plain items can take the focus, and so can
	 * a plain item with a command.
	 */
	public int itemType;
	public boolean focused, shown, pressed;
	public int visibility = 1;
	/**
	 * 255 is opaque. Below it the item is drawn from rgbData with that alpha.
	 */
	public int opacity = 255;
	public int[] rgbData;
	public Object rgbSource;

	public IdentityArrayList commands = new IdentityArrayList();
	public Command primaryCommand;
	public CommandListener2 commandListener;

	protected int innerWidth, innerHeight;
	protected int borderLeft, borderRight, borderTop, borderBottom;
	protected int minWidth, maxWidth, minHeight, maxHeight;

	private boolean laidOut;
	private boolean styleApplied;
	private boolean layoutAssigned;
	private int lastFirstLineWidth;
	private int absX, absY;

	public Displayable() {
		this(null, 0, 0, null);
	}

	public Displayable(DisplayHost style) {
		this(null, 0, 0, style);
	}

	/**
	 * The style is applied on the first layout, when the subclass is fully built. An empty label
	 * counts as no label.
	 */
	public Displayable(String label, int layout, int itemType, DisplayHost style) {
		this.label = (label != null && label.length() > 0) ? label : null;
		this.itemType = itemType;
		this.style = style;
		this.defaultStyle = style;
		alignTo(layout);
	}

	protected abstract String getStyleName();

	public GuideEvent event() {
		for (Displayable d = this; d != null; d = d.parent) {
			if (d.screen != null) {
				return d.screen;
			}
		}
		return null;
	}

	// --- style

	public DisplayHost getStyle() {
		return style;
	}

	public void setStyle(DisplayHost style) {
		styleAssigned = true;
		applyStyle(style);
		relayout();
	}

	public void applyStyle(DisplayHost style) {
		this.style = style;
		styleApplied = true;
		applyStyle(style, true);
	}

	/**
	 * @param spec Whether the style is a full style (true) or only overlays some values.
	 */
	public void applyStyle(DisplayHost style, boolean spec) {
		if (spec && !layoutAssigned) {
			alignTo(style.getFlags());
		}
		rgbData = null;
		laidOut = false;
	}

	protected void applyParams(DisplayHost style) {
		if (style != null) {
			applyStyle(style);
		}
	}

	/**
	 * @return params, else the item's style, else the style the Theme has for the item.
	 */
	protected DisplayHost resolveStyle(DisplayHost params, int index) {
		if (params != null) {
			return params;
		}
		if (style != null) {
			return style;
		}
		if (styleClass == null) {
			styleClass = getStyleName();
		}
		return Theme.getStyle(this);
	}

	/**
	 * Applies the pending style once the item knows its screen (or has a style of its own).
	 */
	void prepareStyle() {
		if (screen == null && parent != null) {
			screen = parent.event();
		}
		if (!styleApplied) {
			applyParams(resolveStyle(null, 0));
		}
	}

	public void setLayout(int layout) {
		layoutAssigned = true;
		alignTo(layout);
		relayout();
	}

	private void alignTo(int layout) {
		alignment = layout;
		alignCenter = (layout & 3) == 3;
		alignRight = (layout & 3) == 2;
		fillWidth = (layout & 0x800) != 0;
	}

	public void setLabel(String label) {
		this.label = (label != null && label.length() > 0) ? label : null;
		relayout();
	}

	/**
	 * @return The value of a Dimension key, or def when the style has none.
	 */
	static int dimension(DisplayHost style, int key, int def, int base) {
		Object o = style != null ? style.getObject(key) : null;
		return o instanceof Dimension ? ((Dimension) o).getValue(base) : def;
	}

	private void readInsets(int base) {
		DisplayHost s = style;
		int margin = dimension(s, 32713, 0, base);
		marginLeft = dimension(s, -2, margin, base);
		marginRight = dimension(s, -3, margin, base);
		marginTop = dimension(s, -4, margin, base);
		marginBottom = dimension(s, -5, margin, base);
		int padding = dimension(s, -6, 0, base);
		paddingLeft = dimension(s, -7, padding, base);
		paddingRight = dimension(s, -8, padding, base);
		paddingTop = dimension(s, -9, padding, base);
		paddingBottom = dimension(s, -10, padding, base);
		verticalGap = horizontalGap = dimension(s, -11, 0, base);
		minWidth = dimension(s, 58, 0, base);
		maxWidth = dimension(s, 59, 0, base);
		minHeight = dimension(s, 144, 0, base);
		maxHeight = dimension(s, 145, 0, base);
		AbstractRegion b = s != null ? s.border : null;
		// The region's four ints are the widths of its top, left, right and bottom edges.
		borderTop = b != null ? b.y : 0;
		borderLeft = b != null ? b.x : 0;
		borderRight = b != null ? b.width : 0;
		borderBottom = b != null ? b.thickness : 0;
	}

	// --- layout

	/**
	 * Outer layout: applies the style, subtracts margins, border, padding and label, lays out the
	 * content and sets itemWidth and itemHeight.
	 */
	public void init(int firstLineWidth, int availWidth, int availHeight) {
		prepareStyle();
		if (isLaidOut() && availWidth == availableWidth && availHeight == availableHeight
				&& firstLineWidth == lastFirstLineWidth) {
			return;
		}
		availableWidth = availWidth;
		availableHeight = availHeight;
		lastFirstLineWidth = firstLineWidth;
		readInsets(availWidth);
		labelHeight = label != null ? Font.getDefaultFont().getHeight() : 0;
		int insetsW = marginLeft + marginRight + borderLeft + borderRight + paddingLeft + paddingRight;
		int insetsH = marginTop + marginBottom + borderTop + borderBottom + paddingTop + paddingBottom
				+ labelHeight;
		int w = availWidth - insetsW;
		if (maxWidth > 0 && w > maxWidth) {
			w = maxWidth;
		}
		int first = firstLineWidth - insetsW;
		if (first > w) {
			first = w;
		}
		layout(first, w, availHeight - insetsH);
		int inner = fillWidth ? w : contentWidth;
		if (inner < minWidth) {
			inner = minWidth;
		}
		if (inner > w) {
			inner = w;
		}
		if (inner < 0) {
			inner = 0;
		}
		ensureVisible(inner);
		int innerH = contentHeight;
		if (innerH < minHeight) {
			innerH = minHeight;
		}
		if (maxHeight > 0 && innerH > maxHeight) {
			innerH = maxHeight;
		}
		innerWidth = inner;
		innerHeight = innerH;
		itemWidth = inner + insetsW;
		itemHeight = innerH + insetsH;
		laidOut = true;
	}

	/**
	 * Content layout: sets contentWidth and contentHeight.
	 */
	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		contentWidth = 0;
		contentHeight = 0;
	}

	/**
	 * Hook run after layout with the final content width.
	 */
	protected void ensureVisible(int width) {
	}

	public boolean isLaidOut() {
		return laidOut;
	}

	public void relayout() {
		relayout(true);
	}

	/**
	 * Marks this item and its parents for a new layout.
	 */
	public void relayout(boolean repaint) {
		for (Displayable d = this; d != null; d = d.parent) {
			d.laidOut = false;
		}
		if (repaint) {
			repaint();
		}
	}

	/**
	 * Called with the new text or value of the item.
	 */
	public void setValue(Object value) {
		notifyStateChanged();
	}

	// --- painting

	/**
	 * Outer painter: background, border and label, then the content through paint.
	 */
	public void paintItem(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		absX = x;
		absY = y;
		if (opacity < 255) {
			if (opacity > 0 && itemWidth > 0 && itemHeight > 0) {
				if (rgbData == null || rgbData.length != itemWidth * itemHeight) {
					int[] rgb = getPixels(false, 0);
					int alpha = opacity << 24;
					for (int i = 0; i < rgb.length; i++) {
						rgb[i] = (rgb[i] & 0xFFFFFF) | alpha;
					}
					rgbData = rgb;
				}
				// drawImage blends and clips; the emulator's drawRGB does neither
				g.drawImage(Image.createRGBImage(rgbData, itemWidth, itemHeight, true), x, y,
						Graphics.TOP | Graphics.LEFT);
			}
			return;
		}
		paintBox(x, y, g);
	}

	private void paintBox(int x, int y, Graphics g) {
		int bx = x + marginLeft;
		int by = y + marginTop;
		int bw = itemWidth - marginLeft - marginRight;
		int bh = itemHeight - marginTop - marginBottom;
		Component bg = background != null ? background : (style != null ? style.background : null);
		if (bg != null) {
			bg.drawRegion(bx, by, bw, bh, g);
		}
		if (style != null && style.border != null) {
			style.border.paint(bx, by, bw, bh, g);
		}
		int cx = bx + borderLeft + paddingLeft;
		int cy = by + borderTop + paddingTop;
		if (label != null) {
			g.setFont(Font.getDefaultFont());
			g.setColor(style != null ? style.getColor() : 0);
			g.drawString(label, cx, cy, Graphics.TOP | Graphics.LEFT);
			cy += labelHeight;
		}
		int v = alignment & 0x30;
		if (v == 0x30 && innerHeight > contentHeight) {
			cy += (innerHeight - contentHeight) / 2;
		} else if (v == 0x20 && innerHeight > contentHeight) {
			cy += innerHeight - contentHeight;
		}
		paint(cx, cy, cx, cx + innerWidth, g);
	}

	/**
	 * Content painter. leftBorder and rightBorder bound the content horizontally.
	 */
	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
	}

	public void repaint() {
		GuideEvent e = event();
		if (e != null) {
			e.repaint();
		}
	}

	/**
	 * Adds the area, given relative to the item's box, in screen coordinates to r.
	 */
	public void repaint(Rectangle r, int x, int y, int w, int h) {
		x += absX;
		y += absY;
		if (r.width <= 0 || r.height <= 0) {
			r.set(x, y, w, h);
		} else {
			int x2 = Math.max(r.x + r.width, x + w);
			int y2 = Math.max(r.y + r.height, y + h);
			r.x = Math.min(r.x, x);
			r.y = Math.min(r.y, y);
			r.width = x2 - r.x;
			r.height = y2 - r.y;
		}
	}

	/**
	 * Per-frame tick; lets the background and border of the style animate.
	 */
	public void update(long delta, Rectangle clip) {
		if (style != null) {
			if (style.background != null) {
				style.background.update(event(), this, delta, clip);
			}
			if (style.border != null) {
				style.border.render(event(), this, delta, clip);
			}
		}
	}

	/**
	 * @return Whether the item changed its look in this step.
	 */
	public boolean fade() {
		return false;
	}

	/**
	 * @return The ARGB pixels of the item, itemWidth by itemHeight.
	 */
	public int[] getPixels(boolean absolute, int index) {
		if (itemWidth <= 0 || itemHeight <= 0) {
			return new int[0];
		}
		Image image = Image.createImage(itemWidth, itemHeight);
		paintBox(0, 0, image.getGraphics());
		int[] rgb = new int[itemWidth * itemHeight];
		image.getRGB(rgb, 0, itemWidth, 0, 0, itemWidth, itemHeight);
		return rgb;
	}

	public int getBorderWidthTop() {
		return borderTop;
	}

	public int getBorderWidthBottom() {
		return borderBottom;
	}

	/**
	 * @return The screen x of the padding box, as last painted.
	 */
	public int getLeft() {
		return absX + marginLeft + borderLeft;
	}

	/**
	 * @return The screen y of the padding box below the label, as last painted.
	 */
	public int getTop() {
		return absY + marginTop + borderTop + labelHeight;
	}

	public int getPaddingLeft() {
		return paddingLeft;
	}

	public int getPaddingTop() {
		return paddingTop;
	}

	public int getInnerWidth() {
		return innerWidth;
	}

	public int getInnerHeight() {
		return innerHeight;
	}

	// --- show, focus

	protected void onShow() {
		shown = true;
	}

	protected void onHide() {
		shown = false;
	}

	protected void onFocus() {
	}

	protected void onUnfocus() {
	}

	public boolean isFocusable() {
		return itemType != 0 || commands.getSize() > 0;
	}

	/**
	 * Gives the item the focus and the focus style.
	 * 
	 * @return The style the item had before.
	 */
	protected DisplayHost resolveFocus(DisplayHost focusStyle, int direction) {
		DisplayHost old = style;
		focused = true;
		if (focusStyle != null) {
			applyStyle(focusStyle);
		}
		onFocus();
		return old;
	}

	/**
	 * Takes the focus away and restores the given style.
	 */
	public void setFocus(DisplayHost restoreStyle) {
		focused = false;
		if (restoreStyle != null) {
			applyStyle(restoreStyle);
		}
		onUnfocus();
	}

	// --- input; coordinates are relative to the item's box

	protected boolean handleKeyPress(int keyCode, int gameAction) {
		if (gameAction == Canvas.FIRE && primaryCommand != null) {
			return handleCommand(primaryCommand);
		}
		return false;
	}

	protected boolean handlePointerPressed(int x, int y) {
		pressed = hitTest(x, y);
		return pressed && primaryCommand != null;
	}

	/**
	 * A release on the item after a press on it runs the default command.
	 */
	protected boolean handlePointerReleased(int x, int y) {
		if (isTap(x, y) && primaryCommand != null) {
			return handleCommand(primaryCommand);
		}
		return false;
	}

	/**
	 * Ends a press: whether it was pressed and is released on the item.
	 */
	protected boolean isTap(int x, int y) {
		boolean wasPressed = pressed;
		pressed = false;
		return wasPressed && hitTest(x, y);
	}

	protected boolean handlePointerDragged(int x, int y) {
		return false;
	}

	public boolean hitTest(int x, int y) {
		return x >= 0 && y >= 0 && x < itemWidth && y < itemHeight;
	}

	// --- commands

	public void addCommand(Command command) {
		if (!commands.contains(command)) {
			commands.add(command);
		}
		updateCommands();
	}

	public void removeCommand(Command command) {
		commands.remove(command);
		if (command == primaryCommand) {
			primaryCommand = null;
		}
		updateCommands();
	}

	/**
	 * Sets the command run by FIRE and adds it to the item's commands.
	 */
	public void setDefaultCommand(Command command) {
		primaryCommand = command;
		if (command != null) {
			addCommand(command);
		}
	}

	public void setListener(CommandListener2 listener) {
		commandListener = listener;
	}

	void updateCommands() {
		GuideEvent e = event();
		if (e != null) {
			e.updateItemCommands();
		}
	}

	/**
	 * Gives the command to the item listener, or without one to the screen's listener.
	 */
	protected boolean handleCommand(Command command) {
		if (commandListener != null) {
			commandListener.onCommand(command, this);
			return true;
		}
		GuideEvent e = event();
		if (e != null && e.getListener() != null) {
			e.getListener().onCommand(command, e);
			return true;
		}
		return false;
	}

	/**
	 * Runs the default command.
	 */
	public void fire() {
		if (primaryCommand != null) {
			handleCommand(primaryCommand);
		}
	}

	/**
	 * Tells the parent container that the state of this item changed.
	 */
	public void notifyStateChanged() {
		if (parent instanceof DisplayBase) {
			((DisplayBase) parent).fireChange(this);
		}
	}
}
