/*
 * Content that shows a table of images, set up from a "columns-rows-firstImage" string. The table
 * is built by an ImageGrid on the first createItem call and reused afterwards. Its fields are
 * persisted after the base Content data.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Content, der die Erzeugung von Bildtabellen realisiert
 */

public class GridItem extends Content
{

    /** Quelle fuer Werte */
    private String source;

    /** Anzahl und Anordnung der Tabellen spalten*/
    private int columns = 1;
    private int rows = 1;

    /** Bildnummer mit der die Befoll der Tabelle gestartet wird */
    private int startIndex = 100;

    private Displayable view = null;

public GridItem()
{
    super();
}

    public GridItem(String source) {
	super();
	this.source = source;
	this.setContent(source);

    }

    public Displayable createItem () {


	if ( this.view == null)
	{
	
	    /** Tabelle erzeugen */
	    this.view = (new ImageGrid(columns, rows, startIndex)).buildGrid();

	}

 

	return this.view;
    }

    /**
     * For example "3-2-100" gives 3 columns, 2 rows and images starting at 100. Parts that are not
     * numbers make Integer.valueOf throw NumberFormatException.
     */
    public void setContent(Object source) {
	
	System.out.println("SET CONTENT");
	String value = (String) source;
	String[] erg = TimeUtil.split(value, '-');
	System.out.println("erg:"+erg.length);
	System.out.println(erg[0]);
	System.out.println(erg[1]);
	System.out.println(erg[2]);
	this.columns = Integer.valueOf(erg[0]);
	this.rows = Integer.valueOf(erg[1]);
	this.startIndex = Integer.valueOf(erg[2]);

    }

    	public boolean ensureLoaded() {
	    return false;
	}

    /**
     * Reads in the same order writeTo writes: base data, start index, source, columns, rows.
     */
    public void readFrom(DataInputStream in) throws IOException
    {
	super.readFrom(in);
	this.startIndex = in.readInt();
	this.source = (String) Serializer.read(in);
	this.columns = in.readInt();
	this.rows = in.readInt();
    }

    public void writeTo(DataOutputStream out) throws IOException
    {
	super.writeTo(out);
	out.writeInt(this.startIndex);
	Serializer.write(this.source, out);
	out.writeInt(this.columns);
	out.writeInt(this.rows);
    }
}
