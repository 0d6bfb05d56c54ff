/*
 * Keeps a choice state over CheckBoxItem children. Single choice (types 1 and 4) and popup choice
 * (type 3, allowed only with popupMode) track one selected index. Multiple choice (type 2) toggles
 * each item and swaps its Mark/Unmark default command. Key presses, number keys, pointer presses
 * and commands all end in setSelected or applySelection, usually followed by fireSelection and a
 * change notification. Popup mode queues the default command on the event instead of firing
 * selection. Commands the group does not know go to an optional item listener.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class ChoiceGroup extends DisplayBase implements CommandListener2
{
    public static final Command MARK_COMMAND = new Command("Mark", Command.ITEM, 9);
    public static final Command UNMARK_COMMAND = new Command("Unmark", Command.ITEM, 10);

    /**
     * -1 means no item is selected; onAttach resets it to -1.
     */
    private int selectedIndex = -1;
    private boolean multiSelect;
    protected int choiceType;
    private boolean popupMode;
    private Command defaultCommand;
    private CommandListener2 itemListener;
    /**
     * Set when a pointer press hits an item, so the next drag event is handled as a release that
     * confirms the selection.
     */
    private boolean pendingSelect;

    public ChoiceGroup(String label, int choiceType, CheckBoxItem[] items, DisplayHost host, boolean popupMode)
    {
        super(label, false, host, -1);
        // Type 3 without popupMode, or any type other than 1 to 4, throws
        // IllegalArgumentException.
        if (choiceType == 1 || choiceType == 4) {
            // single item selection
        } else if (choiceType == 2) {
            // multiple item selection
            multiSelect = true;
        } else if (choiceType == 3 && popupMode) {
            // popup selection
            this.popupMode = true;
            dirty = true;
        } else {
            throw new IllegalArgumentException();
        }

        this.choiceType = choiceType;
        // A null items array gives an empty group.
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                appendItem(items[i]);
            }
        }
    }

    protected static CheckBoxItem[] createItems(String[] labels, Image[] images, int type, DisplayHost host)
    {
        CheckBoxItem[] items = new CheckBoxItem[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // When images is given it must be at least as long as labels, or indexing throws
            // ArrayIndexOutOfBoundsException.
            Image image = (images != null) ? images[i] : null;
            items[i] = new CheckBoxItem(labels[i], image, type, host);
        }
        return items;
    }

    public CheckBoxItem getItem(int index)
    {
        return (CheckBoxItem) items.get(index);
    }

    public int appendItem(CheckBoxItem item) {
        return appendItem(item, null);
    }

    public int appendItem(CheckBoxItem item, DisplayHost host)
    {
        add(item);
        if (host != null) {
            item.applyStyle(host);
        }
        int index = items.getSize() - 1;
        // Only type 1 takes over the selection from a newly appended selected item. For example,
        // items 0 and 2 both appended as selected leave only item 2 checked and selectedIndex at
        // 2.
        if (choiceType == 1 && item.selected) {
            if (selectedIndex != -1)
                ((CheckBoxItem) get(selectedIndex)).setSelected(false);
            selectedIndex = index;
        }
        // Multiple mode installs the Mark or Unmark default command matching the item's current
        // state and routes the item's commands to this group.
        if (multiSelect) {
            applySelection(item, item.selected);
            item.setListener(this);
        }
        return index;
    }

    public void onAttach()
    {
        resetSelection();
    }

    public void resetSelection()
    {
        selectedIndex = -1;
        super.resetSelection();
    }

    public void setSelected(int index, boolean value)
    {
        // In multiple mode the value sets or clears that one item. In single mode a false value
        // returns early, so a single selection can be moved but not cleared here.
        if (multiSelect) {
            applySelection((CheckBoxItem) items.get(index), value);
        } else {
            if (!value)
                return;
            // The previous item is unchecked first, so at most one item stays checked.
            if (selectedIndex != -1)
                ((CheckBoxItem) items.get(selectedIndex)).setSelected(false);
            if (index != -1) {
                selectedIndex = index;
                CheckBoxItem item = (CheckBoxItem) items.get(index);
                item.setSelected(true);
                // With focus, the selection is handled at once if laid out; otherwise it is
                // remembered in pendingIndex with dirty set.
                if (focused) {
                    if (isLaidOut()) {
                        handleSelect(index, item, 0, true);
                    } else {
                        dirty = true;
                        pendingIndex = index;
                    }
                }
            }
        }
        if (isLaidOut()) {
            relayout(false);
            repaint();
        }
        fireChange(null);
    }

    protected String getStyleName()
    {
        return "choicegroup";
    }

    protected boolean handleKeyPress(int keyCode, int gameAction)
    {
        // An empty group skips all choice handling.
        if (items.getSize() == 0)
            return super.handleKeyPress(keyCode, gameAction);
        boolean fireKey = event().contains(keyCode, gameAction);
        boolean handled = super.handleKeyPress(keyCode, gameAction);
        if (!handled) {
            CheckBoxItem focusedItem = (CheckBoxItem) this.focusedItem;
            // An unhandled fire key only notifies the focused item's state change; it does not
            // change the selection.
            if (fireKey && focusedItem != null) {
                focusedItem.notifyStateChanged();
                return true;
            }
            // number keys 1 to 9 select the matching item
            if (keyCode >= '1' && keyCode <= '9') {
                // Key '3' gives itemIndex 2, which is used only when the group has at least three
                // items and item 2 has nonzero visibility.
                int itemIndex = keyCode - '1';
                if (itemIndex < items.getSize() && getItem(itemIndex).visibility != 0) {
                    setSelected(itemIndex, true);
                    // In popup mode a number key queues the default command, or Commands.DEFAULT
                    // if none is set, instead of firing selection.
                    if (popupMode) {
                        GuideEvent evt = event();
                        if (evt != null) {
                            Command command = defaultCommand;
                            if (command == null)
                                command = Commands.DEFAULT;
                            evt.addCommand(command);
                        }
                    } else {
                        fireSelection();
                    }
                    notifyStateChanged();
                    return true;
                }
            }
        }
        return handled;
    }

    /**
     * In multiple mode the default command always offers the opposite action: a selected item gets
     * Unmark and an unselected one gets Mark.
     */
    protected void applySelection(CheckBoxItem item, boolean selected)
    {
        item.setSelected(selected);
        if (multiSelect) {
            if (selected) {
                item.removeCommand(MARK_COMMAND);
                item.setDefaultCommand(UNMARK_COMMAND);
            } else {
                item.removeCommand(UNMARK_COMMAND);
                item.setDefaultCommand(MARK_COMMAND);
            }
        }
    }

    protected boolean handleFire(int keyCode, int gameAction)
    {
        boolean handled = false;
        if (event().contains(keyCode, gameAction)) {
            CheckBoxItem focusedItem = (CheckBoxItem) this.focusedItem;
            if (focusedItem != null) {
                // Fire toggles the item in multiple mode. In single mode it counts as handled only
                // when the focused index differs from the selected one.
                if (multiSelect) {
                    applySelection(focusedItem, !focusedItem.selected);
                    handled = true;
                } else if (selectedIndex != index) {
                    setSelected(index, true);
                    handled = true;
                }
                // Type 3 never fires selection here.
                if (handled && choiceType != 3)
                    fireSelection();
                // A pressed item is fired; in popup mode with an event this also queues the
                // default command and counts as handled.
                if (focusedItem.pressed) {
                    focusedItem.fire();
                    if (popupMode) {
                        GuideEvent evt = event();
                        if (evt != null) {
                            Command command = defaultCommand;
                            if (command == null)
                                command = Commands.DEFAULT;
                            evt.addCommand(command);
                            handled = true;
                        }
                    }
                }
            }
        } else {
            handled = super.handleFire(keyCode, gameAction);
        }
        return handled;
    }

    protected boolean handlePointerPressed(int x, int y)
    {
        int currentIndex = this.index;
        boolean handled = super.handlePointerPressed(x, y);
        // Coordinates become content-relative, minus the scroll bar width when there is one,
        // before the focused item is hit-tested.
        y -= contentY;
        x -= contentX;
        ScrollBar scroll = this.scrollBar;
        if (scroll != null)
            x -= scroll.itemWidth;
        if (handled || hitItem(x, y, focusedItem)) {
            pendingSelect = true;
            // A press is replayed as a FIRE key with key code 0, so pointer selection follows the
            // key path.
            handled |= handleKeyPress(0, Canvas.FIRE);
        }
        return handled;
    }

    protected boolean handlePointerDragged(int x, int y)
    {
        // A drag of more than 20 pixels vertically from the start point is left to the inherited
        // scrolling.
        if (dragging && Math.abs(getPointerY() - pointerStartY) > 20) {
            return super.handlePointerDragged(x, y);
        }
        if (pendingSelect) {
            pendingSelect = false;
            // The first drag after a press is treated as a release. If that is not handled, the
            // scroll bar gets it, and then a hit on the focused item becomes a fire.
            boolean handled = handlePointerReleased(x, y);
            if (!handled) {
                ScrollBar scroll = this.scrollBar;
                if (scroll != null)
                    handled = scroll.handlePointerDragged(x, y - scrollOffset);
                int relativeX = x;
                if (scroll != null)
                    relativeX -= scroll.itemWidth;
                if (!handled && hitItem(relativeX - contentX, y - scrollOffset - contentY, focusedItem))
                    handled = handleFire(0, Canvas.FIRE);
            }
            if (handled)
                return true;
        }
        return super.handlePointerDragged(x, y);
    }

    public void setDefaultCommand(Command command)
    {
        // Type 2 drops Mark; the other types drop Commands.DEFAULT and any earlier default before
        // the new one is added, leaving one default command.
        if (choiceType == 2) {
            removeCommand(MARK_COMMAND);
        } else {
            removeCommand(Commands.DEFAULT);
            if (defaultCommand != null) {
                removeCommand(defaultCommand);
            }
        }
        addCommand(command);
        defaultCommand = command;
        primaryCommand = command;
        // The group listens to itself, so its own commands reach handleCommand through onCommand.
        commandListener = this;
    }

    public void show(DisplayHost host, boolean applyStyle)
    {
        super.show(host, applyStyle);

        // Only type 1 without a scroll bar gets Commands.DEFAULT as its default command when
        // shown.
        if (choiceType != 2) {
            if (choiceType == 1) {
                if (scrollBar == null)
                    setDefaultCommand(Commands.DEFAULT);
            }
        }

        commandListener = this;
        applyStyle(host, true);
    }

    public void onCommand(Command command, Displayable source)
    {
        // Only commands from the group itself or one of its items are handled.
        if (source == this || items.contains(source)) {
            handleCommand(command);
        }
    }

    protected boolean handleCommand(Command command)
    {
        if (command == Commands.DEFAULT || command == MARK_COMMAND || command == defaultCommand) {
            // Select commands act on the focused index and report unhandled in popup mode. With no
            // focused index they fall through to the inherited handler.
            if (index != -1) {
                setSelected(index, true);
                if (choiceType != 3)
                    fireSelection();
                return !popupMode;
            }
        } else if (command == UNMARK_COMMAND) {
            if (index != -1) {
                // In single mode setSelected ignores false, yet fireSelection still runs for types
                // other than 3.
                setSelected(index, false);
                if (choiceType != 3)
                    fireSelection();
                return true;
            }
        } else if (itemListener != null && itemListener != this) {
            itemListener.onCommand(command, this);
            return true;
        }

        return super.handleCommand(command);
    }

    public void setItemListener(CommandListener2 listener)
    {
        itemListener = listener;
    }
}
