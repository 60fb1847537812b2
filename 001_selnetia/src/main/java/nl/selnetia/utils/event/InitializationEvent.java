/*
 * Carries no data; signals that a URLCallable request is about to start.
 */
package nl.selnetia.utils.event;

public class InitializationEvent {
	
	public InitializationEvent() {
		super();
	}

}
