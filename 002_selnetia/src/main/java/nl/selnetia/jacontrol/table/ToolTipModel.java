package nl.selnetia.jacontrol.table;

/**
 *
 * A model with data needed for underlying table to provide tooltips for
 * header and cells.
 *
 */
public class ToolTipModel {

    /**
     * Both arrays may be null or shorter than the table; lookups then yield null instead of
     * failing.
     */
    private String[] headerToolTips = null;
    private String[][] cellToolTips = null;

    /**
     * Get tooltip for an array header field.
     *
     * @param col column number.
     */
    public String getHeaderToolTipAt(int col) {

        String tip;

        // A null array or an index out of range throws, and that is caught, so callers get null
        // for any missing tooltip.
        try {
            tip = headerToolTips[col];
        } catch( Exception e ) {
            tip = null;
        } // catch

        return tip;

    } // getHeaderToolTipAt

    /**
     * Get tooltip for an array cell.
     *
     * @param row Row number
     * @param col Column number.
     */
    public String getCellToolTipAt(int row, int col) {

        String tip;

        // Ragged rows are allowed: a row shorter than col also gives null.
        try {
            tip = cellToolTips[row][col];
        } catch( Exception e ) {
            tip = null;
        } // catch

        return tip;

    } // getCellToolTipAt

    /**
     * Array of all tooltip strings for header.
     *
     * There can be more or less than the number of columns.
     */
    public String[] getHeaderToolTips() {
        // The array itself is returned, so changes made by the caller show in later lookups.
        return headerToolTips;
    } // getHeaderToolTips

    /**
     * Array of all tooltip strings for header.
     *
     * There can be more or less than the number of columns.
     */
    public void setHeaderToolTips(String[] toolTips) {
        headerToolTips = toolTips;
    } // setHeaderToolTips

    /**
     * Array of all tooltip strings for the body.
     *
     * There can be more or less than the amount of rows/columns.
     */

    public String[][] getCellToolTips() {
        return cellToolTips;
    } // getCellToolTips

    /**
     * Array of all tooltip strings for the body.
     *
     * There can be more or less than the amount of rows/columns.
     */

    public void setCellToolTips(String[][] toolTips) {
        cellToolTips = toolTips;
    } // setCellToolTips

} // class
