/*
 * Holds global look-and-feel state: fonts, shared paint components and decorations, style fields,
 * a name-keyed style registry, an image cache, and application-wide references such as the screen
 * manager and commands. Loading the class runs StyleInitializer.initStyles and registerStyles,
 * then builds focusedStyle and the OK and Cancel commands; the final style aliases declared after
 * that block are set afterwards in textual order. getStyle resolves a component's style from its
 * screen, parent and own class through the registry, storing resolved results back into it, and
 * clearCaches empties the image cache and resets every registered style.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class Theme {

	/**
	 * Loads an image, returning a cached one if present.
	 * 
	 * @param name The path of the image resource, also the cache key.
	 * @param group Not used.
	 * @param singlet Whether the loaded image is put into the cache.
	 */
	public static Image loadImage(String name, Object group, boolean singlet) throws IOException {
		Image result = null;

		// The cache is checked whatever singlet is, so an image cached by an earlier singlet call
		// is returned even when singlet is false; non-singlet loads create a new Image on each
		// call.
		if (imageCache != null) {
			result = (Image) imageCache.get(name);

			if (result != null) {
				return result;
			}
		}

		result = null;
		// Image.createImage throws IOException when the resource cannot be loaded, before anything
		// is cached.
		result = Image.createImage(name);

		if (singlet) {
			if (imageCache == null) {
				// The cache is created lazily on the first singlet load.
				imageCache = new Hashtable();
			}
			imageCache.put(name, result);
		}

		return result;
	}

	/**
	 * Retrieves the style to draw a component with. Keys combined from the screen and the parents are cached.
	 * 
	 * @param component The component that needs to be drawn.
	 * @return The component style to use for drawing.
	 */
	public static DisplayHost getStyle(Displayable component) {

		// Components not on a screen get defaultStyle without any lookup or caching.
		if (component.screen == null) {
			return defaultStyle;
		}

		String elementId = component.styleClass;
		String parentId = component.screen.styleId;
		DisplayHost style = null;

        // stays null for components nested deeper than one parent
        String compoundKey = null;

		StringBuffer buf = new StringBuffer();
		buf.append(parentId);

		// Example without a parent: screen styleId "main" and styleClass "button" try
		// "main>button", then "main button"; if both miss, the fallback below tries "button", then
		// defaultStyle. The result is stored under "main>button", so the next call returns at the
		// first lookup.
		if (component.parent == null) {
			// component has no parent
			buf.append('>');
			buf.append(elementId);
            compoundKey = buf.toString();
            style = (DisplayHost) styleRegistry.get(compoundKey);

			if (style != null) {
				return style;
			} else {
				style = (DisplayHost) styleRegistry.get(parentId + ' ' + elementId);
			}
		} else if (component.parent.parent == null) {
			// With exactly one parent, the parent's styleClass, or its getStyleName when that is
			// null, forms "main>box>button"; then "main button", "main*button", "box>button" and
			// "box button" are tried in that order.
			String grandParentId;
			Displayable parent = component.parent;
			grandParentId = parent.styleClass;
			if (grandParentId == null) {
				grandParentId = parent.getStyleName();
			}

			buf.append('>');
			buf.append(grandParentId);
			buf.append('>');
			buf.append(elementId);
            compoundKey = buf.toString();
			style = (DisplayHost) styleRegistry.get(compoundKey);

			if (style != null) {
				return style;
			} else {
				style = (DisplayHost) styleRegistry.get(parentId + ' ' + elementId);
				if (style == null) {
					style = (DisplayHost) styleRegistry.get(parentId + '*' + elementId);
					if (style == null) {
						style = (DisplayHost) styleRegistry.get(grandParentId + '>' + elementId);
						if (style == null) {
							style = (DisplayHost) styleRegistry.get(grandParentId + ' ' + elementId);
						}
					}
				}
			}
		}

		// Deeper components reach here with style and compoundKey still null, so they only try
		// their own styleClass and defaultStyle and are never cached.
		if (style == null) {
			if (elementId != null) {
				style = (DisplayHost) styleRegistry.get(elementId);
			}

			if (style == null) {
				style = defaultStyle;
			}
		}

		// Hashtable rejects null values, so a null defaultStyle is returned uncached; once a
		// fallback is cached under this key, it is returned even if a more specific style is
		// registered later.
		if (compoundKey != null && style != null) {
			styleRegistry.put(compoundKey, style);
		}

		return style;
	}

	/**
	 * Gets the style registered for the screen.
	 */
	public static DisplayHost getStyle(GuideEvent displayable) {
		// styleId must not be null, because Hashtable.get throws NullPointerException for a null
		// key.
		DisplayHost style = (DisplayHost) styleRegistry.get(displayable.styleId);
		// Screens without a registered style fall back to defaultStyle.
		return style != null ? style : defaultStyle;
	}

	/**
	 * Clears the image cache and resets all registered styles.
	 */
	public static void clearCaches() {
		if (imageCache != null) {
			imageCache.clear();
		}

		// Compound-key entries stay in the registry and can refer to the same object as a named
		// entry, so such a style is reset once per key it is stored under.
		for (Enumeration e = styleRegistry.elements(); e.hasMoreElements();) {
			DisplayHost style = (DisplayHost) e.nextElement();
			style.reset();
		}
	}

	private Theme() {
	}

	/**
	 * 
	 * Cached images.
	 * 
	 */
	protected static Hashtable imageCache;

	/**
	 * Every font here except fontLargeTitle is a small system-face font, plain or bold.
	 */
	public static final Font fontSmallPlain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static final Font fontSmallBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public static final Font fontMediumBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public static final Font fontMediumPlain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static final Font fontLargeTitle = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	public static final Font fontLabelPlain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static final Font fontLabelBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public static final Font fontHeadingBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public static final Font fontSubheadingBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public static final Font fontCaptionPlain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static final Font fontCaptionBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public static final Font fontNoteBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public static final Font fontFooterBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * Single shared instances: every style that uses one of these paints with the same object.
	 */
	public static final Component greyFillRect = new RectItem(new Color(0xA9BFD6, false));

	public static final Component gradientGreyBlue = new GradientBar(0xA9BFD6, 0x597895, 0, 20, 90, true);

	public static final Component gradientBlueGrey = new GradientBar(0x597895, 0xA9BFD6, 0, 20, 90, true);

	public static final Component blueFillRect = new RectItem(new Color(0x597895, false));

	public static final Component puffedWhiteRect = new RoundRectItem(0xffffff, 9, 9);

	public static final Component whiteFillRect = new RectItem(new Color(0xFFFFFF, false));

	/**
	 * Color 0x000000 has no alpha bits, so HorizontalRule's translucent flag is false and it
	 * paints one opaque line along the area's bottom row; blueLineRect takes the same path.
	 */
	public static final AbstractRegion blackLineRect = new HorizontalRule(0x000000, 1);

	public static final AbstractRegion dottedLineRect = new Border(0x000000, 1, 9, 9);

	public static final AbstractRegion blueLineRect = new HorizontalRule(0x597895, 1);

	public static final AbstractRegion menuBarLineRect = new LineRegion(0x000000, 1);

	/**
	 * Both are null, so a style given them has no background or decoration object at all.
	 */
	public static final Component emptyBackground = null;

	public static final AbstractRegion emptyDecoration = null;

	/**
	 * defaultStyle is the fallback for every failed lookup in getStyle.
	 */
	public static DisplayHost defaultStyle;
	/**
	 * Nothing in this class assigns these fields; the final aliases near the end copy whatever
	 * they hold once the StyleInitializer calls in the static block have run.
	 */
	public static DisplayHost splashStyle;
	public static DisplayHost styleSlot3;
	public static DisplayHost styleSlot4;
	public static DisplayHost calendarWeekdayStyle;
	public static DisplayHost styleSlot6;
	public static DisplayHost styleSlot7;
	public static DisplayHost styleSlot8;
	public static DisplayHost styleSlot9;
	public static DisplayHost globalAlertContainerInsideStyle;
	public static DisplayHost styleSlot11;
	public static DisplayHost styleSlot12;
	public static DisplayHost styleSlot13;
	public static DisplayHost styleSlot14;
	public static DisplayHost styleSlot15;
	public static DisplayHost defaultTableStyle;
	public static DisplayHost styleSlot17;
	public static DisplayHost styleSlot18;
	public static DisplayHost imageStyle;
	public static DisplayHost styleSlot20;
	public static DisplayHost styleSlot21;
	public static DisplayHost styleSlot22;
	public static DisplayHost styleSlot23;
	public static DisplayHost styleSlot24;
	public static DisplayHost styleSlot25;
	public static DisplayHost styleSlot26;
	public static DisplayHost styleSlot27;
	public static DisplayHost styleSlot28;
	public static DisplayHost styleSlot29;
	public static DisplayHost styleSlot30;
	public static DisplayHost titleStyle;
	public static DisplayHost styleSlot32;
	public static DisplayHost styleSlot33;
	public static DisplayHost styleSlot34;
	public static DisplayHost styleSlot35;
	public static DisplayHost styleSlot36;
	public static DisplayHost ipTitleStyle;
	public static DisplayHost styleSlot38;
	public static DisplayHost styleSlot39;
	public static DisplayHost styleSlot40;
	public static DisplayHost styleSlot41;
	public static DisplayHost calendarFormStyle;
	public static DisplayHost styleSlot43;
	public static DisplayHost styleSlot44;
	public static DisplayHost styleSlot45;
	public static DisplayHost styleSlot46;
	public static DisplayHost styleSlot47;
	public static DisplayHost styleSlot48;
	public static DisplayHost styleSlot49;
	public static DisplayHost styleSlot50;
	public static DisplayHost styleSlot51;
	public static DisplayHost styleSlot52;
	public static DisplayHost styleSlot53;
	public static DisplayHost styleSlot54;
	public static DisplayHost styleSlot55;
	public static DisplayHost styleSlot56;
	public static DisplayHost styleSlot57;
	public static DisplayHost styleSlot58;
	public static DisplayHost styleSlot59;
	public static DisplayHost styleSlot60;
	public static DisplayHost styleSlot61;
	public static DisplayHost styleSlot62;
	public static DisplayHost styleSlot63;
	public static DisplayHost styleSlot64;
	public static DisplayHost styleSlot65;
	public static DisplayHost styleSlot66;
	public static DisplayHost styleSlot67;
	public static DisplayHost styleSlot68;
	public static DisplayHost styleSlot69;
	public static DisplayHost styleSlot70;
	public static DisplayHost styleSlot71;
	public static DisplayHost styleSlot72;
	public static DisplayHost styleSlot73;
	public static DisplayHost styleSlot74;
	public static DisplayHost styleSlot75;
	public static DisplayHost styleSlot76;
	public static DisplayHost styleSlot77;
	public static DisplayHost styleSlot78;
	public static DisplayHost styleSlot79;
	public static DisplayHost styleSlot80;
	public static DisplayHost styleSlot81;
	public static DisplayHost styleSlot82;
	public static DisplayHost styleSlot83;
	public static DisplayHost styleSlot84;
	public static DisplayHost styleSlot85;
	public static DisplayHost styleSlot86;
	public static DisplayHost mainStringItemStyle;
	public static DisplayHost actNameInContainerStyle;
	public static DisplayHost styleSlot89;
	public static DisplayHost styleSlot90;
	public static DisplayHost styleSlot91;
	public static DisplayHost styleSlot92;
	public static DisplayHost styleSlot93;
	public static DisplayHost styleSlot94;
	public static DisplayHost calendarDayStyle;
	public static DisplayHost webContentItemStyle;
	public static DisplayHost styleSlot97;
	public static DisplayHost calendarCurrentDayStyle;
	public static DisplayHost styleSlot99;
	public static DisplayHost styleSlot100;
	public static DisplayHost searchTextFieldStyle;
	public static DisplayHost styleSlot102;
	public static DisplayHost styleSlot103;
	public static DisplayHost calendarStyle;
	public static DisplayHost styleSlot105;
	public static DisplayHost calendarDayInactiveStyle;
	public static DisplayHost styleSlot107;
	public static DisplayHost centeredCellStyle;
	public static DisplayHost simpleContentItemStyle;
	public static DisplayHost styleSlot110;
	public static DisplayHost styleSlot111;
	public static DisplayHost mainListItemStyle;
	public static DisplayHost styleSlot113;

	
	/**
	 * Styles by name, plus cached lookups by combined key.
	 */
	protected static final Hashtable styleRegistry = new Hashtable(112);

	/**
	 * Built directly in the static block rather than fetched from the registry by name.
	 */
	public static DisplayHost focusedStyle;

	public static GuideEvent currentScreen;

	/**
	 * AlertScreen reads and switches the current screen through this field; nothing in this class
	 * assigns it, so it must be set before an alert is shown.
	 */
	public static ScreenSize screenManager;

	public static MIDlet midlet;

	public static Navigator navigator;

	/**
	 * Reading these from another class triggers Theme's static initialization first; AlertScreen
	 * copies okCommand into its own constant and re-adds it when its last added command is
	 * removed.
	 */
	public static Command okCommand;
    public static Command cancelCommand;

	static {
		// These two calls run first, so the alias fields below read the style slots as these calls
		// leave them.
		StyleInitializer.initStyles();
		StyleInitializer.registerStyles();
		focusedStyle = new DisplayHost("focused", 0, new RectItem(0),
				null, new short[] {
					-17,
				}, new Object[] {
					new Color(0xFFFFFF, false),
				});
		okCommand = new Command("OK", Command.OK, 2);
		cancelCommand = new Command("Cancel", Command.CANCEL, 3);
	}

	/**
	 * Each alias copies the slot's value at class initialization: tabBarStyle keeps the object
	 * styleSlot39 held then, and a later assignment to styleSlot39 does not change it. Declaring
	 * these above the static block would copy values before StyleInitializer runs.
	 */
	public static final DisplayHost tabBarStyle = styleSlot39;
	public static final DisplayHost detailScreenStyle = styleSlot111;
	public static final DisplayHost colorBarStyle = styleSlot35;
	public static final DisplayHost actionItemStyle = styleSlot92;
	public static final DisplayHost detailPanelStyle = styleSlot102;
	public static final DisplayHost artistLabelStyle = styleSlot85;
	public static final DisplayHost timeLabelStyle = styleSlot103;
	public static final DisplayHost locationLabelStyle = styleSlot100;
	public static final DisplayHost locationPanelStyle = styleSlot15;
	public static final DisplayHost detailTextStyle = styleSlot30;
	public static final DisplayHost detailFormStyle = styleSlot28;
	public static final DisplayHost detailViewStyle = styleSlot99;
	public static final DisplayHost messageStyle = splashStyle;

}
