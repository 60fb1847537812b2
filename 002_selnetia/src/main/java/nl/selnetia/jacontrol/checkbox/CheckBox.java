/*
 * Swing check box exposed as a Jacontrol, acting as its own active component.
 */
package nl.selnetia.jacontrol.checkbox;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import nl.selnetia.jacontrol.Jacontrol;

public class CheckBox extends JCheckBox implements Jacontrol {

    public CheckBox()  {}
    
    @Override
	public JComponent getActiveComponent() {
		return this;
	}

}
