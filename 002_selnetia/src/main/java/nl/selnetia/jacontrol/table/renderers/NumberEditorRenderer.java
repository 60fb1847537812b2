package nl.selnetia.jacontrol.table.renderers;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import nl.selnetia.utils.PrintfFormat;

import org.jdesktop.swingx.table.NumberEditorExt;

/**
 * Renderer for numbers, right aligned and formatted with a printf format such as "%i", "%g" or
 * "%6.4f"; NaN shows as an empty cell. The editor parses numbers with '.' as decimal separator,
 * as FileSizeEditorRenderer does.
 */
public class NumberEditorRenderer extends NumberEditorExt implements TableCellRenderer, TableCellEditor {

	private static final long serialVersionUID = 1L;

	private DefaultTableCellRenderer renderercomponent = new DefaultTableCellRenderer();
	private String formatString;
	private PrintfFormat printfFormat;

	public NumberEditorRenderer(String formatString) {
		super(FileSizeEditorRenderer.getFormat());
		renderercomponent.setHorizontalAlignment(SwingConstants.RIGHT);
		setFormatString(formatString);
	}

	public String getFormatString() {
		return formatString;
	}

	public void setFormatString(String formatString) {
		this.formatString = formatString;
		this.printfFormat = new PrintfFormat(Locale.US, formatString);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		String text = value == null ? "" : printfFormat.sprintf(value).replaceAll("NaN", "");
		return renderercomponent.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		JTextField component = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// NaN is formatted as "NaN", so an empty number opens with an empty field.
		component.setText(component.getText().replaceAll("NaN", ""));
		component.selectAll();
		return component;
	}
}
