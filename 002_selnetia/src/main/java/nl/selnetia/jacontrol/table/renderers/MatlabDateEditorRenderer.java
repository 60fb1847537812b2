/*
 * Shows, edits and filters table cells whose values are Double datenum numbers, converting them
 * through Utils.datenum2Date and date2Datenum and formatting with a GMT SimpleDateFormat. NaN
 * stands for an empty cell and is always shown as empty text. getTableCellEditorComponent fills
 * one text field, stopCellEditing checks the typed text with the throwing
 * getCellEditorValue(String) and keeps the editor open on failure, and Swing then reads the result
 * through getCellEditorValue(). The same formatter serves the filter popup renderer and the string
 * conversions.
 */
package nl.selnetia.jacontrol.table.renderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;
import java.util.TimeZone;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.DateFormatter;

import net.coderazzi.filters.gui.ChoiceRenderer;
import net.coderazzi.filters.gui.IFilterEditor;

import nl.selnetia.utils.Utils;

@SuppressWarnings("serial")
public class MatlabDateEditorRenderer extends DefaultCellEditor implements TableCellEditor, TableCellRenderer,
	StringConverter, ValueConverter, ChoiceRenderer {
	private JFormattedTextField editorcomponent;
	private DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();

	/**
	 * Last converted value, overwritten by both getCellEditorValue overloads.
	 */
	private Double datenum;

	private DateFormatter dateFormatter;

	private String format;

	/**
	 * Shared by every rendering path and the editor; in GMT, so the text does not depend on the
	 * local time zone.
	 */
	private DateFormat formatter;

	public MatlabDateEditorRenderer() {
		this("dd-mmmm-yyyy HH:MM");
	}

	public MatlabDateEditorRenderer(String pattern) {
		// initComponent is static because it runs as the super constructor argument, before this
		// object exists.
		super(initComponent());
		editorcomponent = (JFormattedTextField)editorComponent;

		// The pattern goes through Utils.convertDateFormat2Java first; setFormatter itself takes a
		// SimpleDateFormat pattern.
		setFormatter(Utils.convertDateFormat2Java(pattern));
	}

	public void setFormatter(String pattern) {
		format = pattern;
		formatter = new SimpleDateFormat(pattern);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		dateFormatter = new DateFormatter(formatter);
		dateFormatter.setFormat(formatter);
	}

	public String getFormat() {
		return format;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column) {
		// The default renderer supplies selection and focus colours and only its text is replaced;
		// a null, non-Double or unconvertible value ends in the catch and shows an empty cell.
		JLabel comp = (JLabel)cellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
			column);
		String text = "";
		try {
			Double val = (Double)value;
			if (!val.isNaN()) {
				Date datum = Utils.datenum2Date(val);
				text = formatter.format(datum);
			}
		} catch (Exception e) {
		}
		comp.setText(text);

		return comp;
	}

	@Override
	public Object getCellEditorValue() {
		Date datum = null;

		String text = ((JFormattedTextField)editorComponent).getText();
		// Tries the configured format, then times with a dot or a colon, and only then the
		// digits-only forms.
		try {
			datum = Utils.parseDateGMT(text, new String[] { format, "HH.mm", "HH:mm" });
		} catch (ParseException e) {
			// Check for entry of numbers only
			try {
				// Odd-length input gets a leading zero: '930' becomes '0930' and parses as HHmm
				// 09:30, '7' becomes '07' and parses as HH.
				int odd = text.length() % 2;
				if (odd == 1)
					text = "0" + text;
				int len = text.length();
				if (len == 2)
					datum = Utils.parseDateGMT(text, new String[] { "HH" });
				else if (len == 4)
					datum = Utils.parseDateGMT(text, new String[] { "HHmm" });

			} catch (ParseException e2) {
				// Use old value
				datum = (Date)((JFormattedTextField)editorComponent).getValue();
			}
		}

		// A conversion failure yields NaN, the empty-cell value.
		try {
			datenum = Utils.date2Datenum(datum);
		} catch (Exception e) {
			datenum = Double.NaN;
		}
		return datenum;
	}

	/**
	 * Same parsing, but throws instead of falling back so callers can reject input; after padding,
	 * any length but 0, 2 or 4 fails, e.g. '12345' becomes '012345'.
	 */
	public Double getCellEditorValue(String value) throws Exception {
		Date datum;
		try {
			datum = Utils.parseDateGMT(value, new String[] { format, "HH.mm", "HH:mm" });
		} catch (Exception e) {
			// Check for entry of numbers only
			try {
				int odd = value.length() % 2;
				if (odd == 1)
					value = "0" + value;
				int len = value.length();
				if (len == 2)
					datum = Utils.parseDateGMT(value, new String[] { "HH" });
				else if (len == 4)
					datum = Utils.parseDateGMT(value, new String[] { "HHmm" });
				else if (len == 0)
					datum = null; // an empty cell stays NaN
				else
					throw new Exception("Unable to parse date: " + value);

			} catch (ParseException e2) {
				throw new Exception("Unable to parse date: " + value);
			}
		}

		datenum = Utils.date2Datenum(datum);
		return datenum;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JFormattedTextField component = (JFormattedTextField)super.getTableCellEditorComponent(table, value,
			isSelected, row, column);
		// Passing false keeps normal table colours while editing, even in a selected cell.
		prepareComponent(component, table, false);

		// NaN is an empty cell, as the renderer shows it.
		Double val = (Double)value;
		component.setText(val.isNaN() ? "" : formatter.format(Utils.datenum2Date(val)));
		// Selecting all makes the first keystroke replace the shown date.
		component.selectAll();

		return component;
	}

	private static JFormattedTextField initComponent() {
		// commitEdit does nothing, so typed text never reaches the field's value; the editor
		// methods read getText() instead.
		JFormattedTextField component = new JFormattedTextField() {
			@Override
			public void commitEdit() throws ParseException {
			}
		};
		component.setHorizontalAlignment(SwingConstants.LEFT);
		component.setFocusLostBehavior(JFormattedTextField.COMMIT);
		component.setBorder(new DefaultEmptyBorder());
		return component;
	}

	private void prepareComponent(JComponent component, JTable table, boolean isSelected) {
		if (isSelected) {
			component.setBackground(table.getSelectionBackground());
			component.setForeground(table.getSelectionForeground());
		} else {
			component.setBackground(table.getBackground());
			component.setForeground(table.getForeground());
		}
		component.setFont(table.getFont());
	}

	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		return true;
	}

	@Override
	public boolean stopCellEditing() {
		try {
			// Validation only; the parsed value is discarded here. Returning false keeps the
			// editor open with a red border until a later valid stop restores the empty one.
			getCellEditorValue(((JFormattedTextField)editorComponent).getText());
		} catch (Exception e) {
			((JFormattedTextField)editorComponent).setBorder(new LineBorder(Color.RED));
			return false;
		}
		((JFormattedTextField)editorComponent).setBorder(new DefaultEmptyBorder());
		return super.stopCellEditing();
	}

	@Override
	public String getString(Object value) {
		String str = "";
		try {
			Double val = (Double)value;
			if (!val.isNaN()) {
				Date datum = Utils.datenum2Date(val);
				str = formatter.format(datum);
			}
		} catch (Exception ignore) {
		}
		return str;
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		// Mouse edits need clickCountToStart clicks, which DefaultCellEditor sets to 2 for a text
		// field; keystrokes and other events start editing at once.
		if (anEvent instanceof MouseEvent) {
			if (((MouseEvent)anEvent).getClickCount() >= clickCountToStart)
				return true;
			else
				return false;
		}
		return true;
	}

	@Override
	public Object getValue(String str) throws Exception {
		// Blank filter text means NaN, the empty cell, rather than a parse failure.
		str = str.trim();
		if (str.isEmpty())
			return Double.NaN;
		return getCellEditorValue(str);
	}

	@Override
	public Component getRendererComponent(IFilterEditor editor, Object value, boolean isSelected) {
		JLabel comp = new JLabel();
		String text = "";
		try {
			Double val = (Double)value;
			if (!val.isNaN()) {
				Date datum = Utils.datenum2Date(val);
				text = formatter.format(datum);
			}
		} catch (Exception e) {
			// Unlike the table renderer, a value that cannot be formatted yields null instead of
			// an empty label.
			return null;
		}
		comp.setText(text);

		return comp;
	}
}
