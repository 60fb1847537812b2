package nl.selnetia.jacontrol.table.event;

/**
 * Data on what cells probably changed because of a value edit.
 */



public class TableChangedEvent {

    private int[] rows;
    private int[] columns;

    /**
     * Constructor expects two arrays, one with rows, the other with columns
     *
     * @param rw int[] with row numbers
     * @param col int[] with column numbers
     */
    public TableChangedEvent(int[] rw, int[] col) {
        // The arrays are stored as given; rows[i] and columns[i] are not checked to have equal
        // length.
        rows = rw;
        columns = col;
    } // TableChangedEvent

    /**
     * Constructor expects two ints, one with a row, the other with a column
     *
     * @param rw int with row number
     * @param col int with column number
     */
    public TableChangedEvent(int rw, int col) {
        // The single cell form becomes two one-element arrays, so listeners can always read
        // arrays.
        rows = new int[]{
                    rw
                };
        columns = new int[]{
                    col
                };
    } // TableChangedEvent

    /**
     * Returns an array with row numbers that probably are results of our little edit
     *
     * @return int[]
     */
    public int[] getRows() {
        return rows;
    } // getRows

    /**
     * Returns an array with column numbers that probably are results of our little edit
     *
     * @return int[]
     */
    public int[] getColumns() {
        return columns;
    } // getColumns
} // TableChangedEvent
