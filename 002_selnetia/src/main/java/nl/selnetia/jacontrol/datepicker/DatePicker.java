package nl.selnetia.jacontrol.datepicker;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.EventListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

import nl.selnetia.jacontrol.Jacontrol;
import nl.selnetia.jacontrol.datepicker.event.DateChangedEvent;
import nl.selnetia.jacontrol.datepicker.event.DateChangedListener;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.plaf.basic.SpinningCalendarHeaderHandler;

/**
 * DatePicker component with event support
 * 
 * 
 */
public class DatePicker extends JXDatePicker implements Jacontrol {
    /**
     * While false, "date" property changes do not fire DateChanged events.
     */
    private boolean dofire = true;
    private PropertyChangeListener listener;
    private EventListenerList listenerList = new EventListenerList();
    private DatePickerListener fListener;

    public DatePicker() {
        super();
        // UIManager.put changes defaults for the whole application, affecting every date picker
        // created afterwards. updateComponentTreeUI is needed because super() already installed
        // this picker's UI with the old defaults.
        UIManager.put("CalendarHeaderHandler", SpinningCalendarHeaderHandler.class.getName());
        UIManager.put("SpinningCalendarHeader.arrowsSurroundMonth", Boolean.TRUE);
        SwingUtilities.updateComponentTreeUI(this);
        getMonthView().setZoomable(true);
        getEditor().setFocusable(true);
        addListeners();
        // Forwards enter/exit events from the editor to this picker's own mouse listeners, so
        // hover handlers also react while the pointer is over the text field.
        getEditor().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                MouseListener[] listeners = DatePicker.this.getMouseListeners();
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].mouseEntered(e);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                MouseListener[] listeners = DatePicker.this.getMouseListeners();
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].mouseExited(e);
                }
            }
        });
    }

    /**
     * One listener instance is kept so that the same object can later be removed.
     */
    private void addListeners() {
        if (fListener == null) {
            fListener = new DatePickerListener();
        }
        getEditor().addFocusListener(fListener);
        addPropertyChangeListener(fListener);
    }

    private void removeListeners() {
        if (fListener == null) {
            return;
        }
        getEditor().removeFocusListener(fListener);
        removeFocusListener(fListener);
    }

    /**
     * This function acts like the JXdatePicker#setDate() function but it will
     * not trigger the DateChanged Event
     * 
     * @param date
     */
    public void setDateNoCallback(Date date) {
        // This relies on the "date" property change being delivered inside super.setDate, before
        // the flag is set back to true.
        dofire = false;
        super.setDate(date);
        dofire = true;
    }

    /**
     * add listener to component
     * 
     * @param listener
     */
    public synchronized void addDateChangedListener(DateChangedListener listener) {
        listenerList.add(DateChangedListener.class, listener);
    }

    /**
     * remove listener from component
     * 
     * @param listener
     */
    public synchronized void removeDateChangedListener(DateChangedListener listener) {
        listenerList.remove(DateChangedListener.class, listener);
    }

    /**
     * call all listeners
     * 
     * @param event
     */
    protected void fireDateChanged(DateChangedEvent event) {
        // Listeners run on the calling thread, in the array's order.
        EventListener[] listeners = listenerList.getListeners(DateChangedListener.class);
        for (int i = 0; i < listeners.length; i++) {
            ((DateChangedListener) listeners[i]).dateChanged(event);
        }
    }

    /**
     * Does nothing
     * 
     * @param actionEvent
     */
    public void fireActionPerformed(ActionEvent actionEvent) {
    }

    /**
     * Set the background color of underlying textfield
     * 
     */
    public void setBackground(Color bg) {
        // The colors apply to the editor text field, not to the picker panel around it.
        getActiveComponent().setBackground(bg);
    }

    /**
     * Get the background color of the underlying textfield
     * 
     */
    public Color getBackground() {
        return getActiveComponent().getBackground();
    }

    /**
     * Set the foreground color of the underlying textfield
     * 
     */
    public void setForeground(Color fg) {
        getActiveComponent().setForeground(fg);
    }

    /**
     * Get the foreground color of the underlying textfield
     * 
     */
    public Color getForeground() {
        return getActiveComponent().getForeground();
    }

    /**
     * Set the {@link Font} to be used with the control elements
     * 
     * @param font to set
     */
    public void setFont(Font font) {
        super.setFont(font);
        getMonthView().setFont(font);
        // Expects the link panel to have at least one child. Otherwise getComponent(0) throws
        // ArrayIndexOutOfBoundsException.
        getLinkPanel().getComponent(0).setFont(font);
    }

    /**
     * Get the control element
     * 
     * @return JComponent
     */
    public JComponent getActiveComponent() {
        return getEditor();
    }

    private class DatePickerListener implements FocusListener, PropertyChangeListener {

        public void focusGained(FocusEvent event) {
            dofire = true;
        }

        public void focusLost(FocusEvent event) {
            // A null opposite component means focus left for another window or none at all. dofire
            // then stays false until the picker gains focus again.
            if (event.getOppositeComponent() == null) {
                dofire = false;
            }
        }

        public void propertyChange(PropertyChangeEvent e) {
            // Only the "date" property fires the event. All other property changes are ignored.
            if (dofire & "date".equals(e.getPropertyName())) 
            	{
	                fireDateChanged(new DateChangedEvent(getDate()));
					// After the event fires, focus moves on from the editor if the editor still
					// holds it.
					if (getEditor().hasFocus()) { getEditor().transferFocus(); }
	            }
        }
    }

}
