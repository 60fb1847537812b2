/*
 * Listener interface whose mouseEvent method receives a MatlabMouseEvent.
 */
package nl.selnetia.jacontrol.tree.event;

import java.util.EventListener;

public interface MatlabMouseListener
    extends EventListener {
  public abstract void mouseEvent(MatlabMouseEvent event);

}
