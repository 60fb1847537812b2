/*
 * Callback for MatlabCheckingEvent, named as the MatlabChecking event set in TreeBeanInfo.
 */
package nl.selnetia.jacontrol.tree.event;

import java.util.EventListener;

public interface MatlabCheckingListener
    extends EventListener {
  public abstract void checkingEvent(MatlabCheckingEvent event);

}
