/*
 * Listener given ProgressEvents as an HttpRequest reads its response body.
 */
package nl.selnetia.web.client;

import java.util.EventListener;

public interface ProgressListener extends EventListener {
    public void progressUpdated(ProgressEvent event);
}
