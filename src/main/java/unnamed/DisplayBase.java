package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Container that lays out its items one below the other, or in columns when its style has a
 * column count (key 4) and optionally column widths (key 5, e.g. "10%,90%"). Without key 5 a column
 * takes the minimum width (key 58) of its first item, and the columns without one share the rest.
 * UP and DOWN move the focus between the focusable items; a scrollable container scrolls its items
 * inside its available height so that the focused item is visible.
 */
public class DisplayBase extends Displayable {

	public IdentityArrayList items = new IdentityArrayList();
	public Displayable focusedItem;
	/**
	 * Index of the focused item, -1 for none.
	 */
	public int index = -1;
	/**
	 * Item to focus at the next layout, -1 for none.
	 */
	public int pendingIndex = -1;
	public boolean dirty;
	/**
	 * Origin of the items inside the container's box.
	 */
	public int contentX, contentY;
	/**
	 * Vertical scroll position, 0 or negative.
	 */
	public int scrollOffset;
	public boolean dragging;
	public int pointerStartY;
	public ScrollBar scrollBar;
	public boolean standalone = true;
	/**
	 * Whether the focus wraps from the last item to the first and back.
	 */
	public boolean wrapping;
	public Object focusIndex;
	public Listener listener;

	protected final boolean scrollable;
	private DisplayHost focusedItemStyle;
	private boolean scrollPending;
	private int pointerY;
	private int itemsHeight;
	private int viewportHeight;

	public DisplayBase(boolean scrollable) {
		this(null, scrollable, null, -1);
	}

	public DisplayBase(boolean scrollable, DisplayHost style) {
		this(null, scrollable, style, -1);
	}

	public DisplayBase(DisplayHost style) {
		this(null, false, style, -1);
	}

	/**
	 * @param focusIndex The item to focus first, -1 for the first focusable one.
	 */
	public DisplayBase(String label, boolean scrollable, DisplayHost style, int focusIndex) {
		super(label, 0, 0, style);
		this.scrollable = scrollable;
		pendingIndex = focusIndex;
	}

	protected String getStyleName() {
		return "container";
	}

	// --- items

	public void add(Displayable item) {
		item.parent = this;
		item.screen = screen;
		items.add(item);
		if (shown) {
			item.onShow();
		}
		relayout();
	}

	public void add(Displayable item, DisplayHost style) {
		if (style != null) {
			item.setStyle(style);
		}
		add(item);
	}

	public void add(String text, DisplayHost style) {
		add(new TextItem(null, text, style));
	}

	public Displayable get(int i) {
		return (Displayable) items.get(i);
	}

	public int size() {
		return items.getSize();
	}

	public Displayable[] getItems() {
		Displayable[] result = new Displayable[items.getSize()];
		for (int i = 0; i < result.length; i++) {
			result[i] = get(i);
		}
		return result;
	}

	/**
	 * @return The image source unchanged.
	 */
	public String resolveSource(String src, Displayable item) {
		return src;
	}

	public boolean isLaidOut() {
		if (!super.isLaidOut()) {
			return false;
		}
		for (int i = 0; i < items.getSize(); i++) {
			if (!get(i).isLaidOut()) {
				return false;
			}
		}
		return true;
	}

