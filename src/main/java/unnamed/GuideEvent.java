package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas screen of the guide. It paints the background of its style, a title bar and its content
 * container activeTab, and passes keys, pointer events and commands on to the content.
 */
public class GuideEvent extends Canvas implements Screen {

	/**
	 * Registry key of the screen's style: the style's name, or the type name without a style.
	 */
	public String styleId;

	/**
	 * The content container. It may be replaced, so it is read anew on every use.
	 */
	public DisplayBase activeTab;

	protected DisplayHost style;

	/**
	 * The size last passed to sizeChanged.
	 */
	protected int width, height;

	protected final boolean scrollable;
	private final TextItem titleItem;
	private CommandListener listener;
	private final IdentityArrayList screenCommands = new IdentityArrayList();
	private final IdentityArrayList itemCommands = new IdentityArrayList();
	private int contentY;
	private Timer frameTimer;

	public GuideEvent(String title, DisplayHost style, boolean scrollable) {
		this.scrollable = scrollable;
		titleItem = new TextItem(null, null, Theme.titleStyle);
		titleItem.screen = this;
		activeTab = new DisplayBase(scrollable, null);
		activeTab.screen = this;
		setStyle(style);
		setTitle(title);
		super.setCommandListener(new CommandListenerAdapter(new GuideEventCommandListener(this), this));
	}

	protected String getTypeName() {
		return "screen";
	}

	public void setTitle(String title) {
		super.setTitle(title);
		titleItem.setText(title);
	}

	public void setStyle(DisplayHost style) {
		this.style = style;
		styleId = style != null ? style.name : getTypeName();
		repaint();
	}

	public DisplayBase getContentPanel() {
		return activeTab;
	}

	public void setListener(CommandListener listener) {
		this.listener = listener;
	}

	public CommandListener getListener() {
		return listener;
	}

	/**
	 * Adds a command of the screen itself to the soft keys.
	 */
	public void addCommand(Command command) {
		if (!screenCommands.contains(command)) {
			screenCommands.add(command);
		}
		super.addCommand(command);
	}

	public void removeCommand(Command command) {
		screenCommands.remove(command);
		if (!itemCommands.contains(command)) {
			super.removeCommand(command);
		}
	}

	/**
	 * Makes the commands of the focused items (activeTab and its focused descendants) and the
	 * screen's own commands the soft-key commands.
	 */
	public void updateItemCommands() {
		for (int i = 0; i < itemCommands.getSize(); i++) {
			Command c = (Command) itemCommands.get(i);
			if (!screenCommands.contains(c)) {
				super.removeCommand(c);
			}
		}
		itemCommands.clear();
		for (Displayable d = activeTab; d != null; d = focusedChild(d)) {
			for (int i = 0; d.commands != null && i < d.commands.getSize(); i++) {
				itemCommands.add(d.commands.get(i));
				super.addCommand((Command) d.commands.get(i));
			}
		}
	}

	/**
	 * Gives the command to the deepest focused item that has it, else to the screen's listener.
	 */
	void dispatchCommand(Command c) {
		Displayable target = null;
		for (Displayable d = activeTab; d != null; d = focusedChild(d)) {
			if (d.commands != null && d.commands.contains(c)) {
				target = d;
			}
		}
		if (target != null) {
			target.handleCommand(c);
		} else if (listener != null) {
			listener.onCommand(c, this);
		}
	}

	private static Displayable focusedChild(Displayable d) {
		return d instanceof DisplayBase ? ((DisplayBase) d).focusedItem : null;
	}

	/**
	 * Called by ScreenSize when this screen becomes current.
	 */
	public void onShow() {
		activeTab.onShow();
		updateItemCommands();
		// a screen shown again while current keeps its timer
		if (frameTimer != null) {
			return;
		}
		frameTimer = new Timer();
		final Runnable frame = new Runnable() {
			public void run() {
				Rectangle dirty = new Rectangle();
				renderFrame(System.currentTimeMillis(), dirty);
				if (dirty.width > 0 && dirty.height > 0) {
					repaint(dirty.x, dirty.y, dirty.width, dirty.height);
				}
			}
		};
		frameTimer.schedule(new TimerTask() {
			public void run() {
				Display.getDisplay(Theme.midlet).callSerially(frame);
			}
		}, 100, 100);
	}

	/**
	 * Called by ScreenSize when another screen becomes current.
	 */
	public void onHide() {
		activeTab.onHide();
		if (frameTimer != null) {
			frameTimer.cancel();
			frameTimer = null;
		}
	}

	/**
	 * Per-frame tick of the screen's background, border and content, run by a timer while shown.
	 */
	public void renderFrame(long currentTime, Rectangle dirty) {
		activeTab.update(currentTime, dirty);
		DisplayHost s = getScreenStyle();
		if (s.background != null) {
			s.background.update(this, null, currentTime, dirty);
		}
		if (s.border != null) {
			s.border.render(this, null, currentTime, dirty);
		}
	}

	private DisplayHost getScreenStyle() {
		return style != null ? style : Theme.getStyle(this);
	}

	public void sizeChanged(int w, int h) {
		width = w;
		height = h;
	}

	protected void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		if (w != width || h != height) {
			sizeChanged(w, h);
		}
		DisplayHost s = getScreenStyle();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		if (s.background != null) {
			s.background.drawRegion(0, 0, w, h, g);
		}
		if (s.border != null) {
			s.border.paint(0, 0, w, h, g);
		}
		contentY = getTitleHeight();
		if (contentY > 0) {
			titleItem.paintItem(0, 0, 0, w, g);
		}
		g.clipRect(0, contentY, w, h - contentY);
		paintContent(g);
	}

	/**
	 * @return The height of the title bar, 0 without a title.
	 */
	int getTitleHeight() {
		String title = getTitle();
		if (title == null || title.length() == 0) {
			return 0;
		}
		titleItem.init(getWidth(), getWidth(), getHeight());
		return titleItem.itemHeight;
	}

	/**
	 * Lays out the content container (init returns at once while it is laid out for this size)
	 * and paints it below the title bar.
	 */
	protected void paintContent(Graphics g) {
		activeTab.init(width, width, height - contentY);
		activeTab.paintItem(0, contentY, 0, width, g);
	}

	protected void keyPressed(int keyCode) {
		Input.getInstance().keyPressed(keyCode);
		handleKey(keyCode, getGameAction(keyCode));
		repaint();
	}

	protected void keyRepeated(int keyCode) {
		handleKey(keyCode, getGameAction(keyCode));
		repaint();
	}

	protected void keyReleased(int keyCode) {
		Input.getInstance().keyReleased(keyCode);
	}

	protected boolean handleKey(int keyCode, int gameAction) {
		return activeTab.handleKeyPress(keyCode, gameAction);
	}

	/**
	 * @return Whether the key selects (FIRE).
	 */
	public boolean contains(int keyCode, int gameAction) {
		return gameAction == FIRE;
	}

	protected void pointerPressed(int x, int y) {
		handlePointerPressed(x, y - contentY);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		handlePointerReleased(x, y - contentY);
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		handlePointerDragged(x, y - contentY);
		repaint();
	}

	/**
	 * Pointer handlers get coordinates relative to the content container.
	 */
	protected boolean handlePointerPressed(int x, int y) {
		return activeTab.handlePointerPressed(x, y);
	}

	protected boolean handlePointerReleased(int x, int y) {
		return activeTab.handlePointerReleased(x, y);
	}

	protected boolean handlePointerDragged(int x, int y) {
		return activeTab.handlePointerDragged(x, y);
	}
}
