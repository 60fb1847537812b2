/*
 * Receives the ExceptionEvent raised when a URLCallable request fails.
 */
package nl.selnetia.utils.event;

import java.util.EventListener;

public interface ExceptionListener extends EventListener {

	public void exceptionOccurred(ExceptionEvent e);
	
}
