/*
 * Paints a vertical color gradient one horizontal line per pixel row, between two colors. Optional
 * start and end Dimensions bound the band of rows that take the gradient; without them the whole
 * height is used. The color array is computed on the first paint and again only when the height
 * changes, and readFrom and writeTo save and restore every field, the cached array included.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class GradientBar
    extends Component
{
    private Dimension startEntry;
    private Dimension endEntry;
    private int startIndex;
    private int endIndex;
    /**
     * Cache of one color per gradient row, valid for the height held in cachedLength.
     */
    private int[] gradientColors;
    private int cachedLength;
    private int strokeStyle;
    private int startColor;
    private int endColor;

    public GradientBar(int fromColor, int toColor, int stroke, int start, int end, boolean percent)
    {
        this(fromColor, toColor, stroke, new Dimension(start, percent), new Dimension(end, percent));
    }

    /**
     * Start and end are kept only if both are given and give different values at 100; otherwise
     * startEntry stays null and the gradient spans the full height.
     */
    public GradientBar(int fromColor, int toColor, int stroke, Dimension start, Dimension end)
    {
        startColor = fromColor;
        endColor = toColor;
        strokeStyle = stroke;
        if (start != null
                && end != null)
        {
            if (start.getValue(100) != end.getValue(100))
            {
                startEntry = start;

                // the end must not lie before the start
                if (end.getValue(100) < start.getValue(100))
                {
                    // An end that lies before the start is replaced by a fixed 100 percent
                    // Dimension.
                    end = new Dimension(100, true);
                }
                endEntry = end;
            }
        }
    }

    // draws one line per row; rows between start and end get the gradient colors
    public void drawRegion(int x, int y, int width, int height, Graphics g)
    {
        if (height <= 0)
        {
            return;
        }
        g.setStrokeStyle(strokeStyle);
        // first and last come from the last computation and stay valid while the height does not
        // change.
        int first = startIndex;
        int last = endIndex;
        if (gradientColors == null
                || cachedLength != height)
        {
            int steps = height;
            if (startEntry != null)
            {
                startIndex = startEntry.getValue(height);
                endIndex = endEntry.getValue(height);
                // Example: if start gives 20 and end gives 60 for this height, 40 colors are
                // built. Rows 0 to 19 are drawn in startColor, rows 20 to 59 take colors 0 to 39,
                // and later rows keep the last color.
                steps = endIndex - startIndex;
                first = startIndex;
                last = endIndex;
            }
            else
            {
                endIndex = height;
                last = endIndex;
            }

            gradientColors = ColorUtil.getGradient(startColor, endColor, steps);
            cachedLength = height;
        }

        // Lowered so that drawLine, which includes both end points, covers exactly width pixels.
        width--;
        g.setColor(startColor);
        for (int row = 0; row < height; row++)
        {
            if (row >= first
                    && row < last)
            {
                g.setColor(gradientColors[row - first]);
            }
            g.drawLine(x, y, x + width, y);
            y++;
        }
        // The stroke is set back to solid so later drawing does not inherit strokeStyle.
        g.setStrokeStyle(Graphics.SOLID);
    }

    /**
     * Leaves every field at its default until readFrom fills it.
     */
    public GradientBar() {
    }

    /**
     * The read order must match writeTo field for field.
     */
    public void readFrom(DataInputStream in)
            throws IOException {
        super.readFrom(in);

        endColor = in.readInt();
        endEntry = (Dimension) Serializer.read(in);
        endIndex = in.readInt();

        Integer cacheVal = null;
        // A false flag means no color cache was saved, so gradientColors stays as it is and is
        // rebuilt on the next paint.
        if (in.readBoolean()) {
            cacheVal = new Integer(in.readInt());
            gradientColors = new int[cacheVal.intValue()];
            for (int i = 0; i < cacheVal.intValue(); i++) {
                gradientColors[i] = in.readInt();
            }
        }
        cachedLength = in.readInt();

        startEntry = (Dimension) Serializer.read(in);


        startIndex = in.readInt();
        strokeStyle = in.readInt();
        startColor = in.readInt();
    }

    public void writeTo(DataOutputStream out)
            throws IOException
    {
        super.writeTo(out);
        out.writeInt(endColor);
        Serializer.write(endEntry, out);
        out.writeInt(endIndex);
        // The cache is written as a presence flag, then its length, then each color, matching what
        // readFrom expects.
        if (gradientColors != null) {
            out.writeBoolean(true);
            Integer integer = new Integer(gradientColors.length);
            out.writeInt(integer.intValue());
            for (int i = 0; i < integer.intValue(); i++) {
                out.writeInt(gradientColors[i]);
            }
        } else {
            out.writeBoolean(false);
        }
        out.writeInt(cachedLength);
        Serializer.write(startEntry, out);
        out.writeInt(startIndex);
        out.writeInt(strokeStyle);
        out.writeInt(startColor);
    }

}