	// --- layout and painting

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		setContentOrigin();
		viewportHeight = availHeight;
		if (focusedItem == null && items.getSize() > 0) {
			if (pendingIndex >= 0 && pendingIndex < items.getSize()) {
				int i = pendingIndex;
				pendingIndex = -1;
				handleSelect(i, get(i), 0, true);
			} else if (parent == null || focused) {
				show(1);
			}
		}
		int h = layoutItems(availWidth, availHeight);
		itemsHeight = h;
		if (scrollable && h > availHeight) {
			if (scrollBar == null) {
				scrollBar = new ScrollBar();
				scrollBar.scrollContainer = this;
				scrollBar.parent = this;
			}
			scrollBar.screen = screen;
			int barWidth = updateScrollBar(availWidth);
			if (barWidth > 0) {
				h = layoutItems(availWidth - barWidth, availHeight);
				itemsHeight = h;
				updateScrollBar(availWidth);
			}
		} else if (scrollBar != null) {
			// too little content: the bar turns inactive
			updateScrollBar(availWidth);
		}
		contentWidth = availWidth;
		contentHeight = scrollable && h > availHeight ? availHeight : h;
		if (scrollPending && focusedItem != null) {
			scrollPending = false;
			scrollToFocus();
		}
		setScrollYOffset(scrollOffset, false);
	}

	protected void setContentOrigin() {
		contentX = marginLeft + borderLeft + paddingLeft;
		contentY = marginTop + borderTop + paddingTop + labelHeight;
	}

	private int layoutItems(int width, int height) {
		int n = items.getSize();
		Integer count = style != null ? style.getInteger(4) : null;
		int cols = (count != null && count.intValue() > 1) ? count.intValue() : 1;
		int[] widths = columnWidths(width, cols);
		int y = 0;
		for (int i = 0; i < n; i += cols) {
			int x = 0;
			int rowHeight = 0;
			for (int c = 0; c < cols && i + c < n; c++) {
				Displayable d = get(i + c);
				int w = widths[c];
				// an item in the upper half gets the height left below it (a scrollable one then
				// fits), a lower one the whole height
				int rest = height - y;
				d.init(w, w, rest >= height / 2 ? rest : height);
				place(d, x, y, w);
				if (d.itemHeight > rowHeight) {
					rowHeight = d.itemHeight;
				}
				x += w + horizontalGap;
			}
			y += rowHeight + verticalGap;
		}
		return n > 0 ? y - verticalGap : 0;
	}

	/**
	 * Puts the laid out item at y into the column from x that is width wide, as its alignment
	 * says.
	 */
	protected void place(Displayable d, int x, int y, int width) {
		int a = d.alignment & 3;
		d.posX = x + (a == 3 ? (width - d.itemWidth) / 2 : (a == 2 ? width - d.itemWidth : 0));
		d.posY = y;
	}

	private int[] columnWidths(int width, int cols) {
		int[] widths = new int[cols];
		if (cols == 1) {
			widths[0] = width;
			return widths;
		}
		int avail = width - (cols - 1) * horizontalGap;
		String spec = style.getString(5);
		String[] parts = spec != null ? TextUtil.split(spec, ',') : null;
		int rest = avail;
		int open = 0;
		for (int c = 0; c < cols; c++) {
			int w = -1;
			if (parts != null && c < parts.length) {
				String p = parts[c].trim();
				if (p.endsWith("%")) {
					w = Integer.parseInt(p.substring(0, p.length() - 1)) * avail / 100;
				} else {
					w = Integer.parseInt(p);
				}
			} else if (c < items.getSize()) {
				w = dimension(get(c).style, 58, -1, avail);
			}
			widths[c] = w;
			if (w < 0) {
				open++;
			} else {
				rest -= w;
			}
		}
		for (int c = 0; c < cols; c++) {
			if (widths[c] < 0) {
				widths[c] = rest > 0 ? rest / open : 0;
			}
		}
		return widths;
	}

	private int updateScrollBar(int width) {
		return scrollBar.update(width, viewportHeight, itemsHeight, scrollOffset, 0, 0, index,
				items.getSize() - 1);
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.clipRect(x, y, innerWidth, innerHeight);
		int top = g.getClipY();
		int bottom = top + g.getClipHeight();
		int oy = y + scrollOffset;
		for (int i = 0; i < items.getSize(); i++) {
			Displayable d = get(i);
			int dy = oy + d.posY;
			if (dy < bottom && dy + d.itemHeight > top) {
				d.paintItem(x + d.posX, dy, x + d.posX, x + d.posX + d.itemWidth, g);
			}
		}
		g.setClip(clipX, clipY, clipW, clipH);
		if (scrollBar != null && scrollBar.active) {
			int bx = x + innerWidth - scrollBar.itemWidth;
			scrollBar.paintItem(bx, y, bx, x + innerWidth, g);
		}
	}

	public void update(long delta, Rectangle clip) {
		super.update(delta, clip);
		for (int i = 0; i < items.getSize(); i++) {
			get(i).update(delta, clip);
		}
		if (scrollBar != null && scrollBar.active && scrollBar.fade()) {
			scrollBar.repaint(clip, 0, 0, scrollBar.itemWidth, scrollBar.itemHeight);
		}
	}

	protected void onShow() {
		super.onShow();
		for (int i = 0; i < items.getSize(); i++) {
			get(i).onShow();
		}
	}

	protected void onHide() {
		super.onHide();
		for (int i = 0; i < items.getSize(); i++) {
			get(i).onHide();
		}
	}

	// --- scrolling

	public void scroll(int step) {
		setScrollYOffset(scrollOffset + step, false);
	}

	/**
	 * @param offset The new scroll position, kept between the end of the items and 0.
	 * @param smooth Not used; the position changes at once.
	 */
	public void setScrollYOffset(int offset, boolean smooth) {
		int min = viewportHeight - itemsHeight;
		if (!scrollable || min > 0) {
			min = 0;
		}
		if (offset < min) {
			offset = min;
		}
		if (offset > 0) {
			offset = 0;
		}
		if (offset != scrollOffset) {
			scrollOffset = offset;
			if (scrollBar != null && scrollBar.active) {
				updateScrollBar(scrollBar.availableWidth);
			}
			repaint();
		}
	}

	/**
	 * Scrolls so that the items' area from y to y + height is visible.
	 * 
	 * @param direction Not used.
	 */
	public void scrollTo(int y, int height, int direction) {
		int top = -scrollOffset;
		if (y < top || height > viewportHeight) {
			setScrollYOffset(-y, false);
		} else if (y + height > top + viewportHeight) {
			setScrollYOffset(viewportHeight - (y + height), false);
		}
	}

	/**
	 * Scrolls the deepest focused item into view.
	 */
	private void scrollToFocus() {
		Displayable d = focusedItem;
		int y = d.posY;
		while (d instanceof DisplayBase && ((DisplayBase) d).focusedItem != null) {
			DisplayBase b = (DisplayBase) d;
			d = b.focusedItem;
			y += b.contentY + b.scrollOffset + d.posY;
		}
		scrollTo(y, d.itemHeight, 0);
	}

	public int getPointerY() {
		return pointerY;
	}

	// --- focus

	public int selectedIndex() {
		return index;
	}

	/**
	 * @return Whether an item can take the focus.
	 */
	public boolean hasFocusableItem() {
		for (int i = 0; i < items.getSize(); i++) {
			if (get(i).isFocusable()) {
				return true;
			}
		}
		return false;
	}

	public boolean isFocusable() {
		return super.isFocusable() || hasFocusableItem();
	}

	/**
	 * @return The item at a place the focus can move to; places are the items here and the cells
	 *         of a TableItem. A place may be empty (null).
	 */
	protected Displayable slot(int i) {
		return get(i);
	}

	protected int slotCount() {
		return items.getSize();
	}

	protected int indexOfItem(Displayable item) {
		for (int i = 0; i < slotCount(); i++) {
			if (slot(i) == item) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Focuses the item (none for -1), or at the next layout when the container is not laid out yet.
	 */
	public void setFocusIndex(int i) {
		if (isLaidOut() || i == -1) {
			handleSelect(i, i != -1 ? get(i) : null, 0, true);
		} else {
			pendingIndex = i;
		}
	}

	/**
	 * Moves the focus to the item: the old one gets its style back, the new one its focused
	 * style (key 1).
	 */
	public void handleSelect(int i, Displayable item, int direction, boolean scroll) {
		if (item != focusedItem) {
			if (focusedItem != null) {
				focusedItem.setFocus(focusedItemStyle);
			}
			focusedItem = item;
			if (item != null) {
				item.prepareStyle();
				DisplayHost focusStyle = item.style != null ? (DisplayHost) item.style.getObject(1) : null;
				focusedItemStyle = item.resolveFocus(focusStyle, direction);
			}
		}
		index = focusedItem != null ? i : -1;
		if (scroll) {
			for (Displayable d = this; d != null; d = d.parent) {
				if (d instanceof DisplayBase) {
					((DisplayBase) d).scrollPending = true;
				}
			}
		}
		relayout();
		updateCommands();
	}

	public void resetSelection() {
		if (focusedItem != null) {
			focusedItem.setFocus(focusedItemStyle);
			focusedItem = null;
			relayout();
			updateCommands();
		}
		index = -1;
	}

	/**
	 * Focuses the first focusable item, or the last one for a negative direction.
	 */
	public void show(int direction) {
		int n = slotCount();
		for (int k = 0; k < n; k++) {
			int i = direction < 0 ? n - 1 - k : k;
			Displayable d = slot(i);
			if (d != null && d.isFocusable()) {
				handleSelect(i, d, direction, true);
				return;
			}
		}
	}

	/**
	 * Sets the style and applies it at once, or at the next layout.
	 */
	public void show(DisplayHost style, boolean apply) {
		defaultStyle = style;
		if (apply) {
			setStyle(style);
		} else {
			this.style = style;
			relayout();
		}
	}

	protected DisplayHost resolveFocus(DisplayHost focusStyle, int direction) {
		DisplayHost old = super.resolveFocus(focusStyle, direction);
		if (focusedItem == null) {
			show(direction);
		}
		return old;
	}

	public void setFocus(DisplayHost restoreStyle) {
		resetSelection();
		super.setFocus(restoreStyle);
	}

	/**
	 * Moves the focus to the next focusable item in the direction. An item below (or above) the
	 * visible area is scrolled towards first.
	 */
	protected boolean moveFocus(int direction) {
		int n = slotCount();
		int i = index == -1 ? (direction > 0 ? 0 : n - 1) : index + direction;
		for (; i >= 0 && i < n; i += direction) {
			Displayable d = slot(i);
			if (d != null && d.isFocusable()) {
				int top = -scrollOffset;
				if (scrollable && isLaidOut()
						&& (direction > 0 ? d.posY > top + viewportHeight : d.posY + d.itemHeight < top)) {
					return false;
				}
				handleSelect(i, d, direction, true);
				return true;
			}
		}
		if (wrapping && index != -1) {
			Displayable old = focusedItem;
			show(direction);
			return focusedItem != old;
		}
		return false;
	}

	/**
	 * Keys go to the focused item first. UP and DOWN then move the focus, or scroll by a third of
	 * the visible height.
	 */
	protected boolean handleKeyPress(int keyCode, int gameAction) {
		if (focusedItem != null && focusedItem.handleKeyPress(keyCode, gameAction)) {
			scrollPending = true;
			relayout();
			return true;
		}
		if (gameAction == Canvas.UP || gameAction == Canvas.DOWN) {
			int direction = gameAction == Canvas.DOWN ? 1 : -1;
			if (moveFocus(direction)) {
				return true;
			}
			if (scrollable) {
				int old = scrollOffset;
				scroll(-direction * Math.max(1, viewportHeight / 3));
				return old != scrollOffset;
			}
			return false;
		}
		return handleFire(keyCode, gameAction);
	}

	/**
	 * FIRE without a focused item that takes it runs the container's own default command.
	 */
	protected boolean handleFire(int keyCode, int gameAction) {
		return super.handleKeyPress(keyCode, gameAction);
	}

	// --- pointer; coordinates are relative to the container's box

	/**
	 * @param x x relative to the items' origin
	 * @param y y relative to the items' origin
	 */
	protected boolean hitItem(int x, int y, Displayable item) {
		return item != null && item.hitTest(x - item.posX, y - item.posY);
	}

	private Displayable itemAt(int x, int y) {
		for (int i = 0; i < items.getSize(); i++) {
			if (hitItem(x, y, get(i))) {
				return get(i);
			}
		}
		return null;
	}

	private int barX() {
		return contentX + innerWidth - scrollBar.itemWidth;
	}

	protected boolean handlePointerPressed(int x, int y) {
		pointerStartY = pointerY = y;
		dragging = false;
		if (scrollBar != null && scrollBar.active
				&& scrollBar.handlePointerPressed(x - barX(), y - contentY)) {
			return true;
		}
		int cx = x - contentX;
		int cy = y - contentY - scrollOffset;
		Displayable d = itemAt(cx, cy);
		if (d != null) {
			if (d != focusedItem && d.isFocusable()) {
				handleSelect(indexOfItem(d), d, 0, false);
			}
			if (d.handlePointerPressed(cx - d.posX, cy - d.posY)) {
				return true;
			}
		}
		return super.handlePointerPressed(x, y);
	}

	protected boolean handlePointerDragged(int x, int y) {
		if (scrollBar != null && scrollBar.pressed) {
			pointerY = y;
			return scrollBar.handlePointerDragged(x - barX(), y - contentY);
		}
		Displayable d = focusedItem;
		if (!dragging && d != null
				&& d.handlePointerDragged(x - contentX - d.posX, y - contentY - scrollOffset - d.posY)) {
			pointerY = y;
			return true;
		}
		if (scrollable && (dragging || Math.abs(y - pointerStartY) > 5)) {
			dragging = true;
			scroll(y - pointerY);
			pointerY = y;
			return true;
		}
		pointerY = y;
		return false;
	}

	protected boolean handlePointerReleased(int x, int y) {
		pointerY = y;
		if (scrollBar != null && scrollBar.pressed) {
			boolean handled = scrollBar.handlePointerReleased(x - barX(), y - contentY);
			scrollBar.pressed = false;
			return handled;
		}
		if (dragging) {
			dragging = false;
			pressed = false;
			return true;
		}
		int cx = x - contentX;
		int cy = y - contentY - scrollOffset;
		Displayable d = itemAt(cx, cy);
		if (d != null && d.handlePointerReleased(cx - d.posX, cy - d.posY)) {
			return true;
		}
		return super.handlePointerReleased(x, y);
	}

	// --- notifications

	/**
	 * Tells the listener that an item changed.
	 */
	public void fireChange(Displayable item) {
		if (listener != null) {
			listener.onChange(this, item, index);
		}
		repaint();
	}

	/**
	 * Tells the parent container that the selection changed.
	 */
	public void fireSelection() {
		notifyStateChanged();
	}
}
