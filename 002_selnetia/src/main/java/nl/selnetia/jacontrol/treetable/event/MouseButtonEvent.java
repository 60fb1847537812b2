/*
 * Wraps one AWT MouseEvent, returned unchanged by getEvent, as the argument of
 * MouseButtonListener.ButtonDown.
 */
package nl.selnetia.jacontrol.treetable.event;

import java.awt.event.MouseEvent;

public class MouseButtonEvent {

  private MouseEvent _event;

  public MouseButtonEvent(MouseEvent mouseButtonEvent) {
    _event = mouseButtonEvent;
  }

  public MouseEvent getEvent() {
    return _event;
  }
}
