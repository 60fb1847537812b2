package nl.selnetia.jacontrol.treetable.event;

import java.util.EventListener;

/**
 * Listener for mouse button presses on the table.
 */
public interface MouseButtonListener extends EventListener {

  /**
   * A mouse button was pressed on the table
   *
   * @param e the associated event
   */
  void ButtonDown(MouseButtonEvent e);

}
