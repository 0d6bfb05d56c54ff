package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Two-dimensional table of arbitrary objects that can save itself to a data stream and load itself
 * back.
 */
public class Grid implements Persistable{
    private int rows, cols;
    private Object[][] cells;

    //inicializando a grid como uma grid nula
    public Grid() {
        this(0, 0);
    }

    public Grid(int rows, int cols) {
        setSize(rows, cols);
    }

    //redefinir
    public void setSize(int rows, int cols) {
        // Always allocates a new array, so every existing cell is dropped; a negative size throws
        // NegativeArraySizeException.
        cells = new Object[rows][cols];
        this.rows = rows;
        this.cols = cols;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    //definir
    public void setCell(int i, int j, Object value) {
        cells[i][j] = value;
    }

    //pegar
    public Object getCell(int i, int j) {
        return cells[i][j];
    }

    //escrever dentro do fluxo de saida dados generalizados
    public void writeTo(DataOutputStream out) throws IOException {
       //marcador inicial do formato
        out.writeInt(90); 

       //escrevendo dados primitivos do grid inteiro
        int rows = this.rows;
        int cols = this.cols;

        // Header is marker, rows and cols, then cells row by row. A 2x3 grid writes three ints,
        // then six cell records.
        out.writeInt(rows);
        out.writeInt(cols);

        Object[][] g = cells;

        for (int i=0; i<rows; i++) {
            for (int j=0; j<cols; j++){
                Serializer.write(g[i][j], out); //registrando cada item
            }
        }
    }

    //ler dados para grid
    public void readFrom(DataInputStream in) throws IOException {
       //marcador inicial, somente ler
        in.readInt();
        
        int rows = in.readInt(); //num linhas
        int cols = in.readInt(); //num colunas  

        // Resize before filling, so the array matches the stored dimensions.
        setSize(rows, cols); 

        Object[][] g = cells;

        for (int i=0; i<rows; i++) {
            for (int j=0; j<cols; j++){
                g[i][j] = Serializer.read(in); //recebendo o objeto generalizado
            }
        }
    }
}
