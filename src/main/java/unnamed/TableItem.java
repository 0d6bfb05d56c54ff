package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * A grid of cols x rows cells of equal width, each row as high as its highest cell. The arrow keys
 * move the selection between focusable cells; at the edge of the grid the keys are left to the
 * caller.
 */
public class TableItem extends DisplayBase {

	/**
	 * While true, replacing cells does not repaint.
	 */
	protected boolean rebuilding;

	private final int cols;
	private final int rows;
	private final Displayable[] cells;
	private int horizontalSpacing;
	private int verticalSpacing;

	public TableItem(int cols, int rows, DisplayHost style) {
		super(null, false, style, -1);
		this.cols = cols;
		this.rows = rows;
		cells = new Displayable[cols * rows];
		// keys reach the table even when no cell can take the focus
		itemType = 3;
	}

	protected String getStyleName() {
		return "table";
	}

	/**
	 * @param value A Displayable, any other object as text, or null for an empty cell.
	 */
	public void setCell(int col, int row, Object value) {
		Displayable item = null;
		if (value instanceof Displayable) {
			item = (Displayable) value;
		} else if (value != null) {
			item = new TextItem(null, value.toString());
		}
		int i = row * cols + col;
		Displayable old = cells[i];
		if (old != null) {
			items.remove(old);
			if (old == focusedItem) {
				focusedItem = null;
				index = -1;
				updateCommands();
			}
		}
		cells[i] = item;
		if (item != null) {
			item.parent = this;
			item.screen = screen;
			items.add(item);
			if (shown) {
				item.onShow();
			}
		}
		relayout(!rebuilding);
	}

	public void setCell(int col, int row, Displayable item, DisplayHost style) {
		if (item != null && style != null) {
			item.setStyle(style);
		}
		setCell(col, row, (Object) item);
	}

	public Object getCell(int col, int row) {
		return cells[row * cols + col];
	}

	public void setSpacing(int horizontal, int vertical) {
		horizontalSpacing = horizontal;
		verticalSpacing = vertical;
		relayout();
	}

	public int getNumberOfRows() {
		return rows;
	}

	public int getSelectedRow() {
		return focusedItem != null ? index / cols : -1;
	}

	public int getSelectedColumn() {
		return focusedItem != null ? index % cols : -1;
	}

	public void setSelectedCell(int col, int row) {
		int i = row * cols + col;
		if (cells[i] != null) {
			handleSelect(i, cells[i], 0, true);
		}
	}

	protected Displayable slot(int i) {
		return cells[i];
	}

	protected int slotCount() {
		return cells.length;
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		setContentOrigin();
		int w = (availWidth - (cols - 1) * horizontalSpacing) / cols;
		int y = 0;
		for (int r = 0; r < rows; r++) {
			int rowHeight = 0;
			for (int c = 0; c < cols; c++) {
				Displayable d = cells[r * cols + c];
				if (d != null) {
					d.init(w, w, availHeight);
					place(d, c * (w + horizontalSpacing), y, w);
					if (d.itemHeight > rowHeight) {
						rowHeight = d.itemHeight;
					}
				}
			}
			y += rowHeight + verticalSpacing;
		}
		contentWidth = availWidth;
		contentHeight = rows > 0 ? y - verticalSpacing : 0;
	}

	protected boolean handleKeyPress(int keyCode, int gameAction) {
		if (focusedItem != null && focusedItem.handleKeyPress(keyCode, gameAction)) {
			return true;
		}
		switch (gameAction) {
		case Canvas.LEFT:
			return moveFocus(-1);
		case Canvas.RIGHT:
			return moveFocus(1);
		case Canvas.UP:
			return moveToRow(-1);
		case Canvas.DOWN:
			return moveToRow(1);
		default:
			return handleFire(keyCode, gameAction);
		}
	}

	/**
	 * Selects the focusable cell nearest to the current column in the next row that has one.
	 */
	private boolean moveToRow(int direction) {
		if (focusedItem == null) {
			return moveFocus(direction);
		}
		int col = index % cols;
		for (int r = index / cols + direction; r >= 0 && r < rows; r += direction) {
			for (int d = 0; d < cols; d++) {
				for (int s = -1; s <= 1; s += 2) {
					int c = col + s * d;
					Displayable cell = c >= 0 && c < cols ? cells[r * cols + c] : null;
					if (cell != null && cell.isFocusable()) {
						handleSelect(r * cols + c, cell, direction, true);
						return true;
					}
				}
			}
		}
		return false;
	}
}
