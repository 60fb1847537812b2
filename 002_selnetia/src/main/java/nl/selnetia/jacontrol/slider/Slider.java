/*
 * JSlider subclass that turns value changes into ActionEvents for listeners kept in its own
 * EventListenerList. The inner change listener compares each new value with the last one it saw
 * and calls commitChange, which fires only while the dofire flag is set. setMinimum, setMaximum
 * and setValueNoCallback clear that flag around the superclass call, so programmatic changes
 * update state without notifying action listeners. A property listener on the slider itself copies
 * the slider's font and foreground onto every label in the label table whenever font, foreground
 * or paintLabels changes.
 */
package nl.selnetia.jacontrol.slider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.EventListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import nl.selnetia.jacontrol.Jacontrol;
import nl.selnetia.jacontrol.listener.event.MatlabMouseListener;

/**
 * Slider is a wrapped JSlider
 *
 */
public class Slider extends JSlider implements Jacontrol, PropertyChangeListener {

    /**
     * Created once in addListeners and reused; it holds the last reported value, so the same
     * instance must stay attached for comparisons to be correct.
     */
    private SliderListener fListener;

    public boolean isDofire() {
        return dofire;
    }
    /**
     * True except inside the setters that suppress callbacks; read by commitChange before firing.
     */
    private boolean dofire = true;
    /**
     * Holds only the ActionListeners added through addActionListener, separate from JComponent's
     * inherited listenerList.
     */
    private EventListenerList flistenerList = new EventListenerList();

    /**
     * Constructor
     */
    public Slider() {
        super();

        this.setFocusable(true);
        addListeners();
    }

    /**
     * Reuses the existing SliderListener if there is one, so its remembered value is kept.
     */
    private void addListeners() {
        if (fListener == null) {
            fListener = new SliderListener();
        }
        addChangeListener(fListener);
        addPropertyChangeListener(this);
    }

    /**
     * Returns early if no SliderListener was ever created, since there is nothing to detach.
     */
    private void removeListeners() {
        if (fListener == null) {
            return;
        }
        removeChangeListener(fListener);
        removePropertyChangeListener(this);
    }

    /**
     * Package-private bridge from SliderListener; while dofire is false the event is dropped, not
     * deferred.
     */
    void commitChange() {

        if (dofire) {
            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
        }
    }

    // Event handling code
    public synchronized void addActionListener(ActionListener l) {
        flistenerList.add(ActionListener.class, l);
    }

    public synchronized void removeActionListener(ActionListener l) {
        flistenerList.remove(ActionListener.class, l);
    }

    /**
     * Delivers the event synchronously, in the order getListeners returns, to every registered
     * ActionListener; unlike commitChange it does not consult dofire.
     */
    public void fireActionPerformed(ActionEvent actionEvent) {
        // Notify all listeners that have registered interest for
        // notification on this event type.

        EventListener[] listeners = flistenerList.getListeners(ActionListener.class);

        for (int i = 0; i < listeners.length; i++) {
            ((ActionListener) listeners[i]).actionPerformed(actionEvent);

        }

    }

    /**
     * Filters ChangeEvents down to real value changes, since JSlider also fires them for range,
     * extent and adjusting-state changes.
     */
    private class SliderListener implements ChangeListener {

        /**
         * Starts at the value held when the listener is built, 50 for a default JSlider.
         */
        private int oldValue;

        public SliderListener() {
            oldValue = getValue();
        }

        /**
         * Example: oldValue is 50 and setMinimum(70) clamps the value to 70, so this runs with
         * dofire false, nothing fires, and oldValue becomes 70. A later drag to 80 then fires once
         * and records 80.
         */
        public void stateChanged(ChangeEvent e) {
            int newValue = getValue();
            if (oldValue != newValue) {
                commitChange();
                oldValue = newValue;
            }
        }
    }

    /**
     * A new range can move the value; clearing dofire lets the resulting stateChanged record the
     * new value without firing an action.
     */
    public void setMinimum(int m) {
        dofire = false;
        super.setMinimum(m);
        dofire = true;
    }

    public void setMaximum(int m) {
        dofire = false;
        super.setMaximum(m);
        dofire = true;
    }

    /**
     * Sets the value silently; SliderListener still records it, so the next user change is
     * compared against this value.
     */
    public void setValueNoCallback(int value) {
        dofire = false;
        super.setValue(value);
        dofire = true;
    }

    public JComponent getActiveComponent() {
        return this;
    }

    /**
     * Mouse listeners go into the inherited listenerList, not flistenerList, so
     * fireActionPerformed does not reach them.
     */
    public synchronized void addMatlabMouseListener(MatlabMouseListener l) {
        listenerList.add(MatlabMouseListener.class, l);
    }

    public synchronized void removeMatlabMouseListener(MatlabMouseListener l) {
        listenerList.remove(MatlabMouseListener.class, l);
    }

    /**
     * All three branches share one body that gives each label in the label table the slider's
     * current font and foreground. A null table ends the method. Names are matched
     * case-insensitively, so "paintlabels" matches the paintLabels property.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equalsIgnoreCase("font")) {

            Dictionary table = getLabelTable();
            if (table == null) {
                return;
            }
            Enumeration keys = table.keys();
            while (keys.hasMoreElements()) {
                // Table values are cast to JLabel; a table holding another component type throws
                // ClassCastException here.
                JLabel lab = (JLabel) table.get(keys.nextElement());
                lab.setFont(this.getFont());
                lab.setForeground(this.getForeground());
            }
        }

        if (evt.getPropertyName().equalsIgnoreCase("foreground")) {

            Dictionary table = getLabelTable();
            if (table == null) {
                return;
            }
            Enumeration keys = table.keys();
            while (keys.hasMoreElements()) {
                JLabel lab = (JLabel) table.get(keys.nextElement());
                lab.setFont(this.getFont());
                lab.setForeground(this.getForeground());
            }
        }

        if (evt.getPropertyName().equalsIgnoreCase("paintlabels")) {

            Dictionary table = getLabelTable();
            if (table == null) {
                return;
            }
            Enumeration keys = table.keys();
            while (keys.hasMoreElements()) {
                JLabel lab = (JLabel) table.get(keys.nextElement());
                lab.setFont(this.getFont());
                lab.setForeground(this.getForeground());
            }
            return;
        }
    }
}
