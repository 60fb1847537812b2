package nl.selnetia.jacontrol.table.renderers;

import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A panel that centres a non-opaque check box, so the cell background shows around it and
 * button.getBounds() gives the box inside the cell.
 */
public class CheckBoxPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public final JCheckBox button = new JCheckBox();

	public CheckBoxPanel() {
		super(new GridBagLayout());
		button.setOpaque(false);
		add(button);
	}
}
