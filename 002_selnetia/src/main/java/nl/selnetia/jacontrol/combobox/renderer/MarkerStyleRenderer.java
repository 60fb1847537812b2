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
 * This class is a specific implementation for {@link JLabel} that produces the
 * textual and graphical representations of marker styles, for each of the items
 * in a list.
 * 
 */
public class MarkerStyleRenderer extends JLabel implements ListCellRenderer {

	/**
	 * Keys mix single characters ("o", "^") with whole words ("square"). A value is null when its
	 * gif is missing from the classpath.
	 */
	HashMap<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

	/**
	 * Create a new {@code MarkerStyleRenderer}
	 */
	public MarkerStyleRenderer() {
		setPreferredSize(new Dimension(20, 20));
		setOpaque(true);
		setHorizontalAlignment(CENTER);
		setVerticalAlignment(CENTER);

		icons.put("*", createImageIcon("/resources/marker-asterisk.gif"));
		icons.put("o", createImageIcon("/resources/marker-circle.gif"));
		icons.put("diamond", createImageIcon("/resources/marker-diamond.gif"));
		icons.put("hexagram", createImageIcon("/resources/marker-hexoid.gif"));
		icons.put("<", createImageIcon("/resources/marker-left.gif"));
		icons.put("pentagram", createImageIcon("/resources/marker-pentoid.gif"));
		icons.put("+", createImageIcon("/resources/marker-plus.gif"));
		icons.put(".", createImageIcon("/resources/marker-point.gif"));
		icons.put("^", createImageIcon("/resources/marker-pyramid.gif"));
		icons.put(">", createImageIcon("/resources/marker-right.gif"));
		icons.put("square", createImageIcon("/resources/marker-square.gif"));
		icons.put("v", createImageIcon("/resources/marker-triangle.gif"));
		icons.put("x", createImageIcon("/resources/marker-x.gif"));
	}

	/**
	 * Returns an {@link ImageIcon}, or null if the path was invalid.
	 * 
	 * @param path
	 *            the path that points to the image
	 * @return the {@link ImageIcon} that was found
	 */
	protected static ImageIcon createImageIcon(String path) {
		// The path is absolute because of its leading slash. A missing file is reported on stderr
		// and yields null instead of an exception.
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

		// A non-String item throws ClassCastException. A null or unmapped item falls through to
		// the "none" text below.
		ImageIcon icon = icons.get((String) value);

		// Colors are reset on every call because the single label is shared by all cells.
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}

		// The icon is cleared here as well, so an image from an earlier cell never stays on a
		// "none" cell.
		if (icon == null) {
			setIcon(icon);
			setText("none");
		} else {
			setIcon(icon);
			setText(null);
		}

		// One shared component serves all cells.
		return this;
	}

}
