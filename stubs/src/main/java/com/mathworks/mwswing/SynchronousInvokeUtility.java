/*
 * Stand-in for MATLAB's SynchronousInvokeUtility (host program): runs a task on the event thread
 * and returns once it has run.
 */
package com.mathworks.mwswing;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class SynchronousInvokeUtility {

    public static void queueSynchronousEvent(SynchronousEventAdapter event) {
        if (SwingUtilities.isEventDispatchThread()) {
            event.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(event);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    public static class SynchronousEventAdapter implements Runnable {

        private final Runnable runnable;

        public SynchronousEventAdapter(Runnable runnable) {
            this.runnable = runnable;
        }

        public void run() {
            runnable.run();
        }
    }
}
