/*
 * Listener interface whose single method receives a CallbackEvent wrapping an AWT event.
 */
package nl.selnetia.web.client;

import java.util.EventListener;

public interface CallbackListener extends EventListener {
    public void callback(CallbackEvent event);
}
