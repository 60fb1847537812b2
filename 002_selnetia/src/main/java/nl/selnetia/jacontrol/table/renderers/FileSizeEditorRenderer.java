/*
 * Shows numeric file sizes right-aligned in a label through a unit formatter, and edits them as
 * plain numbers in a text field from the swingx number editor. NaN stands for a directory: the
 * renderer prints "[DIR]" for it, the editor blanks the "NaN" text before editing, and a null edit
 * result comes back as NaN. The parse format built in getFormat fixes the decimal separator to '.'
 * and the NaN and infinity spellings, independent of the default locale.
 */
package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import nl.selnetia.utils.UnitFormat;

import org.jdesktop.swingx.table.NumberEditorExt;

/**
 * Editor and renderer for file sizes. The cell editor uses a
 * {@link NumberFormat} with '.' as decimal separator and no grouping
 * 
 * 
 */
public class FileSizeEditorRenderer extends NumberEditorExt implements
		TableCellRenderer, TableCellEditor {

	private JLabel renderercomponent;
	private UnitFormat formatter;

	/**
	 * Format the NumberFormat
	 * 
	 * @return
	 */
	static NumberFormat getFormat() {
		DecimalFormat numberformat = new DecimalFormat() {
			public Object parseObject(String source) throws ParseException {
				Object result = super.parseObject(source);
				return (result);
			}

			public Number parse(String source) throws ParseException {
				Number result = super.parse(source);
				return result;
			}
		};
		DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
		// NaN and Inf are spelled explicitly and '.' is the separator whatever the locale. No
		// grouping, so 1234.5 reads "1234.5", not "1,234.5"; all the fraction digits a double
		// has, so an edit gives the number back as it was.
		formatSymbols.setNaN("NaN");
		formatSymbols.setInfinity("Inf");
		formatSymbols.setDecimalSeparator('.');
		numberformat.setDecimalFormatSymbols(formatSymbols);
		numberformat.setGroupingUsed(false);
		numberformat.setMaximumFractionDigits(340);
		return numberformat;
	}

	/**
	 * Initialize the component and the formatter
	 */
	public FileSizeEditorRenderer() {

		super(getFormat());
		renderercomponent = new JLabel();
		renderercomponent.setHorizontalAlignment(SwingConstants.RIGHT);
		renderercomponent.setOpaque(true);
		formatter = UnitFormat.fileSizes();

	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		if (isSelected) {
			renderercomponent.setBackground(table.getSelectionBackground());
			renderercomponent.setForeground(table.getSelectionForeground());
		} else {
			renderercomponent.setBackground(table.getBackground());
			renderercomponent.setForeground(table.getForeground());

		}

		Border b = null;
		// Focused cells get the table's focus border, preferring the selected-focus variant when
		// the look and feel defines one; unfocused cells get zero insets.
		if (hasFocus) {

			if (isSelected) {
				b = UIManager.getBorder("Table.focusSelectedCellHighlightBorder");
			}
			if (b == null) {
				b = UIManager.getBorder("Table.focusCellHighlightBorder");
			}

		} else {
			b = new DefaultEmptyBorder();
		}
		renderercomponent.setBorder(b);

		renderercomponent.setFont(table.getFont());

		String text = "";
		try {
			// A null or non-Double value throws here and is caught, leaving the cell blank.
			if (!Double.isNaN((Double) value)) {
				text = formatter.format(value);
			} else {
				text = "[DIR]";
			}
		} catch (Exception e) {
		}
		renderercomponent.setText(text);
		return renderercomponent;

	}

	@Override
	public Number getCellEditorValue() {
		Number obj = super.getCellEditorValue();
		if (obj == null) {
			// A null from the superclass becomes NaN, the value the renderer shows as "[DIR]".
			obj = Double.NaN;
		}
		return obj;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		JTextField component = (JTextField) super.getTableCellEditorComponent(
				table, value, isSelected, row, column);
		String str = component.getText();
		// For a directory value the field would read "NaN"; removing it leaves an empty field, and
		// selectAll then makes the first keystroke replace the text.
		str = str.replaceAll("NaN", "");
		component.setText(str);
		component.selectAll();
		// Editor colours come from the table's unselected colours even when the cell is selected.
		component.setBackground(table.getBackground());
		component.setForeground(table.getForeground());
		component.setFont(table.getFont());
		return component;
	}
}
