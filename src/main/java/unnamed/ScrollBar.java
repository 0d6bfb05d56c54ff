/*
 * Vertical scrollbar for a container. update turns the viewport height, content height and scroll
 * offset into the thumb's offset and length and reports the width it needs. fade makes the cached
 * pixel data more transparent on each call, and the pointer handlers scroll scrollContainer, by
 * half a page for taps beside the thumb or to a position for drags. update must run first, since
 * the pointer handlers compare contentLength with totalLength.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScrollBar
    extends Displayable
{
    protected boolean active;
    protected int viewportHeight;
    protected boolean visible;
    protected boolean autoScrollEnabled;
    protected int color;
    protected int scrollOffset;
    protected int thumbLength;
    protected int minThumbLength;
    protected Dimension lengthEntry;
    private int alpha;
    private int totalLength;
    private int contentLength;
    private boolean dragging;
    protected boolean pressed;
    private int previousHeight;
    DisplayBase scrollContainer;

    public ScrollBar() {
        super();
        autoScrollEnabled = true;
        minThumbLength = 1;
        alpha = 255;
    }

    public ScrollBar(DisplayHost style) {
        super(style);
        autoScrollEnabled = true;
        minThumbLength = 1;
        alpha = 255;
    }

    /**
     * totalHeight is the viewport height, offset the content height and thumbHeight the
     * container's current y offset. Example: viewport 100, content 400, y offset -200 give a thumb
     * at 200*100/400 = 50 with length 100*100/400 = 25.
     */
    public int update(int width, int totalHeight, int offset, int thumbHeight, int selectionY, int selectionHeight, int focusedIndex, int lastIndex)
    {
        contentLength = offset;
        totalLength = totalHeight;
        // Only content taller than the viewport activates the bar; otherwise it returns width 0.
        if (totalHeight < offset
                && offset != 0)
        {
            int oldOffset = scrollOffset;
            int oldLength = thumbLength;
            active = true;
            viewportHeight = totalHeight;
            offset = -thumbHeight * totalHeight / offset;
            thumbHeight = totalHeight * totalHeight / contentLength;
            // A positive y offset gives a negative position; the overshoot shortens the thumb and
            // the position is pinned at 0. Example: y offset +40 gives -10, so the thumb becomes
            // 15 long at 0.
            if (offset < 0)
            {
                thumbHeight += offset;
                offset = 0;
            }
            scrollOffset = offset;
            if (!isLaidOut()
                    || viewportHeight != previousHeight)
            {
                init(width, width, totalHeight);
            }
            previousHeight = viewportHeight;
            // Any change of position or length drops the pixel cache and restores full opacity.
            if (oldOffset != offset
                    || oldLength != thumbHeight)
            {
                rgbData = null;
                opacity = alpha;
            }
            if (thumbHeight < minThumbLength)
            {
                thumbHeight = minThumbLength;
            }
            else if (thumbHeight < 0)
            {
                thumbHeight = 0;
            }
            thumbLength = thumbHeight;
            return itemWidth;
        }
        else
        {
            active = false;
            return 0;
        }
    }

    public void resetAlpha()
    {
        opacity = alpha;
    }


    /**
     * Each call lowers opacity by 10 and rewrites the alpha byte of every cached pixel, keeping
     * its RGB bits. It works only when the bar is active, visible and has pixel data.
     */
    public boolean fade()
    {
        boolean changed = false;
        int[] rgb = rgbData;
        if (active
                && visible
                && rgb != null
                && opacity > 0)
        {
            opacity -= 10;

            if (opacity <= 0)
            {
                opacity = 0;
            }
            else
            {
                // replace the alpha channel of every pixel
                int alphaMask = opacity << 24;
                for (int i = 0; i < rgb.length; i++)
                {
                    rgb[i] = rgb[i] & 16777215 | alphaMask;
                }
            }

            changed = true;
        }
        return changed | super.fade();
    }

    protected void layout(int firstLineWidth, int availWidth, int availHeight)
    {
        if (lengthEntry != null)
        {
            contentWidth = lengthEntry.getValue(availWidth);
        }
        else
        {
            contentWidth = 2;
        }
        // The bar fills the viewport height minus vertical margins, padding and borders.
        contentHeight = viewportHeight - (marginTop + marginBottom + paddingTop + paddingBottom + getBorderWidthTop() + getBorderWidthBottom());
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        if (!active) {
            return;
        }
        drawBar(x, y, leftBorder, rightBorder, g);
    }

    protected void drawBar(int x, int y, int leftBorder, int rightBorder, Graphics g)
    {
        boolean clipped = false;
        int clipX = 0;
        int clipY = 0;
        int clipWidth = 0;
        int clipHeight = 0;
        // A thumb that runs past contentHeight is clipped to the bar's height, and the old clip is
        // restored after drawing.
        if (scrollOffset + thumbLength > contentHeight)
        {
            clipped = true;
            clipX = g.getClipX();
            clipY = g.getClipY();
            clipWidth = g.getClipWidth();
            clipHeight = g.getClipHeight();
            g.clipRect(clipX, y, clipWidth, contentHeight);
        }
        g.setColor(color);
        g.fillRect(x, y + scrollOffset, contentWidth, thumbLength);
        if (clipped)
        {
            g.setClip(clipX, clipY, clipWidth, clipHeight);
        }
    }

    protected String getStyleName() {
        return "scrollbar";
    }

    public void applyStyle(DisplayHost style) {
        super.applyStyle(style);
        Dimension lengthValue = (Dimension) style.getObject(119);
        if (lengthValue != null)
        {
            lengthEntry = lengthValue;
        }

        Color colorValue = style.getColorRef(120);
        if (colorValue != null)
        {
            color = colorValue.getRgb();
        }

        Dimension opacityValue = (Dimension) style.getObject(31);
        if (opacityValue != null)
        {
            alpha = opacityValue.getValue(255);
        }

        // A full opacity of 255 is stored as 254, and opacity is set to match.
        if (alpha == 255)
        {
            alpha = 254;
            opacity = 254;
        }

        Boolean fadeValue = style.getBoolean(303);
        if (fadeValue != null)
        {
            visible = fadeValue.booleanValue();
        }
    }

    protected boolean handlePointerPressed(int x, int y) {
        pressed = false;
        if (contentLength > totalLength
                && y >= 0
                && y <= totalLength)
        {
            // Presses left of the bar are taken only within itemWidth of it, and never while
            // auto-scroll is off and the bar is active.
            if (!(x < 0
                    && (!autoScrollEnabled
                    && active
                    || x < -itemWidth)))
            {
                pressed = true;
                return true;
            }
            else
            {
                return false;
            }
        } else {
            return false;
        }
    }

    protected boolean handlePointerReleased(int x, int y)
    {
        if (contentLength <= totalLength)
        {
            return false;
        }
        // A release that ends a drag is consumed without a page step.
        if (pressed)
        {
            if (dragging) {
                return true;
            }
            // a press above or below the thumb scrolls by half a page
            int step = 0;
            // Tapping above the thumb scrolls by half the container's available height; tapping
            // below scrolls the same amount the other way.
            if (y < scrollOffset)
            {
                step = scrollContainer.availableHeight / 2;
            }
            else if (y > scrollOffset + thumbLength)
            {
                step = -(scrollContainer.availableHeight / 2);
            }
            if (step != 0)
            {
                scrollContainer.scroll(step);
                return true;
            }
        }
        return false;
    }

    protected boolean handlePointerDragged(int x, int y)
    {
        dragging = false;
        if (contentLength <= totalLength)
        {
            return false;
        }
        if (pressed)
        {
            // Example: content 400, viewport 100, y 50 give 200. The result is clamped to 0
            // through 300 and passed negated as the container's y offset.
            int newOffset = y * contentLength / totalLength;
            if (newOffset < 0)
            {
                newOffset = 0;
            }
            else if (newOffset > contentLength - totalLength)
            {
                newOffset = contentLength - totalLength;
            }

            scrollContainer.setScrollYOffset(-newOffset, false);
            dragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }
}
