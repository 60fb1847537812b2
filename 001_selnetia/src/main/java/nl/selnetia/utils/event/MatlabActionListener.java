/*
 * Listener contract that receives AWT ActionEvents through matlabActionPerformed.
 */
package nl.selnetia.utils.event;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public interface MatlabActionListener extends EventListener {
	
	public void matlabActionPerformed(ActionEvent e);
	
}
