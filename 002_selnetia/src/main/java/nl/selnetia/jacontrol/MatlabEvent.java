/*
 * Single accessor returning an event object that callers must cast.
 */
package nl.selnetia.jacontrol;

public interface MatlabEvent {
	abstract public Object getEvent();	
	
}
