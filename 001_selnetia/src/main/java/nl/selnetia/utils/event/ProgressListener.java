/*
 * Listener contract that receives ProgressEvent updates through its single updateProgress method.
 */
package nl.selnetia.utils.event;

import java.util.EventListener;

public interface ProgressListener extends EventListener {

	public void updateProgress(ProgressEvent e);
	
}
