/*
 * Wraps an AWT event for delivery to CallbackListener implementations.
 */
package nl.selnetia.utils.event;

import java.awt.AWTEvent;

public class CallbackEvent {

	private AWTEvent event;	
	
	public CallbackEvent(AWTEvent event) {
		super();
		this.event = event;
	}

	public AWTEvent getEvent() {
		return event;
	}
	
}
