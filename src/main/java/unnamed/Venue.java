/*
 * A place with a numeric code, coordinates, a type, a level, a zone, and several text fields such
 * as name, address, label, color, category and tag. Unset numbers default to -1, the type defaults
 * to "virtual" and the color to "000000". writeTo and readFrom handle the twelve fields in one
 * fixed order, and toString lists them in that same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Venue implements Persistable
{
    private int code = -1;
    /**
     * The value -1 is the unset default for both latitude and longitude. It is stored as an
     * ordinary coordinate, with no separate flag.
     */
    private double latitude = -1;
    private double longitude = -1;
    private String type = "virtual";
    private int level = -1;
    private String label = "";
    private String color = "000000";
    private String name = "";
    private String address = "";
    private int zone = -1;
    private String category = "";
    private String tag = "";

    public void setName(String name)
    {
        this.name = name;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setZone(int zone)
    {
        this.zone = zone;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public double getLatitude()
    {
        return this.latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getLongitude()
    {
        return this.longitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    /**
     * The values are joined with single spaces. Null text fields appear as "null".
     */
    public String toString()
    {
        return this.name + " " + this.color + " " + this.address + " " + this.tag + " " + this.code + " " + this.latitude + " " + this.longitude + " " + this.label + " " + this.zone + " " + this.level + " " + this.category + " " + this.type;
    }

    /**
     * The order is name, color, address, tag, code, latitude, longitude, label, zone, level,
     * category, type. It must match writeTo field for field.
     */
    public void readFrom(final DataInputStream in) throws IOException
    {
        this.name = (String)Serializer.read(in);
        this.color = (String)Serializer.read(in);
        this.address = (String)Serializer.read(in);
        this.tag = (String)Serializer.read(in);
        this.code = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.label = (String)Serializer.read(in);
        this.zone = in.readInt();
        this.level = in.readInt();
        this.category = (String)Serializer.read(in);
        this.type = (String)Serializer.read(in);
    }

    /**
     * Every string goes through Serializer, while the numbers are written as raw int or double.
     */
    public void writeTo(final DataOutputStream out) throws IOException
    {
       Serializer.write(this.name, out);
       Serializer.write(this.color, out);
       Serializer.write(this.address, out);
       Serializer.write(this.tag, out);
       out.writeInt(this.code);
       out.writeDouble(this.latitude);
       out.writeDouble(this.longitude);
       Serializer.write(this.label, out);
       out.writeInt(this.zone);
       out.writeInt(this.level);
       Serializer.write(this.category, out);
       Serializer.write(this.type, out);
    }
}
