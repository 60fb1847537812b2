/*
 * Wraps an AWT MouseEvent; it is not a MatlabEvent, so getEvent returns it typed as MouseEvent.
 */
package nl.selnetia.jacontrol.tree.event;

import java.awt.event.MouseEvent;

public class MatlabMouseEvent {

  private MouseEvent event;

  public MatlabMouseEvent(MouseEvent event) {
    this.event = event;
  }
  
  public MouseEvent getEvent(){
    return event;
  }

}
