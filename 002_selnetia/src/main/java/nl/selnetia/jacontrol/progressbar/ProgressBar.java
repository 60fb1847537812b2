package nl.selnetia.jacontrol.progressbar;

import javax.swing.JComponent;
import javax.swing.JProgressBar;

import nl.selnetia.jacontrol.Jacontrol;

/**
 * A Swing progress bar usable as a Jacontrol.
 * 
 */
public class ProgressBar extends JProgressBar implements Jacontrol {

	/**
	 * The bar itself is the component that takes part in the UI.
	 */
	public JComponent getActiveComponent() {
		return this;
	}

}
