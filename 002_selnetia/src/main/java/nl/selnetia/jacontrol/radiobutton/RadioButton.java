package nl.selnetia.jacontrol.radiobutton;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

import nl.selnetia.jacontrol.Jacontrol;

/**
 * A Swing radio button usable as a Jacontrol.
 * 
 * 
 */
public class RadioButton extends JRadioButton implements Jacontrol {

	/**
	 * Constructor
	 */
	public RadioButton() {
		super();
	}
	
	/**
	 * The button itself is the component used by callers of Jacontrol.
	 */
	public JComponent getActiveComponent() {
		return this;
	}

}
