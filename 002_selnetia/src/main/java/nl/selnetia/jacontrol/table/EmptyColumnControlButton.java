/*
 * SwingX column control button with the standard icon whose popup is emptied rather than filled,
 * so it offers no column actions.
 */
package nl.selnetia.jacontrol.table;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.icon.ColumnControlIcon;
import org.jdesktop.swingx.table.ColumnControlButton;

public class EmptyColumnControlButton extends ColumnControlButton {
	public EmptyColumnControlButton(JXTable table) {
		super(table,new ColumnControlIcon());
	}

	@Override
	protected void populatePopup() {
		this.clearAll();
	}
	
	
	
}
