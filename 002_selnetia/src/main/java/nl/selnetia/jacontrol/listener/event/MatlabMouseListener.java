/*
 * Callback contract fed by MouseListener: one method per click side, plus one each for entry and
 * exit.
 */
package nl.selnetia.jacontrol.listener.event;

import java.awt.event.MouseEvent;
import java.util.EventListener;

public interface MatlabMouseListener extends EventListener {

	// -------- methods

	void matlabLeftMouseClicked(MouseEvent e);

	void matlabRightMouseClicked(MouseEvent e);

	void matlabMouseEntered(MouseEvent e);

	void matlabMouseExited(MouseEvent e);

}
