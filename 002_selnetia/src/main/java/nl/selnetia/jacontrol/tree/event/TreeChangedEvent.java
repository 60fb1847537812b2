package nl.selnetia.jacontrol.tree.event;

/**
 * Event for when the tree structure is changed
 *
 */
public class TreeChangedEvent {

  private int[] rows;

  public TreeChangedEvent(int[] rows) {
    this.rows = rows;
  }

  /**
   * Returns the array held by the event itself, so changes made by a listener are visible to the
   * sender.
   */
  public int[] getRows() {
    return rows;
  }

}
