/*
 * SwingX button exposed as a Jacontrol, acting as its own active component.
 */
package nl.selnetia.jacontrol.button;

import javax.swing.JComponent;

import nl.selnetia.jacontrol.Jacontrol;

import org.jdesktop.swingx.JXButton;

public class Button extends JXButton implements Jacontrol {

    public Button()  {}
    
    @Override
	public JComponent getActiveComponent() {
		return this;
	}

}
