/*
 * Wraps a Swing TreeSelectionEvent as a MatlabEvent for checking listeners; getEvent returns it
 * unchanged as an Object.
 */
package nl.selnetia.jacontrol.tree.event;

import javax.swing.event.TreeSelectionEvent;

import nl.selnetia.jacontrol.MatlabEvent;

public class MatlabCheckingEvent
    implements MatlabEvent{


  private TreeSelectionEvent event;

  public MatlabCheckingEvent(TreeSelectionEvent event) {
    this.event = event;
  }

  @Override
  public Object getEvent() {
    return event;
  }


}
