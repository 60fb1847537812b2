package nl.selnetia.jacontrol.table.event;

import java.util.EventListener;

/**
 *  MouseButtonListener informs of mouse events.
 *
 */


public interface MouseButtonListener extends EventListener {
    /** Method called once happened
     *
     * @param evnt MouseButtonEvent giving access to the totality of the situation
     */
    void ButtonDown(MouseButtonEvent evnt);
} // MouseButtonListener
