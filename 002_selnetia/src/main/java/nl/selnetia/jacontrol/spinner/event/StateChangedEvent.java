/*
 * Immutable event holding one value that listeners read back through getSelected.
 */
package nl.selnetia.jacontrol.spinner.event;

public class StateChangedEvent {
	private Object value;
	public StateChangedEvent(Object value) {
		this.value = value;
	}
	public Object getSelected() {
		return value;
	}
}
