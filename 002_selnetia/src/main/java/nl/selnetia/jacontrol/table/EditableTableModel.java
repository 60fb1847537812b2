/*
 * DefaultTableModel that takes each column's class from its value in the first row and sets
 * editability per column from a boolean array.
 */
package nl.selnetia.jacontrol.table;

import javax.swing.table.DefaultTableModel;

public class EditableTableModel extends DefaultTableModel {

    private static final long serialVersionUID = 0L;
    private boolean[] columnEditable;

    public EditableTableModel(Object[][] columnData, Object[] columnNames) {
        super(columnData, columnNames);
    }

    public void setDataVector(Object[][] dataVector) {
        // Replaces only the rows; the current column identifiers are passed back in, so the
        // columns stay the same.
        super.setDataVector(dataVector, this.columnIdentifiers.toArray());
    }

    @Override
    public Class getColumnClass(int column) {
        // With no rows, or a null in row 0, the column class falls back to Object.
        if (getRowCount() == 0) {
            return Object.class;
        }

        Object value = getValueAt(0, column);

        if (value == null) {
            return Object.class;
        }

        return value.getClass();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        if (columnEditable == null) {
            return false;
        }
        // Columns past the end of the array are read-only; e.g. a length-2 array makes column 2
        // read-only, since 2 < 3.
        if (columnEditable.length < col + 1) {
            return false;
        }
        return columnEditable[col];
    }

    public boolean[] getIsEditable() {
        return columnEditable;
    }

    /**
     * The array is kept by reference, so later changes to it change which cells are editable.
     */
    public void setIsEditable(boolean[] columnEditable) {
        this.columnEditable = columnEditable;
    }
}
