/*
 * Common view of the Swing controls here: size, enabled state, font, tooltip, and
 * getActiveComponent, the component that actually takes input.
 */
package nl.selnetia.jacontrol;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;

public interface Jacontrol {
	public void setPreferredSize(Dimension dim);
	public Dimension getPreferredSize();
	public void setEnabled(boolean enabled);
	public boolean isEnabled();
	public void setFont(Font font);
	public Font getFont();
	public void setToolTipText(String tooltip);
	public String getToolTipText();
	public JComponent getActiveComponent();
}
