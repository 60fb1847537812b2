package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Shows the icon named by the value, from the icon set that the table refills when its icon set
 * changes; the editor edits the name.
 */
public class IconEditorRenderer extends StringEditorRenderer {

	private static final long serialVersionUID = 1L;

	protected HashMap<String, ImageIcon> icons;

	public IconEditorRenderer(HashMap<String, ImageIcon> icons) {
		this.icons = icons;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
		label.setHorizontalAlignment(JLabel.CENTER);
		label.setIcon(value == null ? null : icons.get(value.toString()));
		return label;
	}
}
