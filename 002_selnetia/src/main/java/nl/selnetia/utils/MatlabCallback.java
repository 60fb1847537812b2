/*
 * callback wraps the event once, so every listener receives the same CallbackEvent object.
 * fireCallback walks a copy of the listener list, so a listener added or removed during dispatch
 * takes effect from the next event. Registration goes through synchronized add and remove methods,
 * the names MatlabCallbackBeanInfo declares for bean introspection.
 */
package nl.selnetia.utils;

import java.awt.AWTEvent;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

import nl.selnetia.utils.event.CallbackEvent;
import nl.selnetia.utils.event.CallbackListener;

/**
 * Forwards AWT events as CallbackEvents to the registered callback listeners.
 */
public class MatlabCallback {

  private EventListenerList listenerList = new EventListenerList();

  public MatlabCallback() {
  }

  public void callback(AWTEvent e) {
    fireCallback(new CallbackEvent(e));
  }

  protected void fireCallback(CallbackEvent e) {
    EventListener[] listeners = listenerList.getListeners(CallbackListener.class);
    for (int i = 0; i < listeners.length; i++) {
      ((CallbackListener)listeners[i]).callback(e);
    }
  }

  public synchronized void addCallbackListener(CallbackListener callbackListener) {
    listenerList.add(CallbackListener.class, callbackListener);
  }

  public synchronized void removeCallbackListener(CallbackListener callbackListener) {
    listenerList.remove(CallbackListener.class, callbackListener);
  }
}
