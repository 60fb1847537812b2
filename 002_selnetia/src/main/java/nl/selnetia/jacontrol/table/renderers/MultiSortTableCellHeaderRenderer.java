package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.RowSorter.SortKey;
import javax.swing.SortOrder;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * A header renderer that adds to its delegate the sort arrow and the 1-based priority of every
 * sort key, e.g. "Name 2" with an ascending arrow for the second key.
 */
public class MultiSortTableCellHeaderRenderer implements TableCellRenderer {

	private TableCellRenderer delegate;

	public MultiSortTableCellHeaderRenderer(TableCellRenderer delegate) {
		this.delegate = delegate;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		Component component = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!(component instanceof JLabel) || table == null || table.getRowSorter() == null) {
			return component;
		}
		JLabel label = (JLabel) component;
		int modelColumn = table.convertColumnIndexToModel(column);
		List<? extends SortKey> keys = table.getRowSorter().getSortKeys();
		for (int i = 0; i < keys.size(); i++) {
			SortKey key = keys.get(i);
			if (key.getColumn() == modelColumn && key.getSortOrder() != SortOrder.UNSORTED) {
				label.setIcon(UIManager.getIcon(key.getSortOrder() == SortOrder.ASCENDING ? "Table.ascendingSortIcon"
						: "Table.descendingSortIcon"));
				label.setText((value == null ? "" : value.toString()) + " " + (i + 1));
				return label;
			}
		}
		label.setIcon(null);
		return label;
	}
}
