/*
 * Encodes objects into a tagged binary form on Data streams and decodes them back; the comment
 * below gives the type ids and their payloads. write sends a version byte, a null flag and then,
 * for non-null values, a type id and a payload, calling itself for the elements of arrays,
 * Hashtables and Vectors. read takes the same fields in the same order and rebuilds the values.
 * For Persistable types it creates the class by name through reflection and fills it with
 * readFrom. Both methods pass every failure, checked ones included, through rethrow, so callers
 * need no throws clause; the stream position after such a failure is undefined.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/*
 * <p/>
 * Format:
 * version: 1byte
 * null flag: 1byte
 * typ id: 1byte
 * <p/>
 * 0: Persistable
 * full class name: UTF
 * writeTo(DataOutput): xxx-info
 * 1: Persistable[]
 * class name only (no array info): UTF
 * array length: 4bytes
 * <p/>
 * only once per occuring real class:
 * instance id: 1byte
 * class name: UTF
 * all classes in array: xxx-info
 * 2: Object[]
 * array length: 4bytes
 * all elts: xxx-info
 * 3: Byte
 * cont: byte
 * 4: Short
 * cont: short
 * 5: Integer
 * cont: int
 * 6: Long
 * cont: long
 * 7: Float
 * cont: float
 * 8: Double
 * cont: double
 * 9: String
 * cont: UTF
 * 10: StringBuffer
 * cont: UTF
 * 11: Character
 * cont: char
 * 12: Boolean
 * cont: boolean
 * 13: Date
 * cont: long
 * 14: Calendar
 * cont: long
 * 15: Random
 * (nothing additional)
 * 16: Hashtable
 * num elements: int
 * all keys+values: xxx-info
 * 17: Stack
 * num elements: int
 * all data: xxx-info
 * 18: Vector
 * num elements: int
 * all data: xxx-info
 * 19: Image
 * kind: byte   0: rgb ints
 * 1: png bytes
 * 0: w: int
 * 0: h: int
 * 0: all pixel: int
 * 1: num bytes: int
 * 1: all bytes: byte
 * 20: Font
 * face: int
 * style: int
 * size: int
 * 21: Command
 * commandType: int
 * priority: int
 * label: UTF
 * 22: byte[]
 * num elements: int
 * all data: byte
 * 23: short[]
 * num elements: int
 * all data: short
 * 24: int[]
 * num elements: int
 * all data: int
 * 25: long[]
 * num elements: int
 * all data: long
 * 26: float[]
 * num elements: int
 * all data: float
 * 27: double[]
 * num elements: int
 * all data: double
 * 28: char[]
 * num elements: int
 * all data: char
 * 29: boolean[]
 * num elements: int
 * all data: boolean
 * 30: String[]
 * num elements: int
 * all data: UTF
 */
public final class Serializer {

    /**
     * The class has only static members and is not meant to be instantiated.
     */
    private  Serializer() {
    }

