package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

/**
 * Erzeugt Tabelle mit Bildern ( Ab der Startbildnummer werden x mal y Bilder ausgelesen ( in x Tabellenspalten eingeteilt, y pro Spalte) )
 */
public class ImageGrid {
    /** Anzahl der Tabellen spalten*/
     int columns;
     /** Anzahl der Bilder pro Spalte =  anzahl der tabellenzeilen */

     int rows;
      /** Bildnummer mit der die Befoll der Tabelle gestartet wird */
     int firstImageIndex;

public ImageGrid(int columns, int rows, int firstImageIndex) {
     super();
     this.columns = columns;
     this.rows = rows;
     this.firstImageIndex = firstImageIndex;
}

/**
 * Fills column by column, top to bottom, with consecutive image numbers. Example: 2 columns, 3
 * rows from 100 give column 0 images 100-102 and column 1 images 103-105.
 */
public TableItem buildGrid(){
	 TableItem imageTable;

		// Create table
		imageTable = new TableItem(columns, rows, Theme.defaultTableStyle);
		imageTable.setSpacing(2, 0);
		int imageIndex = firstImageIndex;
		
		/* build area picture table */
		for (int currentCol=0; currentCol<this.columns; currentCol++)
		   for (int currentRow=0; currentRow<this.rows; currentRow++) {
		      try {
			// Advances for every cell, so a cell whose image fails stays empty and the others keep
			// their images.
			ImageContent content = new ImageContent(imageIndex++);
			content.ensureLoaded();
			Image loaded= content.getImage();
			imageTable.setCell(currentCol, currentRow, new ImageBox(null, loaded, 0, null), Theme.centeredCellStyle);
		      } catch (Exception e) {
		    	  System.out.println("Area konnte nicht geladen werden");
		    	  e.printStackTrace();
		      }
		  };
		
		
		imageTable.setLayout(Item.LAYOUT_RIGHT);

		return imageTable;
}
}
