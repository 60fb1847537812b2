package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.JTable;

import nl.selnetia.utils.LineStyle;

/**
 * Draws a MATLAB line style ("-", "--", ":", "-.") as a sample line; the editor offers the four
 * styles.
 */
public class LineEditorRenderer extends ComboBoxEditorRenderer {

	private static final long serialVersionUID = 1L;

	private static final String[] STYLES = { "-", "--", ":", "-." };
	private static final LineStyle[] LINESTYLES = { LineStyle.LINE, LineStyle.DASHED, LineStyle.DOTTED,
			LineStyle.DASHDOT };

	private Line renderercomponent = new Line();

	public LineEditorRenderer() {
		super(STYLES);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		renderercomponent.style = LineStyle.NONE;
		for (int i = 0; i < STYLES.length; i++) {
			if (STYLES[i].equals(value)) {
				renderercomponent.style = LINESTYLES[i];
			}
		}
		renderercomponent.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		renderercomponent.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		return renderercomponent;
	}

	private static class Line extends JLabel {
		private static final long serialVersionUID = 1L;
		private LineStyle style;

		Line() {
			setOpaque(true);
		}

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setColor(getForeground());
			g2.setStroke(style.makeStroke(2f));
			g2.drawLine(4, getHeight() / 2, getWidth() - 4, getHeight() / 2);
			g2.dispose();
		}
	}
}
