/*
 * Notified with a CompletionEvent after URLCallable has read a full response.
 */
package nl.selnetia.utils.event;

import java.util.EventListener;

public interface CompletionListener extends EventListener {

	public void completed(CompletionEvent e);
	
}
