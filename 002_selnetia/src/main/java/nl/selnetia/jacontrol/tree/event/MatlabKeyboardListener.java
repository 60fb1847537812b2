/*
 * Listener interface whose keyboardEvent method receives a MatlabKeyboardEvent.
 */
package nl.selnetia.jacontrol.tree.event;

import java.util.EventListener;

public interface MatlabKeyboardListener
    extends EventListener {
  public abstract void keyboardEvent(MatlabKeyboardEvent event);

}
