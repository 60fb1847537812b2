/*
 * Turns AWT mouse callbacks into MatlabMouseListener calls: clicks are split by button, and entry
 * and exit are passed straight on. Listeners are held in an EventListenerList whose add and remove
 * methods are synchronized, while the fire methods read it without locking. An instance must be
 * attached to a component with addMouseListener before any callbacks can reach it.
 */
package nl.selnetia.jacontrol.listener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;

import javax.swing.event.EventListenerList;

import nl.selnetia.jacontrol.listener.event.MatlabMouseListener;

public class MouseListener extends MouseAdapter {

	// -------- fields

	private EventListenerList listenerList = new EventListenerList();

	// -------- methods

	// Methods implementing MouseListener:

	// override implemented methods
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);

        // Only BUTTON3 counts as a right click; every other value, including the middle button and
        // NOBUTTON, is reported as a left click.
        if(e.getButton() == MouseEvent.BUTTON3)
            fireMatlabRightMouseClicked(e);
        else
            fireMatlabLeftMouseClicked(e);

	}

	public void mouseEntered(MouseEvent e) {
		super.mouseEntered(e);
        fireMatlabMouseEntered(e);
	}

	public void mouseExited(MouseEvent e) {
		super.mouseExited(e);
        fireMatlabMouseExited(e);
	}

	// Managing MatlabMouseListeners:

	public synchronized void addMatlabMouseListener(MatlabMouseListener listener) {
		listenerList.add(MatlabMouseListener.class, listener);
	}

	public synchronized void removeMatlabMouseListener(MatlabMouseListener listener) {
		listenerList.remove(MatlabMouseListener.class, listener);
	}

	// Fireing custom MatlabMouseListener:

	protected void fireMatlabLeftMouseClicked(MouseEvent e) {
		// getListeners returns a fresh array, so a listener added or removed while this loop runs
		// is seen only from the next event on.
		EventListener[] listeners = listenerList.getListeners(MatlabMouseListener.class);
		for (int i = 0; i < listeners.length; i++)
			((MatlabMouseListener)listeners[i]).matlabLeftMouseClicked(e);
	}

	protected void fireMatlabRightMouseClicked(MouseEvent e) {
		EventListener[] listeners = listenerList.getListeners(MatlabMouseListener.class);
		for (int i = 0; i < listeners.length; i++)
			((MatlabMouseListener)listeners[i]).matlabRightMouseClicked(e);
	}

	protected void fireMatlabMouseEntered(MouseEvent e) {
		EventListener[] listeners = listenerList.getListeners(MatlabMouseListener.class);
		for (int i = 0; i < listeners.length; i++)
			((MatlabMouseListener)listeners[i]).matlabMouseEntered(e);
	}

	protected void fireMatlabMouseExited(MouseEvent e) {
		EventListener[] listeners = listenerList.getListeners(MatlabMouseListener.class);
		for (int i = 0; i < listeners.length; i++)
			((MatlabMouseListener)listeners[i]).matlabMouseExited(e);
	}

}
