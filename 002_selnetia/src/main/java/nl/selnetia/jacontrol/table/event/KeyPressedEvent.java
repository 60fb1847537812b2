package nl.selnetia.jacontrol.table.event;

import java.awt.event.KeyEvent;

/**
 * KeyPressedEvent provides access to the Java key events.
 */



public class KeyPressedEvent {
    private KeyEvent event;

    /**
     * Constructor expects a KeyEvent
     *
     * @param evnt KeyEvent
     */
    public KeyPressedEvent(KeyEvent evnt) {
        // The KeyEvent is kept as given; no copy is made and null is not rejected.
        event = evnt;
    } // KeyPressedEvent

    /**
     * Returns the event
     *
     * @return KeyEvent
     */
    public KeyEvent getEvent() {
        return event;
    } // getEvent
} // KeyPressedEvent
