package nl.selnetia.jacontrol.table.event;

import java.util.EventListener;

/**
 *  ValueChangedListener informs that a 'Table' value changed
 */

public interface ValueChangedListener extends EventListener {
    /**
     * Method called once happened
     * @param evnt ValueChangedEvent with all what is needed to know what happened
     */
    void valueChanged(ValueChangedEvent evnt);
} // ValueChangedListener
