/*
 * Reads attributes from an XmlNode and falls back when one is missing: "" for strings and -1 for
 * numbers, so a stored -1 cannot be told apart from an absent one. Text that cannot be parsed
 * throws NumberFormatException.
 */
package unnamed;

public class SettingsHelper {

    /**
     * validate xml and return value
     */
    protected static String getString(XmlNode node, String name) {
        if (node.getAttribute(name) == null) {
            return "";
        }

        return node.getAttribute(name);
    }

    /**
     * validate xml and return value
     */
    protected static int getInt(XmlNode node, String name) {
        if (node.getAttribute(name) == null) {
            return -1;
        }
        // Text such as "12a" makes Integer.valueOf throw NumberFormatException, which reaches the
        // caller.
        return Integer.valueOf(node.getAttribute(name)).intValue();
    }

    /**
     * validate xml and return value
     */
    protected static double getDouble(XmlNode node, String name) {
        if (node.getAttribute(name) == null) {
            return -1;
        }
        return Double.valueOf(node.getAttribute(name)).doubleValue();
    }

    /**
     * validate xml and return value
     */
    protected static int getLong(XmlNode node, String name) {
        if (node.getAttribute(name) == null) {
            return -1;
        }

        // The timestamp from parseTimestamp is narrowed to int by the cast.
        return (int) TimeUtil.parseTimestamp(node.getAttribute(name));
    }

}
