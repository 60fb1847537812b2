/*
 * Renders and edits boolean table cells as centred checkboxes, using one checkbox to paint every
 * cell and a second one for the cell being edited. Both go through prepareComponent, which takes
 * colours from the table and disables the box when the value is not a Boolean. Clicking the editor
 * checkbox toggles it, and its listener stops editing at once, so getCellEditorValue hands the new
 * state straight to the table.
 */
package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table CellEditor and CellRenderer for boolean values. Editing is stopped
 * as soon as the checkbox is clicked
 * 
 * 
 */

public class BooleanEditorRenderer extends AbstractCellEditor implements
		TableCellEditor, TableCellRenderer {

	private static final long serialVersionUID = 1L;
	private JCheckBox editorcomponent;
	private JCheckBox renderercomponent;

	/**
	 * Initialize the checkbox and add actionListener
	 */
	public BooleanEditorRenderer() {

		editorcomponent = initComponent();
		editorcomponent.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Ending the edit on the click itself commits the toggled value immediately;
				// without it the cell would stay in edit mode until something else stopped
				// editing.
				stopCellEditing();
			}

		});

		renderercomponent = initComponent();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		Boolean b = new Boolean(false);

		try {
			// A null value casts to null and renders disabled and unchecked; a non-Boolean value
			// throws here and leaves b false, so it renders enabled and unchecked.
			b = (Boolean) value;
		} catch (Exception e) {
		}

		prepareComponent(renderercomponent, b, table, isSelected, hasFocus);
		return renderercomponent;

	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// The editor is always painted with selection colours, whatever isSelected says.
		prepareComponent(editorcomponent, (Boolean) value, table, true, true);
		return editorcomponent;
	}

	/**
	 * Configure the component
	 * 
	 * @param checkbox
	 * @param value
	 *            - the value of the boolean cell
	 * @param table
	 *            - the table
	 * @param isSelected
	 * @param hasFocus
	 */
	private void prepareComponent(JCheckBox checkbox, Boolean value,
			JTable table, boolean isSelected, boolean hasFocus) {
		if (isSelected) {
			checkbox.setBackground(table.getSelectionBackground());
			checkbox.setForeground(table.getSelectionForeground());
		} else {
			checkbox.setBackground(table.getBackground());
			checkbox.setForeground(table.getForeground());
		}

		if (value instanceof Boolean) {
			checkbox.setSelected(value);
			checkbox.setEnabled(true);
		} else {
			checkbox.setSelected(false);
			checkbox.setEnabled(false);
		}
	}

	/**
	 * Initialize the CheckBox
	 * 
	 * @return the checkbox
	 */
	private JCheckBox initComponent() {
		JCheckBox checkbox = new JCheckBox();
		checkbox.setEnabled(true);
		checkbox.setHorizontalAlignment(SwingConstants.CENTER);
		// Not focusable, so the checkbox does not take keyboard focus from the table; opaque, so
		// the backgrounds set in prepareComponent are actually painted.
		checkbox.setFocusable(false);
		checkbox.setOpaque(true);
		return checkbox;
	}

	@Override
	public boolean shouldSelectCell(EventObject anEvent) {

		return true;
	}

	@Override
	public Object getCellEditorValue() {
		return editorcomponent.isSelected();
	}

}
