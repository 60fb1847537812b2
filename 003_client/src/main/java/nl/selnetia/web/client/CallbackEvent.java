package nl.selnetia.web.client;

import java.awt.AWTEvent;

/**
 * Carries an AWT event to CallbackListener implementations; the wrapped event may be null.
 */
public class CallbackEvent {
    private AWTEvent event;

    /**
     *
     * @param event the wrapped AWT event
     */
    public CallbackEvent(AWTEvent event) {
        this.event=event;
    }

    /**
     * @return the event
     */
    public AWTEvent getEvent() {
        return event;
    }
}
