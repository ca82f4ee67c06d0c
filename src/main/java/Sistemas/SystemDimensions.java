/*
 * Holds a grid size (rows, cols) and a position pair (rowX, colY) that advances column by column
 * and wraps onto the next row.
 */
package Sistemas;

public class SystemDimensions {

    private int rows;
    private int cols;
    private int rowX;
    private int colY;

    public SystemDimensions(int r, int c, int rX, int cY) {
        rows = r;
        cols = c;
        rowX = rX;
        colY = cY;
    }

    public String toString() {
        return " SystemDimensions{\n" + " r_" + rows + " c_" + cols + " rX_" + rowX + " cY_" + colY + "}";
    }

    /**
     * Resets to 1 row, 2 columns, rowX 1 and colY 2.
     */
    public void aL_ExSDGameOverZeraRC_XY(){
        setR(1);
        setC(2);
        setRX(1);
        setCY(2);
    }

    /**
     * At colY 6 both column values reset to 2 and the row values go up by one; the second check
     * then sees colY 2 and adds one, so 6 ends as 3.
     */
    public void aL_ExChangeSystemDimentions() {
        if (colY == 6) {
            cols = 2;
            colY = 2;
            rows++;
            rowX++;
        }
        if (colY != 6) {
            colY++;
            cols++;
        }
    }

    public void setR(int r) {
        this.rows = r;
    }

    public int getR() {
        return rows;
    }

    public void setC(int c) {
        this.cols = c;
    }

    public int getC() {
        return cols;
    }

    public void setRX(int rX) {
        this.rowX = rX;
    }

    public int getRX() {
        return rowX;
    }

    public void setCY(int cY) {
        this.colY = cY;
    }

    public int getCY() {
        return colY;
    }
}
