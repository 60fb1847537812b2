package nl.selnetia.jacontrol.treetable.event;

import java.util.EventListener;

/**
 * A listener for changes on the table.
 */
public interface TableChangedListener extends EventListener {

  /**
   * The data on the table has been changed
   *
   * @param e the associated event
   */
  void tableChanged(TableChangedEvent e);

}
