package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer and text field editor for text; null shows as an empty cell.
 */
public class StringEditorRenderer extends DefaultCellEditor implements TableCellRenderer, TableCellEditor {

	private static final long serialVersionUID = 1L;

	protected DefaultTableCellRenderer renderercomponent = new DefaultTableCellRenderer();

	public StringEditorRenderer() {
		super(new JTextField());
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		renderercomponent.setIcon(null);
		return renderercomponent.getTableCellRendererComponent(table, value == null ? "" : value, isSelected,
				hasFocus, row, column);
	}
}
