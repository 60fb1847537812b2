/*
 * Listener notified with an ExceptionEvent when an HttpRequest's call fails.
 */
package nl.selnetia.web.client;

import java.util.EventListener;

public interface ExceptionListener extends EventListener {
    public void exceptionOccurred(ExceptionEvent event);
}