    /**
     * write object to stream
     */
    public static void write(Object o, DataOutputStream dos) {
        try {
            // The version byte is always 1; read discards it without checking it.
            dos.writeByte(1);

            // A true flag ends the record here: a null value has no type id and no payload.
            dos.writeBoolean(o == null);

            if (o != null) {
                // The order of checks matters. Persistable[] has to be tested before Object[],
                // because every Persistable[] is also an Object[].
                if (o instanceof Persistable) {
                    dos.writeByte(0);
                    // read rebuilds this value with Class.forName(name).newInstance(), so the
                    // class needs a public no-argument constructor and must be loadable under this
                    // name on the reading side.
                    dos.writeUTF(o.getClass().getName());

                    ((Persistable) o).writeTo(dos);
                } else if (o instanceof Persistable[]) {
                    dos.writeByte(1);

                    String s = o.getClass().getName();
                    // This strips the array descriptor. For example, "[Lunnamed.Action;" gives
                    // lastIndexOf('[') = 0, so the substring runs from 2 to length-1 and yields
                    // "unnamed.Action".
                    dos.writeUTF(s.substring(s.lastIndexOf('[') + 2, s.length() - 1));

                    Persistable[] pa = (Persistable[]) o;
                    dos.writeInt(pa.length);

                    // Each distinct element class gets a one-byte id starting at 1. Its first
                    // occurrence writes 0 plus the class name, and later ones write only the id.
                    // Read assigns ids in the same order, so both sides must number classes
                    // identically. An empty slot is written as id -1.
                    Hashtable t = new Hashtable();
                    // p and i cache the class most recently defined and its id, so runs of the
                    // same class skip the Hashtable lookup.
                    Class p = null;
                    byte i = 0;
                    byte max = 0;
                    for (int j = 0; j < pa.length; ++j) {
                        Persistable pp = pa[j];
                        if (pp == null) {
                            // A null element is written as id -1 alone, with no payload; read
                            // leaves that slot null.
                            dos.writeByte(-1);
                            continue;
                        }
                        Class c = pp.getClass();

                        // The fast path writes only the cached id of the class defined last.
                        if (c == p) {
                            dos.writeByte(i);
                        } else {
                            Byte B = (Byte) t.get(c);
                            if (B != null) {
                                // A class seen before writes only its id; readFrom data follows.
                                dos.writeByte(B.byteValue());
                            } else {
                                // First sighting: 0, then the class name. The new id is implied by
                                // order, so the reader must give out ids 1, 2, 3... in exactly
                                // this sequence.
                                dos.writeByte(0);
                                ++max;
                                dos.writeUTF(c.getName());

                                p = c;
                                i = max;
                                // The table maps Class to Byte id for later lookups of classes
                                // that are no longer the cached one.
                                t.put(c, new Byte(i));
                            }
                        }

                        // The element's own payload always follows its id, and its class name when
                        // present.
                        pp.writeTo(dos);
                    }

                } else if (o instanceof Object[]) {
                    dos.writeByte(2);

                    Object[] oa = (Object[]) o;
                    dos.writeInt(oa.length);

                    for (int i2 = 0; i2 < oa.length; ++i2) {
                        // Each element goes through write in full, so it carries its own version
                        // byte and null flag.
                        write(oa[i2], dos);
                    }
                } else if (o instanceof Byte) {
                    dos.writeByte(3);
                    dos.writeByte(((Byte) o).byteValue());
                } else if (o instanceof Short) {
                    dos.writeByte(4);
                    dos.writeShort(((Short) o).shortValue());
                } else if (o instanceof Integer) {
                    dos.writeByte(5);
                    dos.writeInt(((Integer) o).intValue());
                } else if (o instanceof Long) {
                    dos.writeByte(6);
                    dos.writeLong(((Long) o).longValue());
                } else if (o instanceof Float) {
                    dos.writeByte(7);
                    dos.writeFloat(((Float) o).floatValue());
                } else if (o instanceof Double) {
                    dos.writeByte(8);
                    dos.writeDouble(((Double) o).doubleValue());
                } else if (o instanceof String) {
                    dos.writeByte(9);
                    dos.writeUTF((String) o);
                } else if (o instanceof StringBuffer) {
                    dos.writeByte(10);
                    dos.writeUTF(((StringBuffer) o).toString());
                } else if (o instanceof Character) {
                    dos.writeByte(11);
                    dos.writeChar(((Character) o).charValue());
                } else if (o instanceof Boolean) {
                    dos.writeByte(12);
                    dos.writeBoolean(((Boolean) o).booleanValue());
                } else if (o instanceof Date) {
                    dos.writeByte(13);
                    dos.writeLong(((Date) o).getTime());
                } else if (o instanceof Calendar) {
                    dos.writeByte(14);
                    dos.writeLong(((Calendar) o).getTime().getTime());
                } else if (o instanceof Random) {
                    dos.writeByte(15);
                } else if (o instanceof Hashtable) {
                    dos.writeByte(16);

                    Hashtable h = (Hashtable) o;
                    // The entry count is written first, then one key and value pair per entry in
                    // the order of the Hashtable's enumeration.
                    dos.writeInt(h.size());

                    Enumeration e = h.keys();
                    while (e.hasMoreElements()) {
                        Object o2 = e.nextElement();
                        // The key comes before its value, and read relies on that order.
                        write(o2, dos);
                        write(h.get(o2), dos);
                    }
                } else if (o instanceof Vector) {
                    // Stack extends Vector, so it is told apart here and shares the Vector
                    // encoding under id 17.
                    if (o instanceof Stack) {
                        dos.writeByte(17);
                    } else {
                        dos.writeByte(18);
                    }

                    Vector v = (Vector) o;
                    final int len = v.size();
                    dos.writeInt(len);

                    for (int i3 = 0; i3 < len; ++i3) {
                        write(v.elementAt(i3), dos);
                    }
                } else if (o instanceof Image) {
                    dos.writeByte(19);

                    Image img = (Image) o;

                    // Images are always written as raw ARGB ints (mode 0); the PNG mode 1 appears
                    // only on the reading side.
                    dos.writeByte(0); // rgb data

                    final int w = img.getWidth();
                    final int h = img.getHeight();
                    dos.writeInt(w);
                    dos.writeInt(h);

                    // The buffer holds w*h ints. A 10x20 image gives 200 ints, which is 800 bytes
                    // of pixel data after width and height.
                    final int[] rgb = new int[w * h];
                    // With a scan length of w, the pixels come out row by row with no padding
                    // between rows.
                    img.getRGB(rgb, 0, w, 0, 0, w, h);

                    for (int i = 0; i < rgb.length; ++i) {
                        dos.writeInt(rgb[i]);
                    }
                } else if (o instanceof Font) {
                    dos.writeByte(20);

                    Font f = (Font) o;
                    dos.writeInt(f.getFace());
                    dos.writeInt(f.getStyle());
                    dos.writeInt(f.getSize());
                } else if (o instanceof Command) {
                    dos.writeByte(21);

                    Command c = (Command) o;
                    dos.writeInt(c.getCommandType());
                    dos.writeInt(c.getPriority());
                    // Only type, priority and label are stored; any other state of the Command is
                    // lost.
                    dos.writeUTF(c.getLabel());
                } else if (o instanceof byte[]) {
                    dos.writeByte(22);

                    byte[] arr = (byte[]) o;
                    dos.writeInt(arr.length);
                    // The raw bytes follow the length with no per-element framing.
                    dos.write(arr, 0, arr.length);
                } else if (o instanceof short[]) {
                    dos.writeByte(23);

                    short[] arr = (short[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeShort(arr[i]);
                    }
                } else if (o instanceof int[]) {
                    dos.writeByte(24);

                    int[] arr = (int[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeInt(arr[i]);
                    }
                } else if (o instanceof long[]) {
                    dos.writeByte(25);

                    long[] arr = (long[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeLong(arr[i]);
                    }
                } else if (o instanceof float[]) {
                    dos.writeByte(26);

                    float[] arr = (float[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeFloat(arr[i]);
                    }
                } else if (o instanceof double[]) {
                    dos.writeByte(27);

                    double[] arr = (double[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeDouble(arr[i]);
                    }
                } else if (o instanceof char[]) {
                    dos.writeByte(28);

                    char[] arr = (char[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeChar(arr[i]);
                    }
                } else if (o instanceof boolean[]) {
                    dos.writeByte(29);

                    boolean[] arr = (boolean[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeBoolean(arr[i]);
                    }
                } else if (o instanceof String[]) {
                    dos.writeByte(30);

                    String[] arr = (String[]) o;
                    dos.writeInt(arr.length);
                    for (int i = 0; i < arr.length; ++i) {
                        dos.writeUTF(arr[i]);
                    }
                } else {
                    // By this point the version byte and null flag are already on the stream, so a
                    // failed call leaves a partial record behind.
                    throw new IOException("Cannot serialize " + o.getClass().getName());
                }
            }
        } catch (Throwable thr) {
            // Any error, IOException included, leaves this method unchecked through rethrow.
            throw rethrow(thr);
        }
    }

    /**
     * read object from stream
     */
    public static Object read(DataInputStream dis) {
        try {
            // The version is not checked, so any value is accepted.
            dis.readByte(); // version byte, ignored

            boolean isNull = dis.readBoolean();

            // A null record has no type id, so the read stops here.
            if (isNull) {
                return null;
            }

            byte b = dis.readByte();

            switch (b) {
                case 0: {
                    String className = dis.readUTF();

                    Persistable p;
                    try {
                        // Any reflection failure (unknown class, no public no-arg constructor, not
                        // a Persistable) is turned into an IOException that carries the original
                        // message.
                        p = (Persistable) Class.forName(className).newInstance();
                    } catch (Exception e) {
                        throw new IOException(e.toString());
                    }

                    p.readFrom(dis);

                    return p;
                }
                case 1: {
                    // The stored component name is skipped. The result is always a plain
                    // Persistable[], not an array of the original component type.
                    dis.readUTF(); // component class name, not needed

                    int len = dis.readInt();
                    Persistable[] ps = new Persistable[len];

                    // The table of defined classes starts at min(len, 7) slots and grows by 7.
                    // Slot k holds the class with id k+1.
                    Class[] ca = new Class[Math.min(len, 7)];
                    int max = 0;

                    int i = 0;
                    while (i < ps.length) {
                        byte instId = dis.readByte();
                        // Id -1 means a null element: the slot stays null and no payload follows.
                        if (instId == -1) {
                            ++i;
                            continue;
                        }

                        Class c;
                        if (instId == 0) {
                            // define a new class id
                            String className = dis.readUTF();

                            try {
                                c = Class.forName(className);
                            } catch (ClassNotFoundException e2) {
                                throw new IOException(e2.toString());
                            }

                            // Growth example: with len 3 the table starts with 3 slots, and a
                            // fourth new class grows it to 10.
                            if (max >= ca.length) {
                                Class[] ca2 = new Class[ca.length + 7];
                                System.arraycopy(ca, 0, ca2, 0, ca.length);

                                ca = ca2;
                            }

                            ca[max] = c;

                            ++max;
                        } else {
                            // use existing id

                            c = ca[instId - 1];
                        }

                        try {
                            // A fresh instance is created for every element, even when elements
                            // share a class.
                            Persistable pp = (Persistable) c.newInstance();
                            pp.readFrom(dis);
                            ps[i] = pp;
                        } catch (Exception ee) {
                            throw new IOException(ee.toString());
                        }

                        ++i;
                    }

                    return ps;
                }
                case 2: {
                    int len = dis.readInt();
                    Object[] oa = new Object[len];

                    for (int i = 0; i < oa.length; ++i) {
                        oa[i] = read(dis);
                    }

                    return oa;
                }
                case 3: {
                    return new Byte((byte) dis.readByte());
                }
                case 4: {
                    return new Short((short) dis.readShort());
                }
                case 5: {
                    return new Integer(dis.readInt());
                }
                case 6: {
                    return new Long(dis.readLong());
                }
                case 7: {
                    return new Float(dis.readFloat());
                }
                case 8: {
                    return new Double(dis.readDouble());
                }
                case 9: {
                    return dis.readUTF();
                }
                case 10: {
                    return new StringBuffer(dis.readUTF());
                }
                // Ids 3 to 15 each read back the single value written for that type.
                case 11: {
                    return new Character((char) dis.readChar());
                }
                case 12: {
                    return new Boolean(dis.readBoolean());
                }
                case 13: {
                    return new Date(dis.readLong());
                }
                case 14: {
                    // Only the stored instant is restored; the Calendar uses the reader's default
                    // time zone.
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date(dis.readLong()));
                    return c;
                }
                case 15: {
                    // No state is stored for Random, so the result is a new generator unrelated to
                    // the one that was written.
                    return new Random();
                }
                case 16: {
                    int len = dis.readInt();
                    Hashtable h = new Hashtable(len);

                    for (int i = 0; i < len; ++i) {
                        // Java evaluates arguments from left to right, so the key is read before
                        // its value, matching write.
                        h.put(read(dis), read(dis));
                    }

                    return h;
                }
                case 17:
                case 18: {
                    int len = dis.readInt();

                    Vector v;
                    if (b == 17) {
                        // Elements are added in stored order, index 0 first, so the Stack's
                        // bottom-to-top order is kept.
                        v = new Stack();
                    } else {
                        v = new Vector(len);
                    }

                    for (int i = 0; i < len; ++i) {
                        v.addElement(read(dis));
                    }

                    return v;
                } case 19: {
                    final byte imgMode = dis.readByte();
                    if (imgMode == 0) {
                        // RGB data
                        final int w = dis.readInt();
                        final int h = dis.readInt();

                        final int[] rgb = new int[w * h];

                        for (int i = 0; i < rgb.length; ++i) {
                            rgb[i] = dis.readInt();
                        }

                        // Alpha processing is on, so the alpha byte of each stored ARGB pixel is
                        // kept.
                        return Image.createRGBImage(rgb, w, h, true);
                    } else {
                        // PNG data
                        final int numBytes = dis.readInt();
                        // Any mode other than 0 is read as PNG bytes.
                        byte[] imgData = new byte[numBytes];
                        dis.readFully(imgData);
                        return Image.createImage(imgData, 0, numBytes);
                    }
                } case 20: {
                    final int face = dis.readInt();
                    final int style = dis.readInt();
                    final int size = dis.readInt();

                    // Font.getFont returns the platform's font for the three stored values.
                    return Font.getFont(face, style, size);
                } case 21: {
                    final int commandType = dis.readInt();
                    final int priority = dis.readInt();
                    final String label = dis.readUTF();

                    // The constructor takes the label first, though the stream stores it last.
                    return new Command(label, commandType, priority);
                } case 22: {
                    int len = dis.readInt();
                    byte[] arr = new byte[len];
                    // readFully blocks until len bytes arrive, or throws EOFException if the
                    // stream ends first.
                    dis.readFully(arr);
                    return arr;
                } case 23: {
                    int len = dis.readInt();
                    short[] arr = new short[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readShort();
                    }
                    return arr;
                } case 24: {
                    int len = dis.readInt();
                    int[] arr = new int[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readInt();
                    }
                    return arr;
                } case 25: {
                    int len = dis.readInt();
                    long[] arr = new long[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readLong();
                    }
                    return arr;
                } case 26: {
                    int len = dis.readInt();
                    float[] arr = new float[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readFloat();
                    }
                    return arr;
                } case 27: {
                    int len = dis.readInt();
                    double[] arr = new double[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readDouble();
                    }
                    return arr;
                } case 28: {
                    int len = dis.readInt();
                    char[] arr = new char[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readChar();
                    }
                    return arr;
                } case 29: {
                    int len = dis.readInt();
                    boolean[] arr = new boolean[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readBoolean();
                    }
                    return arr;
                } case 30: {
                    int len = dis.readInt();
                    String[] arr = new String[len];
                    for (int i = 0; i < len; ++i) {
                        arr[i] = dis.readUTF();
                    }
                    return arr;
                } default: {
                    // An unknown id stops the read, because its payload length cannot be known.
                    throw new IOException("Unknown type: " + b);
                }
            }
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so t is rethrown unchanged, checked types included. Because the
        // method is declared to return RuntimeException, callers can write "throw rethrow(...)",
        // which satisfies the compiler's flow analysis.
        throw (T) t;
    }
}
