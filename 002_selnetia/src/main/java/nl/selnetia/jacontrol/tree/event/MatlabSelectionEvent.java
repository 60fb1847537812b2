/*
 * Wraps a Swing TreeSelectionEvent as a MatlabEvent; getEvent returns it as Object, with the same
 * shape as MatlabCheckingEvent.
 */
package nl.selnetia.jacontrol.tree.event;

import javax.swing.event.TreeSelectionEvent;

import nl.selnetia.jacontrol.MatlabEvent;

public class MatlabSelectionEvent implements MatlabEvent{


  private TreeSelectionEvent event;

  public MatlabSelectionEvent(TreeSelectionEvent event) {
    this.event = event;
  }

  @Override
  public Object getEvent() {
    return event;
  }


}
