package nl.selnetia.jacontrol.datepicker.event;

import java.util.EventListener;

/**
 * Listener for date changes; being an EventListener it can be held in an EventListenerList.
 */
public interface DateChangedListener extends EventListener {
    /**
     * Fired when the selected date is updated.
     *
     * @param e (event parameters)
     */
    public void dateChanged(DateChangedEvent e);
}
