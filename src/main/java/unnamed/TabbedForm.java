package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Tabs are shown in a SegmentBar, and each tab has its own DisplayBase container. Tab 0's
 * container is the form's existing activeTab.
 */
public class TabbedForm extends Form
{
    private final SegmentBar tabBar;
    private final IdentityArrayList tabList;
    private int currentTab;
    private Navigator tabListener;

    public TabbedForm(String title, String[] labels, Image[] images, DisplayHost host)
    {
        super(title, host);

        tabBar = new SegmentBar(labels, images, Theme.tabBarStyle);

        // Without labels the tab count comes from images, so at least one of the two must be
        // non-null.
        int tabCount = (labels != null) ? labels.length : images.length;
        tabList = new IdentityArrayList(tabCount);

        // Tab 0 reuses activeTab. Tabs 1 and up get new containers whose screen is this form.
        tabList.add(activeTab);
        for (int i = 1; i < tabCount; i++) {
            DisplayBase tab = new DisplayBase(false, defaultStyle);
            if (host != null)
                tab.show(host, true);
            tab.screen = this;
            // Every tab shows the one tab bar first, at the same position as in tab 0.
            tab.add(tabBar);
            tabList.add(tab);
        }

        add(tabBar);
    }

    /**
     * Always inserts into tab 0.
     */
    public int insertTab(Displayable displayable, DisplayHost host)
    {
        return insertTabStyled(0, displayable, host);
    }

    public int insertTab(int index, Displayable displayable)
    {
        return insertTabStyled(index, displayable, null);
    }

    public int insertTabStyled(int index, Displayable displayable, DisplayHost host)
    {
        // A DisplayBase placed inside a tab is marked as not standalone.
        if (displayable instanceof DisplayBase)
            ((DisplayBase) displayable).standalone = false;

        if (host != null)
            displayable.applyStyle(host);

        DisplayBase container = (DisplayBase) tabList.get(index);
        container.add(displayable);

        // The returned index is the position inside that tab's container, not across the whole
        // form.
        return container.size() - 1; // index
    }

    public void selectTab(int index)
    {
        switchTab(index, true);
    }

    public void switchTab(int index, boolean notify)
    {
        // only switch if the listener allows leaving the current tab
        if (!canSwitch(currentTab, index))
            return;

        // The outgoing tab is paused only when the switch is visible and that tab is wrapping.
        boolean visible = finishPending();

        if (visible && activeTab.wrapping) {
            activeTab.onHide();
            if (activeTab.hasFocusableItem()) {
                activeTab.setFocus(activeTab.style);
            }
        }

        // The old index is kept for onTabChanged before currentTab is overwritten.
        int prevIndex = currentTab;
        currentTab = index;
        tabBar.select(index);

        // switch to target tab
        DisplayBase tab = (DisplayBase) tabList.get(index);

        activeTab = tab; // this is our new active tab

        if (popupMode != 0) {
            tab.show(popupMode);
        }

        if (!tab.wrapping && scrollPos != 0)
            tab.scrollTo(scrollPos, scrollPos, popupMode);

        if (tab.hasFocusableItem())
            tab.resolveFocus(tab.style, 0);

        // Clears focusIndex and scrollBar on the new tab before it is attached.
        tab.focusIndex = null;
        tab.scrollBar = null;

        // attach current tab
        attachTab(tab);

        // resume if transition was visible
        if (visible) {
            tab.onShow();
            repaint();
        }

        onTabChanged(prevIndex, currentTab);
    }

    protected String getTypeName()
    {
        return "tabbedform";
    }

    protected boolean handleKey(int keyCode, int gameAction)
    {
        // remember selection to restore if we can't leave the current tab
        int selected = activeTab.selectedIndex();
        boolean handled = super.handleKey(keyCode, gameAction);
        int currentSelected = activeTab.selectedIndex();
        // A move within a tab that has a focusable item is undone when the key is a tab key (RIGHT
        // without the 6 key, or LEFT without the 4 key). The key then switches tabs instead.
        if (handled && (currentSelected < selected || gameAction == UP && currentSelected > selected)
            && activeTab.hasFocusableItem()
            && (gameAction == RIGHT && keyCode != KEY_NUM6 || gameAction == LEFT && keyCode != KEY_NUM4)) {
            handled = false;
            activeTab.setFocusIndex(selected);
        }

        if (!handled) {
            // switch to next/prev tab upon left/right keys if we're
            // not at the start/end or the tab bar is wrapping
            int targetTab = currentTab;
            if (gameAction == RIGHT && keyCode != KEY_NUM6) {
                // switch to next tab
                if (tabBar.isWrapping() || currentTab < tabList.getSize() - 1) {
                    targetTab = currentTab + 1;
                    if (targetTab >= tabList.getSize()) {
                        // wrap to first tab
                        targetTab = 0;
                    }
                }
            } else if (gameAction == LEFT && keyCode != KEY_NUM4) {
                // switch to previous tab
                if (tabBar.isWrapping() || currentTab > 0) {
                    targetTab = currentTab - 1;
                    if (targetTab < 0) {
                        // wrap to last tab
                        targetTab = tabList.getSize() - 1;
                    }
                }
            }

            // switch to new tab?
            if (currentTab != targetTab) {
                switchTab(targetTab, true);
                return true;
            }
        }

        return handled;
    }

    protected boolean handlePointerPressed(int x, int y)
    {
        // Hit tests and presses are given coordinates relative to the tab bar's position.
        if (tabBar.hitTest(x - tabBar.posX, y - tabBar.posY)) {
            return tabBar.handlePointerPressed(x - tabBar.posX, y - tabBar.posY);
        }
        return super.handlePointerPressed(x, y);
    }

    protected boolean handlePointerReleased(int x, int y)
    {
        if (tabBar.hitTest(x - tabBar.posX, y - tabBar.posY)) {
            return tabBar.handlePointerReleased(x - tabBar.posX, y - tabBar.posY);
        }
        return super.handlePointerReleased(x, y);
    }

    public int getCurrentTab()
    {
        return currentTab;
    }

    /**
     * Without a listener every switch is allowed.
     */
    public boolean canSwitch(int fromTab, int toTab)
    {
        if (tabListener != null)
            return tabListener.canNavigate(fromTab, toTab);
        return true;
    }

    public void onTabChanged(int fromTab, int toTab)
    {
        if (tabListener != null)
            tabListener.tabChanged(fromTab, toTab);
    }

    public Displayable getActiveItem()
    {
        if (tabBar.focused) {
            return tabBar;
        }
        return super.getActiveItem();
    }

    public void sizeChanged(int width, int height)
    {
        // The size is compared before super.sizeChanged runs. The tab bar is laid out only when
        // the size differs.
        boolean layout = (width != this.width || height != this.height);
        if (layout) {
            tabBar.init(width, width, height);
        }

        super.sizeChanged(width, height);
    }
}
