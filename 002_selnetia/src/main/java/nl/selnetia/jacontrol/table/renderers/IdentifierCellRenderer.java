/*
 * Renders a table cell as an icon followed by a label, both filled from a series proxy value; one
 * panel instance serves every cell. Non-proxy values leave the icon and label as the last proxy
 * set them. Background, foreground, enabled state and font are reapplied from the table on each
 * call.
 */
package nl.selnetia.jacontrol.table.renderers;

import com.mathworks.mwswing.MJLabel;
import com.mathworks.mwswing.MJPanel;
import com.mathworks.page.plottool.plotbrowser.ChartObjectProxyFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that displays a plot icon
 * 
 * 
 */
public class IdentifierCellRenderer extends MJPanel implements TableCellRenderer {
	MJLabel fLabel;
	LegendIcon fIcon;
	Component fSpacer1;
	Component fSpacer2;

	/**
	 * Initialize the renderer
	 */
	public IdentifierCellRenderer() {
		fLabel = new MJLabel();
		fIcon = new LegendIcon();
		// The 10 by 15 spacer indents the icon and keeps the row content at least 15 pixels high;
		// the 5 by 0 spacer separates the icon from the label.
		fSpacer1 = Box.createRigidArea(new Dimension(10, 15));
		fSpacer2 = Box.createRigidArea(new Dimension(5, 0));
		fLabel.setName("objLabel");
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 15));
		// No gaps between icon, spacers and label.
		MJPanel mJPanel = new MJPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		mJPanel.setOpaque(false);
		mJPanel.add(fSpacer1);
		mJPanel.add(fIcon);
		mJPanel.add(fSpacer2);
		mJPanel.add(fLabel);
		// Placed WEST, the row keeps its preferred width and stays left-aligned within the cell.
		add(mJPanel, BorderLayout.WEST);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		// if value is a SeriesProxy object
		if (value instanceof ChartObjectProxyFactory.SeriesProxy) {
			String seriesName = ((ChartObjectProxyFactory.SeriesProxy) value).getName();
			fLabel.setFont(table.getFont());
			fLabel.setText(seriesName);
			fSpacer1.setVisible(true);
			fSpacer2.setVisible(true);
			fIcon.setVisible(true);
			fIcon.setSeriesProxy((ChartObjectProxyFactory.SeriesProxy) value);
		}

		// With no table, the proxy content is set but colours and font are left unchanged.
		if (table == null) {
			return this;
		}

		// check if cell is selected
		if (isSelected) {
			setBackground(table.getSelectionBackground());
			setForeground(table.getSelectionForeground());
			fLabel.setForeground(table.getSelectionForeground());
		} else {
			setBackground(table.getBackground());
			setForeground(table.getForeground());
			fLabel.setForeground(table.getForeground());
		}

		setEnabled(table.isEnabled());
		setFont(table.getFont());
		// Opaque so the background chosen above is painted.
		setOpaque(true);

		return this;
	}

}
