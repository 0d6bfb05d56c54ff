package unnamed;

/**
 * A TextItem that keeps the default style when no style was assigned and
 * applies it in place of the given parameters.
 */
public class DefaultTextItem extends TextItem
{
	DisplayHost style;

	public DefaultTextItem(String text, String source)
	{
		super(text, source, null);
	}

	public DefaultTextItem(String text, String source, DisplayHost parameters)
	{
		super(text, source, parameters);
	}

	protected DisplayHost resolveStyle(DisplayHost parameters, int index)
	{
		// Falls back to the default style only when no style was assigned and none is stored yet.
		if (!styleAssigned && style == null) style = defaultStyle;
		return super.resolveStyle(parameters, index);
	}

	/**
	 * Ignores the given parameters and applies the stored style, which is null until resolveStyle
	 * has run.
	 */
	public void applyParams(DisplayHost parameters)
	{
		super.applyParams(style);
	}
}
