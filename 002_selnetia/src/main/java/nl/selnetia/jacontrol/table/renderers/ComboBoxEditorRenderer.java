package nl.selnetia.jacontrol.table.renderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.autocomplete.ComboBoxCellEditor;

/**
 * Table cell editor and renderer with a (border-less) ComboBox extended from
 * {@link ComboBoxCellEditor}. The renderer consists of a {@link JTextField}
 * that appears when the cell has no focus, the editor is a {@link JComboBox}.
 * 
 * 
 */
public class ComboBoxEditorRenderer extends ComboBoxCellEditor implements
		TableCellEditor, TableCellRenderer, ValueConverter {

	private static final long serialVersionUID = 1L;

	private JTextField renderercomponent;

	/**
	 * Initialize the combobox with the given options and the renderer component
	 */
	public ComboBoxEditorRenderer(String[] options) {
		super(new JComboBox<String>(options));
		this.renderercomponent = new JTextField();
		// Borderless, so the rendered text looks like a plain cell.
		renderercomponent.setBorder(null);
	}

	/**
	 * for mouse events, select the cell only if the click does not start editing
	 */
	public boolean shouldSelectCell(EventObject e) {
		// A click that starts editing does not change the selection.
		if (e instanceof MouseEvent) {
			// select-only (eg single click) if not on the arrow button
			return !inArrowButton((MouseEvent) e);
		}
		return super.shouldSelectCell(e);
	}

	/**
	 * determines if the cell is editable, based on the location of the click
	 */
	public boolean isCellEditable(EventObject e) {
		if (e instanceof MouseEvent) {
			// cannot start edit (e.g. show editor) until single click in
			// editor
			return inArrowButton((MouseEvent) e);
		}

		return super.isCellEditable(e);
	}

	/** check if this is a mouseclick on the arrow button of the lead cell */
	private boolean inArrowButton(MouseEvent e) {
		// Returns true only for a single click in the rightmost 20 px of the lead cell, where the
		// lead row and lead column meet. For a cell spanning x 100..200, clicks at x 180 and above
		// qualify.
		if (e.getClickCount() == 1 && e.getComponent() instanceof JTable) {
			JTable table = (JTable) e.getComponent();
			Point p = e.getPoint();
			int row = table.rowAtPoint(p);
			int col = table.columnAtPoint(p);
			Rectangle r = table.getCellRect(row, col, false);
			boolean isSelected;

			if ((table.getSelectionModel().getLeadSelectionIndex() == row && table
					.getColumnModel().getSelectionModel()
					.getLeadSelectionIndex() == col)) {
				isSelected = true;
			} else {
				isSelected = false;
			}

			// Sets up the shared combo box for the clicked cell with an empty value, only so it
			// can be laid out at the cell's size.
			JComboBox editor = (JComboBox) super
					.getTableCellEditorComponent(table, "", isSelected, row,
							col);

			editor.setBounds(r);
			editor.doLayout();

			Rectangle b = editor.getBounds();
			// The point is in table coordinates, like the cell rectangle; narrowing by 20 px
			// leaves only the right strip outside b.
			b.setBounds(b.x, b.y, b.width - 20, b.height);
			if (isSelected && !b.contains(p)) {
				return true;
			}

		}
		return false;
	}

	/** show the editor when the cell has keyboard focus */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// An editable cell that has focus is painted with the editor component itself. If that
		// throws, the plain text field is used.
		if (table.isCellEditable(row, column) && hasFocus) {
			try {
				return this.getTableCellEditorComponent(table, value,
						isSelected, row, column);
			} catch (Exception e) {
			}
		}
		Color background, foreground;

		foreground = table.getForeground();

		if (isSelected) {
			background = table.getSelectionBackground();
			foreground = table.getSelectionForeground();
		} else {
			background = table.getBackground();
			foreground = table.getForeground();
		}

		// Reference comparison; the setter is called only when the color object differs.
		if (background != renderercomponent.getBackground()) {
			renderercomponent.setBackground(background);
		}

		if (foreground != renderercomponent.getForeground()) {
			renderercomponent.setForeground(foreground);
		}

		Font font = table.getFont();
		if (font != renderercomponent.getFont()) {
			renderercomponent.setFont(table.getFont());
		}

		// Null is shown as empty text.
		if (value != null) {
			renderercomponent.setText(value.toString());
		} else {
			renderercomponent.setText("");
		}

		return renderercomponent;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		Component component = super.getTableCellEditorComponent(table, value,
				isSelected, row, column);
		// Foreground and font come from the table so the editor matches the rendered text.
		component.setForeground(table.getForeground());
		component.setFont(table.getFont());
		return component;
	}

	@Override
	public Object getValue(String str) throws Exception {
		// Strings pass through unchanged and are not checked against the options.
		return str;
	}

}
