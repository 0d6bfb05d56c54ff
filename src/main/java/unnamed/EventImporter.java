package unnamed;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

/**
 * Imports a festival document (UTF-8): its pages go to PageXmlLoader, its locations are stored
 * under "location_" and their id, the event under "event_" and its id, and each of the event's
 * actions under "act_" and its count.
 */
public class EventImporter extends SettingsHelper {

    public static void importEvents(byte[] data) {
        XmlNode root;
        try {
            root = XmlParser.parse(new ByteArrayInputStream(data), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.toString());
        }

        for (int i = 0; i < root.getChildCount(); i++) {
            XmlNode node = root.getChild(i);
            if (node.getTagName().equals("pages")) {
                PageXmlLoader.parseRoot(node);
            } else if (node.getTagName().equals("locations")) {
                for (int j = 0; j < node.getChildCount(); j++) {
                    importLocation(node.getChild(j));
                }
            } else if (node.getTagName().equals("event")) {
                importEvent(node);
            }
        }
    }

    private static void importLocation(XmlNode node) {
        Venue venue = new Venue();
        venue.setName(getString(node, "name"));
        venue.setLabel(getString(node, "label"));
        venue.setColor(getString(node, "color"));
        venue.setLatitude(getDouble(node, "latitude"));
        venue.setLongitude(getDouble(node, "longitude"));
        DataStore.saveIntEntry(venue, "location_", getInt(node, "id"));
    }

    /**
     * Times are festival clock times: Action shifts its start and end to UTC, while the event's
     * position and delay are kept as written.
     */
    private static void importEvent(XmlNode node) {
        Event event = new Event();
        event.setId(getInt(node, "id"));
        event.setKind(getInt(node, "kind"));
        event.setName(getString(node, "name"));
        event.description = getString(node, "description");
        event.setLocationId(getInt(node, "slot"));
        event.imageId = getInt(node, "imageid");
        event.position = getLong(node, "position");
        event.delay = getLong(node, "delay");

        for (int i = 0; i < node.getChildCount(); i++) {
            XmlNode child = node.getChild(i);
            Action action = new Action();
            action.setCount(getInt(child, "count"));
            action.setLocationId(getInt(child, "id"));
            action.setName(getString(child, "name"));
            action.setTimestamp(getLong(child, "timestamp"));
            action.setStartTime(getLong(child, "starttime"));
            action.setEndTime(getLong(child, "endtime"));
            action.setLink(new Link(action.getCount(), "select", getInt(child, "link")));
            action.setImageId(getInt(child, "imageid"));
            DataStore.saveIntEntry(action, "act_", action.getCount());
            event.addActionId(action.getCount());
        }

        DataStore.saveIntEntry(event, "event_", event.getId());
    }
}
