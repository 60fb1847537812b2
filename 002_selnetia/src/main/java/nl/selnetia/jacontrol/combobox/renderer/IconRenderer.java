package nl.selnetia.jacontrol.combobox.renderer;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shows for each item the icon of that name from an icon set; the map is shared with the combo
 * box, which refills it when its icon set changes. An item without an icon shows its name.
 */
public class IconRenderer extends JLabel implements ListCellRenderer {

	private HashMap<String, ImageIcon> icons;

	public IconRenderer(HashMap<String, ImageIcon> icons) {
		this.icons = icons;
		setOpaque(true);
		setVerticalAlignment(CENTER);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		ImageIcon icon = value == null ? null : icons.get(value.toString());

		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}

		// The same label serves every cell, so icon and text are set on each call.
		setIcon(icon);
		setText(icon == null && value != null ? value.toString() : null);
		return this;
	}
}
