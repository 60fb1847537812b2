package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.io.File;

import javax.swing.JTable;

/**
 * Shows a path by its file name; the editor edits the whole path.
 */
public class FilenameEditorRenderer extends StringEditorRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		String name = value == null ? "" : new File(value.toString()).getName();
		return super.getTableCellRendererComponent(table, name, isSelected, hasFocus, row, column);
	}
}
