package nl.selnetia.jacontrol.treetable.event;

import java.util.EventListener;

/**
 * A listener for value changes on the table.
 */
public interface ValueChangedListener extends EventListener {

  /**
   * The value of selected items on the table has changed.
   *
   * @param e the associated event
   */
  void valueChanged(ValueChangedEvent e);
}
