package nl.selnetia.jacontrol.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Shows as the header's tooltip the full name of the column under the pointer.
 */
public class ColumnHeaderToolTips extends MouseMotionAdapter {

	@Override
	public void mouseMoved(MouseEvent evt) {
		JTableHeader header = (JTableHeader) evt.getSource();
		TableColumnModel columns = header.getColumnModel();
		int column = columns.getColumnIndexAtX(evt.getX());
		Object name = column < 0 ? null : columns.getColumn(column).getHeaderValue();
		header.setToolTipText(name == null ? null : name.toString());
	}
}
