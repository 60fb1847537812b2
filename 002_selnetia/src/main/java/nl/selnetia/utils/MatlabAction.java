/*
 * Swing action that passes the same ActionEvent from each actionPerformed on to every registered
 * MatlabActionListener. Listeners live in an EventListenerList; adding and removing are
 * synchronized, and firing walks the copied array that getListeners returns, so a listener removed
 * during dispatch still receives the current event.
 */
package nl.selnetia.utils;

import java.awt.event.ActionEvent;
import java.util.EventListener;

import javax.swing.AbstractAction;
import javax.swing.event.EventListenerList;

import nl.selnetia.utils.event.MatlabActionListener;

public class MatlabAction extends AbstractAction {

  private EventListenerList listenerList = new EventListenerList();

  public MatlabAction() {
    super();
  }

  /**
   * The string becomes the action's name, as in AbstractAction(String).
   */
  public MatlabAction(String string) {
    super(string);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    fireItemChanged(e);
  }

  public synchronized void addMatlabActionListener(MatlabActionListener listener) {
    listenerList.add(MatlabActionListener.class, listener);
  }

  public synchronized void removeMatlabActionListener(MatlabActionListener listener) {
    listenerList.remove(MatlabActionListener.class, listener);
  }

  protected void fireItemChanged(ActionEvent e) {
    EventListener[] listeners = listenerList.getListeners(MatlabActionListener.class);
    for (int i = 0; i < listeners.length; i++) {
      ((MatlabActionListener) listeners[i]).matlabActionPerformed(e);
    }
  }
}
