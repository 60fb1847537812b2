package nl.selnetia.jacontrol.combobox.renderer;

import java.awt.Component;
import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class is a specific implementation for a {@link JLabel} that produces
 * the textual and graphical representations of line styles, for each of the
 * items in a list.
 * 
 */
public class LineStyleRenderer extends JLabel implements ListCellRenderer {

	/**
	 * Keys are the line-style codes held as list items. A value is null when its image resource
	 * was not found.
	 */
	HashMap<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

	/**
	 * Create a new {@code LineStyleRenderer}
	 */
	public LineStyleRenderer() {
		setPreferredSize(new Dimension(20, 20));
		setOpaque(true);
		setHorizontalAlignment(CENTER);
		setVerticalAlignment(CENTER);

		icons.put("--", createImageIcon("/resources/linestyle-dash.gif"));
		icons.put("-.", createImageIcon("/resources/linestyle-dashdot.gif"));
		icons.put(":", createImageIcon("/resources/linestyle-dot.gif"));
		icons.put("-", createImageIcon("/resources/linestyle-solid.gif"));
	}

	/**
	 * Returns an {@link ImageIcon}, or null if the path was invalid.
	 * 
	 * @param path
	 *            the path that points to the image
	 * @return the {@link ImageIcon} that was found
	 */
	protected static ImageIcon createImageIcon(String path) {
		// The leading slash makes the path absolute on the classpath rather than relative to the
		// class's package.
		URL imgURL = MarkerStyleRenderer.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {

		// The item must be a String, or this throws ClassCastException. A null item or an unknown
		// code gives a null icon.
		ImageIcon icon = icons.get((String) value);

		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}

		// With no icon, the cell shows "none". The icon is still set to null because this one
		// label is reused for every cell and must not keep the previous cell's image.
		if (icon == null) {
			setIcon(icon);
			setText("none");
		} else {
			setIcon(icon);
			setText(null);
		}

		// The same instance is returned for every cell, so every property must be set on each
		// call.
		return this;
	}

}
