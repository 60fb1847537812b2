package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell editor and renderer with a checkbox. The checkbox becomes active
 * when the cell is clicked
 * 
 * 
 */
public class CheckBoxEditorRenderer extends AbstractCellEditor implements
		TableCellRenderer, TableCellEditor, ActionListener {

	/** checkbox with labe, used for editing */
	private final CheckBoxPanel editor;
	/** checkbox with label, used for rendering */
	private final CheckBoxPanel renderer;

	/** the focus border when a cell is in focus */
	public static final Border focusedCellBorder = UIManager
			.getBorder("Table.focusCellHighlightBorder");

	/**
	 * the border used when a cell is not in focus
	 */
	public static final Border unfocusedCellBorder = new NoFocusBorder();

	/**
	 * Initialize editor and renderer, register CheckBoxEditorRenderer as the
	 * ActionListener of the editor
	 */
	public CheckBoxEditorRenderer() {
		// Separate panels keep editing state apart from cells being painted; only the editor's
		// button reports clicks.
		editor = new CheckBoxPanel();
		renderer = new CheckBoxPanel();
		editor.button.addActionListener(this);

	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// Boolean.TRUE.equals treats null and non-Boolean values as unticked and never throws.
		renderer.button.setSelected(Boolean.TRUE.equals(value));

		if (isSelected) {
			renderer.setBackground(table.getSelectionBackground());
			renderer.button.setForeground(table.getSelectionForeground());
		} else {
			renderer.setBackground(table.getBackground());
			renderer.button.setForeground(table.getForeground());
		}

		// A focused selected cell gets the focus border and the plain table background, replacing
		// the selection background set above.
		if (hasFocus && isSelected) {
			// the selected cell has focus
			renderer.setBorder(focusedCellBorder);
			renderer.setBackground(table.getBackground());
		} else if (isSelected) {
			// a selected cell
			renderer.setBorder(unfocusedCellBorder);
			renderer.setBackground(table.getSelectionBackground());
			renderer.button.setForeground(table.getSelectionForeground());

		} else {
			// all other cells
			renderer.setBorder(unfocusedCellBorder);
		}

		return renderer;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		editor.button.setSelected(Boolean.TRUE.equals(value));

		if (isSelected) {
			editor.setBackground(table.getSelectionBackground());
			editor.button.setForeground(table.getSelectionForeground());
		} else {
			editor.setBackground(table.getBackground());
			editor.button.setForeground(table.getForeground());
		}

		return editor;
	}

	public Object getCellEditorValue() {
		// The value is the editor button's state, autoboxed to Boolean.
		return editor.button.isSelected();
	}

	public boolean shouldSelectCell(EventObject e) {
		// A click on the checkbox starts editing without changing the selection; a click elsewhere
		// selects normally.
		if (e instanceof MouseEvent) {
			// select-only (eg single click) if not in checkbox
			return !inCheckBox((MouseEvent) e);
		}
		return super.shouldSelectCell(e);
	}

	public boolean isCellEditable(EventObject e) {
		// Mouse edits start only on a single click inside the checkbox; see inCheckBox.
		if (e instanceof MouseEvent) {
			// cannot start edit (e.g. show editor) until single click in
			// editor
			return inCheckBox((MouseEvent) e);
		}
		return super.isCellEditable(e);
	}

	/** check if this is a mouseclick within the checkboxbounds */
	private boolean inCheckBox(MouseEvent e) {
		// Only single clicks on a JTable count; double clicks and events from other components
		// return false.
		if (e.getClickCount() == 1 && e.getComponent() instanceof JTable) {
			JTable table = (JTable) e.getComponent();
			Point p = e.getPoint();
			int row = table.rowAtPoint(p);
			int col = table.columnAtPoint(p);
			Rectangle r = table.getCellRect(row, col, false);
			// Makes the point relative to the cell, because the button bounds are relative to the
			// editor panel.
			p.translate(-r.x, -r.y);
			// Lays out the editor at this cell's size so the button bounds match where the
			// renderer drew it.
			editor.setBounds(r);
			editor.doLayout();
			if (editor.button.getBounds().contains(p)) {
				// Consuming the click makes it only start editing.
				e.consume(); // consume the click to force editing
				return true;
			}
		}
		return false;
	}

	/**
	 * ActionListener interface method, when clicking the checkbox the editing
	 * is stopped
	 */
	public void actionPerformed(ActionEvent arg0) {
		// Stopping on every click commits the new checkbox state at once.
		this.stopCellEditing();
	}

}
