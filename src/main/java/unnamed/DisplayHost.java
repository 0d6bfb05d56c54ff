package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A named style: layout bits, background and border decorations, and values by numeric key.
 * Styles are built while Theme initializes, so the constructor must not read Theme.
 */
public class DisplayHost {

	public String name;
	public int layout;
	public Component background;
	public AbstractRegion border;
	private short[] keys;
	private Object[] values;
	private Font font;

	/**
	 * keys[i] is paired with values[i]; both arrays may be null.
	 */
	public DisplayHost(String name, int layout, Component background, AbstractRegion border, short[] keys, Object[] values) {
		this.name = name;
		this.layout = layout;
		this.background = background;
		this.border = border;
		this.keys = keys;
		this.values = values;
	}

	/**
	 * @return The value stored under key, or null.
	 */
	public Object getObject(int key) {
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				if (keys[i] == key) {
					return values[i];
				}
			}
		}
		return null;
	}

	public Integer getInteger(int key) {
		return (Integer) getObject(key);
	}

	public Boolean getBoolean(int key) {
		return (Boolean) getObject(key);
	}

	public Color getColorRef(int key) {
		return (Color) getObject(key);
	}

	public String getString(int key) {
		return (String) getObject(key);
	}

	/**
	 * @return The text color (key -17), or black.
	 */
	public int getColor() {
		Color c = getColorRef(-17);
		return c == null ? 0 : c.getRgb();
	}

	/**
	 * @return The font from face (-16), style (-14) and size (-15), or null if none is set.
	 */
	public Font getFont() {
		if (font == null) {
			Integer face = getInteger(-16);
			Integer style = getInteger(-14);
			Integer size = getInteger(-15);
			if (face != null || style != null || size != null) {
				font = Font.getFont(face != null ? face.intValue() : Font.FACE_SYSTEM,
						style != null ? style.intValue() : Font.STYLE_PLAIN,
						size != null ? size.intValue() : Font.SIZE_MEDIUM);
			}
		}
		return font;
	}

	/**
	 * @param deep Whether the key and value arrays are copied too.
	 * @return A copy whose fields can be replaced without touching this style.
	 */
	public DisplayHost copy(boolean deep) {
		short[] k = keys;
		Object[] v = values;
		if (deep && keys != null) {
			k = new short[keys.length];
			System.arraycopy(keys, 0, k, 0, keys.length);
			v = new Object[values.length];
			System.arraycopy(values, 0, v, 0, values.length);
		}
		return new DisplayHost(name, layout, background, border, k, v);
	}

	/**
	 * Drops the cached font and resets the background.
	 */
	public void reset() {
		font = null;
		if (background != null) {
			background.reset();
		}
	}

	public int getFlags() {
		return layout;
	}

	public void setFlags(int flags) {
		layout = flags;
	}
}
