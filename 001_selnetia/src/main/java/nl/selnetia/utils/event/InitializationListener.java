/*
 * Notified through initialized before URLCallable opens its connection.
 */
package nl.selnetia.utils.event;

import java.util.EventListener;

public interface InitializationListener extends EventListener {

	public void initialized(InitializationEvent e);
	
}
