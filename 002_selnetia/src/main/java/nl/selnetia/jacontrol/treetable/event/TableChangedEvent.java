/*
 * Carries the row and column indices of a table change to TableChangedListener; one constructor
 * keeps the given arrays, the other wraps a single cell.
 */
package nl.selnetia.jacontrol.treetable.event;

public class TableChangedEvent {

  private int[] rows;
  private int[] columns;

  public TableChangedEvent(int[] rows, int[] columns) {
    this.rows=rows;
    this.columns=columns;
  }

  /**
   * Single-cell form: (3, 1) gives rows {3} and columns {1}.
   */
  public TableChangedEvent(int row, int column) {
    this.rows = new int[]{row};
    this.columns = new int[]{column};
  }

  public int[] getRows() {
    return this.rows;
  }

  public int[] getColumns() {
    return this.columns;
  }
}
