package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

/**
 * An item with both an icon and text. The text and the icon can have different
 * alignments.
 * 
 */
public class IconTextItem extends TextItem
{
	/** The icon. */
	protected Image icon;

	/**
	 * Where to anchor the icon: Graphics.LEFT, RIGHT, TOP or BOTTOM.
	 */
	protected int iconAnchor = Graphics.LEFT;

	protected int iconHeight;

	protected int iconWidth;

	protected int iconOffsetY;

	/**
	 * Indicates whether the text is visible. This should be set to false if you
	 * wish to use only an icon.
	 */
	protected boolean textVisible = true;

	protected int iconX;

	protected int iconY;

	private Image placeholderIcon;

	private Image previousIcon;

	/**
	 * Creates a new item with text and an icon.
	 * 
	 * @param icon
	 *            the icon to use.
	 */
	public IconTextItem(String text, Image icon)
	{
		this(null, text, icon, null);
	}

	/**
	 * Creates a new item with text and an icon.
	 * 
	 * @param icon
	 *            the icon to use.
	 * @param parameters
	 *            the parameters.
	 */
	public IconTextItem(String text, Image icon, DisplayHost parameters)
	{
		this(null, text, icon, parameters);
	}

	/**
	 * Creates a new item to display.
	 * 
	 * @param title
	 *            the title of the ContentItem to display.
	 * @param icon
	 *            the optional icon to go with it.
	 * @param parameters
	 *            the params.
	 */
	public IconTextItem(String key, String title, Image icon,
		DisplayHost parameters)
	{
		super(key, title, 3, parameters);

		if (icon != null) setIcon(icon);
	}

	protected String getStyleName()
	{
		return "icon";
	}

	/**
	 * Without an icon the item is text only, or zero size when the text is hidden.
	 */
	protected void layout(int firstLineWidth, int availWidth, int availHeight)
	{
		if (icon == null)
		{
			if (textVisible)
			{
				super.layout(firstLineWidth, availWidth, availHeight);
				iconOffsetY = 0;
			}
			else
			{
				contentWidth = 0;
				contentHeight = 0;
			}

			return;
		}

		int w = icon.getWidth();
		int h = icon.getHeight();
		iconWidth = w;
		iconHeight = h;
		int iconYOffset = 0;
		boolean hasText = getText() != null;

		if (iconAnchor == Graphics.LEFT || iconAnchor == Graphics.RIGHT)
		{
			// Place icon to the left or right.

			if (textVisible && hasText)
			{
				// The gap is counted as part of the icon, and the text gets the rest. Width 100,
				// icon 16, gap 4: w = 20 and the text is laid out in 80. If the available width
				// falls to zero or below, the shift is undone.
				w += horizontalGap;
				iconWidth = w;
				firstLineWidth -= w;
				availWidth -= w;

				if (availWidth <= 0) availWidth += w;

				super.layout(firstLineWidth, availWidth, availHeight);
			}
			else
			{
				contentWidth = 0;
				contentHeight = h;
			}

			if (h > contentHeight)
			{
				// Align the text vertically.

				int v = (alignment & Item.LAYOUT_VCENTER);
				if (v == Item.LAYOUT_VCENTER || v == 0)
					iconOffsetY = (h - contentHeight) / 2;
				else if (v == Item.LAYOUT_BOTTOM)
				{
					iconOffsetY = h - contentHeight;
				}
				else
				{
					iconYOffset = iconOffsetY = 0;
				}

				contentHeight = h;
			}
			else if (contentHeight > h)
			{
				// Align the icon vertically.

				iconYOffset = iconOffsetY = 0;
				int v = (alignment & Item.LAYOUT_VCENTER);
				if (v == Item.LAYOUT_VCENTER || v == 0)
					iconYOffset = (contentHeight - h) / 2;
				else if (v == Item.LAYOUT_BOTTOM)
					iconYOffset = (contentHeight - h);
			}
			else
			{
				iconYOffset = iconOffsetY = 0;
			}

			// With fillWidth the text takes the full remaining width before the icon width is
			// added back.
			if (fillWidth && hasText) contentWidth = firstLineWidth;

			contentWidth += w;
		}
		else
		{
			// Place icon on top or bottom.

			if (textVisible && hasText)
			{
				// Icon on top or bottom: the gap is added to the icon height. Content height is
				// text plus icon; content width is the larger of the two.
				h += verticalGap;
				iconHeight = h;
				super.layout(firstLineWidth, availWidth, availHeight);
			}
			else
			{
				contentHeight = 0;
				contentWidth = 0;
			}

			contentHeight += h;
			if (w > contentWidth) contentWidth = w;
		}

		// Position the icon.

		int iconXOffset = 0;
		// A right anchor places the icon after the text. Without text, or when anchored top or
		// bottom, the icon is centered horizontally, and a bottom anchor pushes it below the text.
		if (hasText && iconAnchor == Graphics.RIGHT)
			iconXOffset = contentWidth - w + horizontalGap;
		else if (hasText && iconAnchor == Graphics.LEFT)
			iconXOffset = 0;
		else
		{
			iconXOffset = (contentWidth - w) >> 1;
			if (iconAnchor == Graphics.BOTTOM)
			{
				iconYOffset += (contentHeight - h);
			}
		}

		iconX = iconXOffset;
		iconY = iconYOffset;
	}

