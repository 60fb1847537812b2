package nl.selnetia.jacontrol.table.event;

import java.util.EventListener;

/**
 * Listener for something changed. that need reloading of the model.
 *
 *
 */
public interface TableChangedListener extends EventListener {
    /**
     * Method called once happened
     *
     * @param evnt TableChangedEvent with all what is needed to know what happened
     */


    void tableChanged(TableChangedEvent evnt);
} // TableChangedListener
