/*
 * Wraps an AWT KeyEvent as a MatlabEvent; getEvent hands back the stored key event, typed as
 * Object.
 */
package nl.selnetia.jacontrol.tree.event;

import java.awt.event.KeyEvent;

import nl.selnetia.jacontrol.MatlabEvent;

public class MatlabKeyboardEvent
    implements MatlabEvent {

  private KeyEvent event;

  public MatlabKeyboardEvent(KeyEvent event) {
    this.event = event;
  }

  @Override
  public Object getEvent() {
    return event;
  }

}
