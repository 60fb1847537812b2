package nl.selnetia.jacontrol.treetable.event;

import java.util.EventListener;

/**
 * A listener for row checked events.
 */
public interface RowCheckedListener extends EventListener {

    /**
     * A row on the table was checked.
     *
     * @param e the associated event
     */
    void rowChecked(RowCheckedEvent e);

}
