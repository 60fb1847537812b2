package nl.selnetia.jacontrol.table.event;

import java.awt.event.MouseEvent;

/**
 * MouseButtonEvent provides access to the mouse event.
 *
 */



public class MouseButtonEvent {
    private MouseEvent event;

    /**
     * Constructor expects mouse event
     *
     * @param evnt MouseEvent
     */
    public MouseButtonEvent(MouseEvent evnt) {
        // The MouseEvent is kept as given; no copy is made and null is not rejected.
        event = evnt;
    } // MouseButtonEvent

    /**
     * Returns the Mouse event
     *
     * @return MouseEvent
     */
    public MouseEvent getEvent() {
        return event;
    } // getEvent
} // MouseButtonEvent
