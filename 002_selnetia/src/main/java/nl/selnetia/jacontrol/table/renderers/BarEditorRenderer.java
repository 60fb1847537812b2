/*
 * Shows a numeric table cell as a bar whose width is the value's share of the cell, clamped to
 * 0..1. One label is reused for every cell. Editing text is converted with getString and getValue.
 */
package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Draws a number from 0 to 1 as a bar across that part of the cell, of its absolute value when
 * absolute; read-only, as PieceBarEditorRenderer, whose editor it keeps.
 */
public class BarEditorRenderer extends PieceBarEditorRenderer {

	private static final long serialVersionUID = 1L;

	private boolean absolute;
	/**
	 * This one Bar is returned for every cell, so each render call must reset its fraction, colors
	 * and tooltip.
	 */
	private Bar renderercomponent = new Bar();

	public BarEditorRenderer(boolean absolute) {
		super(null);
		this.absolute = absolute;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		double fraction = value instanceof Number ? ((Number) value).doubleValue() : 0;
		if (absolute) {
			fraction = Math.abs(fraction);
		}
		// NaN and non-numbers draw nothing, and values are clamped: 1.7 fills the cell, while -0.3
		// draws nothing unless absolute, where it draws 0.3.
		renderercomponent.fraction = Double.isNaN(fraction) ? 0 : Math.max(0, Math.min(1, fraction));
		renderercomponent.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		renderercomponent.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		renderercomponent.setToolTipText(value == null ? null : value.toString());
		return renderercomponent;
	}

	@Override
	public String getString(Object value) {
		return value == null ? "" : value.toString();
	}

	@Override
	public Object getValue(String str) throws Exception {
		// Text that is not a number makes Double.valueOf throw NumberFormatException.
		return Double.valueOf(str);
	}

	private static class Bar extends JLabel {
		private static final long serialVersionUID = 1L;
		private double fraction;

		Bar() {
			setOpaque(true);
		}

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			g.setColor(getForeground());
			// The bar leaves 2 pixels above and below; 0.25 of a 100-pixel cell fills 25 pixels.
			g.fillRect(0, 2, (int) Math.round(fraction * getWidth()), getHeight() - 4);
		}
	}
}
