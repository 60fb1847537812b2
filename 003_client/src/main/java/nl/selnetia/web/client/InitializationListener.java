/*
 * Listener told when an HttpRequest starts, before any connection is opened.
 */
package nl.selnetia.web.client;

import java.util.EventListener;

public interface InitializationListener extends EventListener {
    public void initialized(InitializationEvent event);
}