	protected void ensureVisible(int width)
	{
		// Centered icons shift by half the spare width; a right-anchored icon is pinned to the
		// right edge.
		if (iconAnchor == Graphics.TOP || iconAnchor == Graphics.BOTTOM || text == null)
		{
			int px = width - contentWidth;
			iconX = iconX + (px / 2);
		}
		else if (iconAnchor == Graphics.RIGHT)
		{
			iconX = width - iconWidth;
		}

		super.ensureVisible(width);
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		if (icon != null)
		{
			g.drawImage(icon, x + iconX, y + iconY, Graphics.TOP | Graphics.LEFT);

			// Moves the text origin past the icon before the text is painted.
			if (iconAnchor == Graphics.LEFT)
			{
				x += iconWidth;
				leftBorder += iconWidth;
				y += iconOffsetY;
			}
			else if (iconAnchor == Graphics.RIGHT)
			{
				rightBorder -= iconWidth;
				y += iconOffsetY;
			}
			else if (iconAnchor == Graphics.TOP)
			{
				y += iconHeight;
			}
		}

		if (textVisible) super.paint(x, y, leftBorder, rightBorder, g);
	}

	public void applyStyle(DisplayHost style)
	{
		Integer v;

		// Style value 7 maps 0 to 4 onto anchors; any other value leaves the anchor unchanged.
		if ((v = style.getInteger(7)) != null)
		{
			switch (v.intValue())
			{
				case 0:
					iconAnchor = Graphics.LEFT;
					break;
				case 1:
					iconAnchor = Graphics.RIGHT;
					break;
				case 2:
					iconAnchor = Graphics.TOP;
					break;
				case 3:
					iconAnchor = Graphics.BOTTOM;
					break;
				case 4:
					iconAnchor = 3;
					break;
			}
		}

		// Instanciate an icon from source.

		String src = style.getString(6);

		if (src != null)
		{
			Displayable c = this;
			Displayable p = parent;

			// Find the parent panel.

			while (p != null && !(p instanceof DisplayBase))
			{
				// Stop at the root of a tree without a panel.

				if (p.parent == null)
				{
					c = p = null;
					break;
				}

				c = p;
				p = p.parent;
			}

			// Resolve and load the image.

			if (p instanceof DisplayBase) src = ((DisplayBase) p).resolveSource(src, c);

			try
			{
				// A failed or null load keeps the current icon.
				Image inst = Theme.loadImage(src, this, true);
				if (inst != null) icon = inst;
			}
			catch (IOException e)
			{
				// Keep the current icon.
			}

		}
		super.applyStyle(style);
	}

	public void applyStyle(DisplayHost style, boolean spec)
	{
		super.applyStyle(style, spec);
	}

	/**
	 * Assigns a new icon to this item.
	 * 
	 * @param icon
	 *            the icon to display.
	 */
	public void setIcon(Image icon)
	{
		setIcon(icon, null);
	}

	/**
	 * Assigns a new icon to this item.
	 * 
	 * @param icon
	 *            the icon to display.
	 * @param parameters
	 *            an optional parameter change.
	 */
	public void setIcon(Image icon, DisplayHost parameters)
	{
		// Same icon with no new parameters is a no-op.
		if (icon == this.icon && (parameters == null || parameters == defaultStyle))
			return;

		if (parameters != null) applyStyle(parameters);

		this.icon = icon;

		// Relayout the item.

		if (isLaidOut() && this.icon != null
			&& (parameters != null || iconWidth != icon.getWidth() || iconHeight != icon
				.getHeight()))
			relayout();
		else if (shown) repaint();
	}

	/**
	 * Changes the anchor in which the icon is drawn.
	 * 
	 * @param iconAnchor
	 *            the anchor at which the icon is drawn.
	 */
	public void setIconAnchor(int iconAnchor)
	{
		this.iconAnchor = iconAnchor;
		relayout(false);
	}

	/**
	 * Restores the icon saved by resolveStyle before applying the parameters.
	 */

	protected void applyParams(DisplayHost params)
	{
		// reset previous icon, then applystyle for this UI-Element.
		if (previousIcon != null) setIcon(previousIcon);

		super.applyParams(params);
	}

	protected DisplayHost resolveStyle(DisplayHost params, int index)
	{
		// Swap in the placeholder icon, remembering the current one.

		if (placeholderIcon != null && icon != placeholderIcon)
		{
			previousIcon = icon;
			setIcon(placeholderIcon);
		}

		return super.resolveStyle(params, index);
	}

	/** {@inheritDoc} */
	public int[] getPixels(boolean absolute, int index)
	{
		// Fast path when the item is exactly icon size or has a 1-pixel border on each side. Icon
		// 10x10, item 12x12: offset = 1 + 12 = 13 skips the top row and the left column.
		if (rgbData == null && rgbSource == null
			&& (itemWidth == iconWidth || itemWidth == iconWidth + 2 * 1)
			&& (itemHeight == iconHeight || itemHeight == iconHeight + 2 * 1)
			&& icon != null)
		{
			int[] rgb = new int[itemWidth * itemHeight];
			int offset = 0;

			if (itemWidth > iconWidth) offset = 1;
			if (itemHeight > iconHeight) offset += itemWidth;

			icon.getRGB(rgb, offset, itemWidth, 0, 0, iconWidth, iconHeight);
			return rgb;
		}
		else
			return super.getPixels(absolute, index);
	}
}
