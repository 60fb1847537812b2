package nl.selnetia.jacontrol.table.event;

import java.util.EventListener;

/**
 * KeyPressedListener informs of key stroke events.
 *
 */


public interface KeyPressedListener extends EventListener {
    /**
     * Method called once happened
     *
     * @param evnt KeyPressedEvent with all what is needed to know what happened
     */

    void KeyPressed(KeyPressedEvent evnt);
} // KeyPressedListener
