/*
 * Stand-in for MATLAB's FigureEditableComponentManager (host program): remembers the focused
 * editable component and commits it once; a commit asked for from inside a commit does nothing.
 */
package com.mathworks.hg.peer;

public class FigureEditableComponentManager {

    private static FigureEditableComponent current;
    private static boolean committing;

    public static synchronized void setCurrentEditableComponent(FigureEditableComponent component) {
        current = component;
    }

    public static synchronized void clearCurrentEditableComponent(FigureEditableComponent component) {
        if (current == component) {
            current = null;
        }
    }

    public static void commitCurrentEditableComponent() {
        FigureEditableComponent component;
        synchronized (FigureEditableComponentManager.class) {
            if (committing || current == null) {
                return;
            }
            committing = true;
            component = current;
        }
        try {
            component.commitEditAction();
        } finally {
            synchronized (FigureEditableComponentManager.class) {
                committing = false;
            }
        }
    }

    /** The requester is whoever asks for the commit; the current component is committed. */
    public static void commitCurrentEditableComponent(Object requester) {
        commitCurrentEditableComponent();
    }
}
