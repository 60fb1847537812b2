/*
 * Wraps one AWT KeyEvent, returned unchanged by getEvent, as the argument of
 * KeyPressedListener.KeyPressed.
 */
package nl.selnetia.jacontrol.treetable.event;

import java.awt.event.KeyEvent;

public class KeyPressedEvent {

  private KeyEvent _event;

  public KeyPressedEvent(KeyEvent event) {
    _event = event;
  }

  public KeyEvent getEvent() {
    return _event;
  }
}
