/*
 * A list item that can draw a radio or checkbox icon to the left of the inherited text layout. The
 * type code given to the constructor decides whether there is an icon (1 radio, 2 checkbox) and
 * which style name applies. applyStyle may load radio icons named by the style, and layout falls
 * back to small drawn icons, reserves their width plus horizontalGap, and lines up icon and text
 * vertically. paint draws the current image at those offsets and passes the shifted position to
 * the inherited paint, while setSelected swaps the image without a new layout.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CheckBoxItem extends IconTextItem {
  // Shared radio images
  private static Image radioSelectedImage;
  /**
   * Drawn icons are static and shared by every instance, in the iconColor of whichever item draws
   * them first.
   */
  private static Image radioUnselectedImage;
  
  // Shared checkbox images
  private static Image checkSelectedImage;
  private static Image checkUnselectedImage;

  /**
   * Chooses the drawn checkbox icons over the drawn radio icons.
   */
  private boolean isCheckbox;

  /**
   * Per-item images, either loaded from the style or taken from the shared drawn ones; null until
   * applyStyle or layout sets them.
   */
  private Image selectedImage;
  private Image unselectedImage;

  public boolean selected;

  private Image image;
  /**
   * iconWidth already includes horizontalGap, so paint can shift the text by it directly.
   */
  private int iconWidth, textYOffset;

  public boolean hasIcon;
  
  private int typ;
  private int iconColor;

  /**
   * Set when the style names "none", so layout does not fetch a drawn default for that state.
   */
  private boolean noUnselected;
  private boolean noSelected;

  /**
   * Vertical shift of the icon inside the item, set by layout when the text is taller than the
   * icon.
   */
  private int iconYOffset;

  /**
   * Creates a new checkboxitem with a text label, an optional image and given model
   * 
   */
  public CheckBoxItem(String label_, Image image_, int typ_, DisplayHost style_) {
    super(label_, image_, style_);

    typ = typ_;
    // Only types 1 and 2 reserve an icon column; type 2 also switches to checkbox drawing.
    hasIcon = ((typ == 1) || (typ == 2));
    isCheckbox = (typ == 2);
    itemType = 3;
  }

  /**
   * Maps the type code to a style name: 1 radiobox, 2 checkbox, 3 listitem, any other value popup.
   */
  protected String getStyleName() {
    if (typ == 1)
      return "radiobox";
    else if (typ == 2)
      return "checkbox";
    else if (typ == 3)
      return "listitem";
    else
      return "popup";
  }

  /**
   * Example: with 12-pixel icons and horizontalGap 4, the text is laid out 16 pixels narrower and
   * contentWidth then grows by 16. Text 8 high beside a 12-high icon with TOP|BOTTOM alignment
   * gives textYOffset 2 and contentHeight 12; text 20 high with BOTTOM alignment gives iconYOffset
   * 8.
   */
  protected void layout(int firstLineWidth, int availWidth, int availHeight) {
    if (!hasIcon) {
      layoutBase(firstLineWidth, availWidth, availHeight);
      return;
    }

    if ((selectedImage == null) && (!noSelected))
      selectedImage = getSelectedIcon();
    if ((unselectedImage == null) && (!noUnselected))
      unselectedImage = getUnselectedIcon();

    int iconWidth = (selectedImage == null) ? 0 : selectedImage.getWidth();
    if ((!noUnselected) && (unselectedImage.getWidth() > iconWidth))
      iconWidth = unselectedImage.getWidth();
    
    // The local iconWidth shadows the field; the sum with the gap is kept in the field for paint.
    int totalWidth = this.iconWidth = iconWidth + horizontalGap;
    
    int iconHeight = (selectedImage == null) ? 0 : selectedImage.getHeight();
    if ((!noUnselected) && (unselectedImage.getHeight() > iconHeight))
      iconHeight = unselectedImage.getHeight();

    layoutBase(firstLineWidth - totalWidth, availWidth - totalWidth, availHeight);
    contentWidth += totalWidth;

    // vertical adjust text
    if (contentHeight < iconHeight) {
      iconYOffset = 0;
      if ((alignment & (Graphics.TOP | Graphics.BOTTOM)) == (Graphics.TOP | Graphics.BOTTOM))
        textYOffset = (iconHeight - contentHeight) / 2;
      else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM)
        textYOffset = iconHeight - contentHeight;
      else
        textYOffset = 0;

      contentHeight = iconHeight;
    }
    else {
      if ((alignment & (Graphics.TOP | Graphics.BOTTOM)) == (Graphics.TOP | Graphics.BOTTOM))
        iconYOffset = (contentHeight - iconHeight) / 2;
      else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM)
        iconYOffset = contentHeight - iconHeight;
      else
        iconYOffset = 0;

      textYOffset = 0;
    }

    // Picks the image for the current state now that both images are known.
    if(selected)
    	image = selectedImage;
    else
    	image = unselectedImage;
    
  }

  /**
   * Runs the inherited text layout; layout calls it with widths already reduced by the icon
   * column.
   */
  protected void layoutBase(int firstLineWidth, int availWidth, int availHeight) {
    super.layout(firstLineWidth, availWidth, availHeight);
  }

  /**
   * Draws the shared image once on first use. Checkbox: a 12 by 12 double border crossed by both
   * diagonals; radio: a filled square holding a white disc with a centred dot.
   */
  private Image getSelectedIcon() {
    if (isCheckbox) {
      if (checkSelectedImage == null) {
        checkSelectedImage = Image.createImage(12, 12);
        Graphics g = checkSelectedImage.getGraphics();
        g.setColor(iconColor);
        g.drawRect(0, 0, 11, 11);
        g.drawRect(1, 1, 9, 9);
        g.drawLine(0, 0, 11, 11);
        g.drawLine(11, 0, 0, 11);
      }
      return checkSelectedImage;
    }
    else {
      if (radioSelectedImage == null) {
        radioSelectedImage = Image.createImage(11, 11);
        Graphics g = radioSelectedImage.getGraphics();
        g.setColor(iconColor);
        g.fillRect(0, 0, 12, 12);
        g.setColor(0xFFFFFF);
        g.fillArc(1, 1, 9, 9, 0, 360);
        g.setColor(iconColor);
        g.fillArc(3, 3, 5, 5, 0, 360);
      }
      return radioSelectedImage;
    }
  }

  /**
   * Same drawings as the selected icons, without the diagonals or the centre dot.
   */
  private Image getUnselectedIcon() {
    if (isCheckbox) {
      if (checkUnselectedImage == null) {
        checkUnselectedImage = Image.createImage(12, 12);
        Graphics g = checkUnselectedImage.getGraphics();
        g.setColor(iconColor);
        g.drawRect(0, 0, 11, 11);
        g.drawRect(1, 1, 9, 9);
      }
      return checkUnselectedImage;
    }
    else {
      if (radioUnselectedImage == null) {
        radioUnselectedImage = Image.createImage(11, 11);
        Graphics g = radioUnselectedImage.getGraphics();
        g.setColor(iconColor);
        g.fillRect(0, 0, 12, 12);
        g.setColor(0xFFFFFF);
        g.fillArc(1, 1, 9, 9, 0, 360);
      }
      return radioUnselectedImage;
    }
  }

  /**
   * The icon sits at the left edge; the text moves right by iconWidth and down by textYOffset, and
   * leftBorder moves too so wrapped lines also start after the icon.
   */
  public void paint(int paintX, int paintY, int leftBorder, int rightBorder, Graphics g) {
    if (hasIcon) {
      int x = paintX,
          y = paintY + iconYOffset;

      paintX += iconWidth;
      leftBorder += iconWidth;

      if (image != null)
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);

      paintY += textYOffset;
    }

    paintContent(paintX, paintY, leftBorder, rightBorder, g);
  }
  
  protected void paintContent(int paintX, int paintY,
          int leftBorder, int rightBorder, Graphics g) {
    super.paint(paintX, paintY, leftBorder, rightBorder, g);
  }

  /**
   * Radio icons come from style keys 11 and 12, falling back to the parent's style when the item's
   * own style has no value; "none" turns the default icon for that state off.
   */
  public void applyStyle(DisplayHost style_) {
    super.applyStyle(style_);
    if (hasIcon) {
      DisplayHost currentStyle = null;

      if (parent != null)
        currentStyle = parent.style;

      if (typ == 1) {
        String selected = style_.getString(11);
        if ((selected == null) && (currentStyle != null))
          selected = currentStyle.getString(11);
        if ("none".equals(selected))
          noSelected = true;
        else
          loadIcon(selected, false);
      }
      if (typ == 1) {
        String unselected = style_.getString(12);
        if ((unselected == null) && (currentStyle != null))
          unselected = currentStyle.getString(12);
        if ("none".equals(unselected))
          noUnselected = true;
        else
          loadIcon(unselected, true);
      }
      iconColor = style_.getColor();
    }
  }

  /**
   * A null name leaves the image unchanged, and an IOException also keeps the image already held.
   */
  private void loadIcon(String value, boolean isUnselect) {
    if (value == null) return;
    try {
        if (isUnselect) {
			unselectedImage = Theme.loadImage(value, this, true);
		} else 
			selectedImage = Theme.loadImage(value, this, true);
		
      } catch (IOException ex) {
      }
    
  }

  /**
   * Returns early when the state is unchanged; no new layout is needed because layout already
   * reserved the larger of the two icons.
   */
  public void setSelected(boolean select) {
    if (select == selected) return;

    selected = select;
    if (selected)
      image = selectedImage;
    else
      image = unselectedImage;
  }

}
