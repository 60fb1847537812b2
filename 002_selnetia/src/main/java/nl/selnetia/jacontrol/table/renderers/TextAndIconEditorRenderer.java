package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;

import nl.selnetia.widgets.TextAndIcon;

/**
 * Shows a TextAndIcon value's text with the icon it names; the editor edits the text and keeps
 * the icon.
 */
public class TextAndIconEditorRenderer extends StringEditorRenderer {

	private static final long serialVersionUID = 1L;

	private HashMap<String, ImageIcon> icons;
	private String editedIcon;

	public TextAndIconEditorRenderer(HashMap<String, ImageIcon> icons) {
		this.icons = icons;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		label.setHorizontalAlignment(JLabel.LEADING);
		if (value instanceof TextAndIcon && ((TextAndIcon) value).getIcon() != null) {
			label.setIcon(icons.get(((TextAndIcon) value).getIcon()));
		}
		return label;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		editedIcon = value instanceof TextAndIcon ? ((TextAndIcon) value).getIcon() : null;
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	@Override
	public Object getCellEditorValue() {
		return new TextAndIcon((String) super.getCellEditorValue(), editedIcon);
	}
}
