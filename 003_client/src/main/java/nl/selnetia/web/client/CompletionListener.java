/*
 * Listener that receives the HttpResult after an HttpRequest finishes without an exception.
 */
package nl.selnetia.web.client;

import java.util.EventListener;

public interface CompletionListener extends EventListener {
    public void completed(CompletionEvent event);
}
