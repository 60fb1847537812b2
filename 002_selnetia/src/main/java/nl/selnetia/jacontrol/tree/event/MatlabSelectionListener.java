/*
 * Callback for MatlabSelectionEvent, named as the MatlabSelection event set in TreeBeanInfo.
 */
package nl.selnetia.jacontrol.tree.event;

import java.util.EventListener;

public interface MatlabSelectionListener
    extends EventListener {
  public abstract void selectionEvent(MatlabSelectionEvent event);

}
