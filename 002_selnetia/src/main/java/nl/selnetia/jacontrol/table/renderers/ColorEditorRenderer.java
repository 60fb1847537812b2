package nl.selnetia.jacontrol.table.renderers;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.StringTokenizer;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.coderazzi.filters.gui.ChoiceRenderer;
import net.coderazzi.filters.gui.IFilterEditor;

/**
 * Table cell editor and renderer with the {@link JColorChooser}. The opacity
 * of the editor is disabled, such that (transparancy) differences between cells
 * in the cell renderer and cell editor are displayed
 * 
 * 
 */
public class ColorEditorRenderer extends AbstractCellEditor implements
		TableCellEditor, TableCellRenderer, StringConverter, ValueConverter,
		ChoiceRenderer {

	private static final long serialVersionUID = 1L;

	/** the currently picked color */
	private Color currentColor;
	/** the color chooser */
	final JColorChooser colorChooser = new JColorChooser();
	/**
	 * One label serves both the table renderer and getRendererComponent.
	 */
	private ColorLabel rendererComponent = new ColorLabel();

	private JButton editorComponent;

	/**
	 * Initialize the component that will hold the color
	 */
	public ColorEditorRenderer() {
		rendererComponent.setOpaque(true);
		editorComponent = initComponent();

		// Set up the editor (from the table's point of view),
		// which is a button.
		// This button brings up the color chooser dialog,
		// which is the editor from the user's point of view.
		editorComponent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Stopping editing makes the table read getCellEditorValue, so currentColor must
				// already hold the picked color by then.
				fireEditingStopped(); // Make the renderer reappear.
			}
		});

		// Set up the button that brings up the dialog.
		editorComponent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				colorChooser.setColor(currentColor);

				ActionListener okListener = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Runs only on OK; Cancel leaves currentColor and so the cell value
						// unchanged.
						currentColor = colorChooser.getColor();
					}
				};

				// Here's the code that brings up the dialog.
				final JDialog dialog = JColorChooser.createDialog(
						editorComponent, "Pick a Color", true, colorChooser,
						okListener, null);

				// The dialog is modal, so this call blocks until the user closes it.
				dialog.show();
			}
		});
	}

	/**
	 * Initialize the component
	 * 
	 * @return
	 */
	private JButton initComponent() {
		JButton component = new JButton() {
			// Ignoring text leaves the button showing only its background color.
			public void setText(String s) {
				/*
				 * Button subclass to override setText to do nothing, such that
				 * no text will be printed in the JTable.
				 */
			}
		};
		component.setOpaque(false);
		return component;
	}

	/**
	 * Apply defaults to a component
	 * 
	 * @param component
	 *            - the component
	 * @param table
	 *            - the JTable (used to extract background color etc.)
	 * @param isSelected
	 *            - flag if the cell is selected
	 * @param hasFocus
	 *            - flag if the cell has focus
	 */
	private void prepareComponent(JComponent component, JTable table,
			boolean isSelected, boolean hasFocus) {
		if (isSelected) {
			component.setBackground(table.getSelectionBackground());
		} else {
			component.setBackground(table.getBackground());
		}
	}

	// Implement the one method defined by TableCellRenderer.
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		Color color = null;
		if (value != null) {
			try {
				// The value must be a double[] with at least three components in 0..1. A wrong
				// type, a short array or an out-of-range component throws, leaving color null.
				double[] colorvector = (double[]) value;
				color = new Color(new Float(colorvector[0]), new Float(
						colorvector[1]), new Float(colorvector[2]));

			} catch (Exception e) {
			}
		}

		prepareComponent(this.rendererComponent, table, isSelected, hasFocus);
		rendererComponent.setColor(color);
		return rendererComponent;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		if (value != null) {
			// No guard here: a non-double[] throws ClassCastException and an out-of-range
			// component throws IllegalArgumentException.
			double[] colorvector = (double[]) value;
			currentColor = new Color(new Float(colorvector[0]), new Float(
					colorvector[1]), new Float(colorvector[2]));
		} else {
			currentColor = null;
		}

		prepareComponent(editorComponent, table, isSelected, true);
		editorComponent.setBackground(currentColor);
		return editorComponent;
	}

	public Object getCellEditorValue() {
		// A cell without a colour stays without one when no colour was picked.
		if (currentColor == null)
			return null;
		double[] colorvector = new double[3];

		// Converts 0..255 back to 0..1. A stored 0.5 becomes channel 128 and returns as 128/255 ≈
		// 0.502, so a value can change slightly on save.
		colorvector[0] = currentColor.getRed() / 255.0;
		colorvector[1] = currentColor.getGreen() / 255.0;
		colorvector[2] = currentColor.getBlue() / 255.0;

		return colorvector;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		// A click that opens the editor does not change the row selection.
		return false;
	}

	public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) {
			// Only double (or more) clicks start editing; keyboard and other events never do.
			if (((MouseEvent) anEvent).getClickCount() >= 2) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * A Jlabel that renders a color blob
	 * 
	 * 
	 */
	private class ColorLabel extends JLabel {

		private static final long serialVersionUID = 1L;
		private Color color = null;

		/*
		 * Override setText so that no text will be printed in the JTable.
		 */
		public void setText(String s) {
		}

		/**
		 * Get he color
		 * 
		 * @return as a Color
		 */
		public Color getColor() {
			return this.color;
		}

		/**
		 * Set the color
		 * 
		 * @param color
		 */
		public void setColor(Color color) {
			this.color = color;
			this.repaint();

		}

		public void paint(Graphics g) {
			// Fill the background

			super.paint(g);

			int height = getHeight();
			int width = getWidth();

			g.setColor(getColor());

			// A disabled label draws the swatch at half opacity.
			if (!this.isEnabled()) {
				((Graphics2D) g).setComposite(AlphaComposite.getInstance(
						AlphaComposite.SRC_OVER, 0.5f));
			}

			// Insets of 4 px left and right and 2 px top and bottom: a 60x20 cell gets a 52x16
			// swatch.
			g.fillRect(4, 2, width - 8, height - 4);

		}

		/**
		 * Set the enabled state of the label
		 */
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
		}

	}

	@Override
	public String getString(Object value) {
		// A wrong type or a short array gives an empty string.
		String str = "";
		try {
			double[] colorvector = (double[]) value;
			// The "r,g,b" form is the one getValue parses back.
			str = colorvector[0] + "," + colorvector[1] + ","
					+ colorvector[2];
		} catch (Exception e) {
		}
		return str;
	}

	@Override
	public Object getValue(String str) throws Exception {
		// StringTokenizer skips empty tokens, so ",0.5," is read as a single component. Missing
		// components stay 0: "0.5" gives {0.5, 0, 0}.
		StringTokenizer st = new StringTokenizer(str, ",");
		double[] color = new double[3];
		int i = 0;
		Double colorcomponent;
		while (st.hasMoreTokens()) {
			if (i > 2) {
				throw new Exception("Unable to convert " + str + " to color");
			}
			try {
				colorcomponent = Double.valueOf(st.nextToken());
			} catch (Exception e) {
				throw new Exception("Unable to convert " + str + " to color");
			}
			// Each component must lie in 0..1, the range the Color float constructor accepts.
			if (colorcomponent > 1 || colorcomponent < 0) {
				throw new Exception("Unable to convert " + str + " to color");
			}
			color[i++] = colorcomponent;
		}
		return color;
	}

	@Override
	public Component getRendererComponent(IFilterEditor editor, Object value,
			boolean isSelected) {
		Color color = null;
		if (value != null) {
			try {
				double[] colorvector = (double[]) value;
				color = new Color(new Float(colorvector[0]), new Float(
						colorvector[1]), new Float(colorvector[2]));

			} catch (Exception e) {
				// An invalid value returns no component here, while the table renderer shows an
				// empty swatch.
				return null;
			}
		}

		rendererComponent.setColor(color);
		return rendererComponent;
	}

}
