/*
 * Holds a click count and the selected row and column indices passed to
 * ValueChangedListener.valueChanged; the arrays are stored and returned as passed, so the sender
 * and every reader share the same array objects.
 */
package nl.selnetia.jacontrol.treetable.event;

/**
 * An event for a change of selected items.
 */
public class ValueChangedEvent {

  private int clickCount;
  private int[] selectedRows;
  private int[] selectedColumns;

  public ValueChangedEvent(int clickCount, int[] rows, int[] columns) {
    this.clickCount = clickCount;
    this.selectedRows = rows;
    this.selectedColumns = columns;
  }

  public int getClickCount() {
    return this.clickCount;
  }

  public int[] getSelectedRows() {
    return this.selectedRows;
  }

  public int[] getSelectedColumns() {
    return this.selectedColumns;
  }
}
