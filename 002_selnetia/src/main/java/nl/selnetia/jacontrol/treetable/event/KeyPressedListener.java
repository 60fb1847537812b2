package nl.selnetia.jacontrol.treetable.event;

import java.util.EventListener;

/**
 * A listener for key pressed events on the table
 */
public interface KeyPressedListener extends EventListener {

  /**
   * A key was pressed on the table
   *
   * @param e the associated event
   */
  void KeyPressed(KeyPressedEvent e);

}
