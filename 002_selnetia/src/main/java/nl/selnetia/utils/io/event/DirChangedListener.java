/*
 * Callback for listeners told when a watched directory changes.
 */
package nl.selnetia.utils.io.event;

import java.util.EventListener;

public interface DirChangedListener extends EventListener {
	void dirChanged(DirChangedEvent e);
}
