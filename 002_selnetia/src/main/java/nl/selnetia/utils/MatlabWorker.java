/*
 * Abstract SwingWorker base that adds progress listeners: subclasses build a ProgressEvent and
 * call fireUpdateProgress to notify each registered ProgressListener. The type parameters are
 * swapped against SwingWorker, so T is the intermediate chunk type and V the final result.
 */
package nl.selnetia.utils;

import java.util.EventListener;

import javax.swing.SwingWorker;
import javax.swing.event.EventListenerList;

import nl.selnetia.utils.event.ProgressEvent;
import nl.selnetia.utils.event.ProgressListener;

public abstract class MatlabWorker<T,V> extends SwingWorker<V,T> {

  private EventListenerList listenerList = new EventListenerList();

  public synchronized void addProgressListener(ProgressListener progressListener) {
    listenerList.add(ProgressListener.class, progressListener);
  }

  public synchronized void removeProgressListener(ProgressListener progressListener) {
    listenerList.remove(ProgressListener.class, progressListener);
  }

  protected void fireUpdateProgress(ProgressEvent e) {
    EventListener[] listeners = listenerList.getListeners(ProgressListener.class);
    for (int i = 0; i < listeners.length; i++) {
      ((ProgressListener) listeners[i]).updateProgress(e);
    }
  }
}
