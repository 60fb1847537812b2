/*
 * JSplitPane that sets a plain 15-point font when it is built and returns itself from
 * getActiveComponent, so callers can treat it as a Jacontrol.
 */
package nl.selnetia.jacontrol.splitpane;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

import nl.selnetia.jacontrol.Jacontrol;

public class SplitPane extends JSplitPane implements Jacontrol {

	public SplitPane(int newOrientation, boolean newContinuousLayout) {
		super(newOrientation, newContinuousLayout);
		this.setFont(new Font("MS Sans Serif", Font.PLAIN, 15));

	}

	public JComponent getActiveComponent() {
		return this;
	}
}
