/*
 * Border kinds that Panel turns into Swing borders when it rebuilds its border.
 */
package nl.selnetia.jacontrol.panel;

public enum BorderStyle {

	// -------- enums
	
    NONE,
    ETCHEDIN,
    ETCHEDOUT,
    BEVELEDIN,
    BEVELEDOUT,
    LINE

}
