/*
 * Single callback that a source calls with a StateChangedEvent carrying the selected value.
 */
package nl.selnetia.jacontrol.spinner.event;

import java.util.EventListener;

public interface StateChangedListener extends EventListener {
	public void stateChanged(StateChangedEvent e);
}
