/*
 * Listener interface whose single method receives a plain AWT ActionEvent.
 */
package nl.selnetia.web.client;

import java.awt.event.ActionEvent;
import java.util.EventListener;

public interface MatlabActionListener extends EventListener {
    public void matlabActionPerformed(ActionEvent event);
}
