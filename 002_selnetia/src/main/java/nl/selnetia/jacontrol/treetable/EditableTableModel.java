package nl.selnetia.jacontrol.treetable;

import javax.swing.table.DefaultTableModel;

/**
 * <p>JaControl Package: nl.selnetia.jacontrol.treetable</p>
 *
 */
public class EditableTableModel
    extends DefaultTableModel {
  private static final long serialVersionUID = 0L;

  private boolean[] columnEditable;

  public EditableTableModel(Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }

  /**
   * Replaces the data while keeping the current column identifiers.
   */
  public void setDataVector(Object[][] dataVector) {
    super.setDataVector(dataVector, columnIdentifiers.toArray());
  }

  @Override
public Class getColumnClass(int column) {
    // With no rows the type cannot be read from data, so Object is used.
    if (getRowCount() == 0)
      return Object.class;
    // the class of the first row's value determines the column class
    Object value = getValueAt(0, column);
    if (value == null)
      return Object.class;
    // Cells below row 0 of a different type are still reported as the first row's class.
    return value.getClass();
  }

  @Override
public boolean isCellEditable(int row, int col) {
    // Note that the data/cell address is constant,
    // no matter where the cell appears onscreen.

    if (columnEditable == null)
      return false;
    // Columns past the end of the flag array are read-only, so a short array leaves later columns
    // locked.
    if (columnEditable.length < col + 1)
      return false;
    return columnEditable[col];
  }

  public boolean[] getIsEditable() {
    return columnEditable;
  }

  public void setIsEditable(boolean[] columnEditable) {
    this.columnEditable = columnEditable;
  }
}
