package nl.selnetia.jacontrol.combobox.event;

import java.util.EventListener;

/** 
 * The listener interface for receiving item changed events.
 *
 * @see ItemChangedEvent
 */
public interface ItemChangedListener extends EventListener {

    /**
     * Receives the index and string data of the newly selected item.
     */
    public void itemChanged(ItemChangedEvent event);

}
