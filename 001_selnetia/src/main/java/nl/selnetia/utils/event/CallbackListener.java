/*
 * Listener contract that receives a CallbackEvent through its single callback method.
 */
package nl.selnetia.utils.event;

import java.util.EventListener;

public interface CallbackListener extends EventListener {

	public void callback(CallbackEvent e);
	
}
