/*
 * Right-aligned table renderer that formats numbers with printf-style patterns in Locale.US before
 * the default renderer draws them.
 */
package nl.selnetia.jacontrol.renderers;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import nl.selnetia.utils.PrintfFormat;

public class NumberRenderer extends DefaultTableCellRenderer  {
	
	private PrintfFormat integerFormat = new PrintfFormat(Locale.US, "%d ");
	private String format = "%g ";
	private PrintfFormat printFormat = null;
	
	public NumberRenderer() {
		this("%g ");
	}
	
	public NumberRenderer(String format) {
		super();
		setHorizontalAlignment(RIGHT);
		setFormat(format);
	}
	
	public void setFormat(String format) {
		this.format = format;
		printFormat = new PrintfFormat(Locale.US, format);
	}
	
	public String getFormat() {
		return format;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	{
		String text;
		// Integer-valued types always use "%d ", so 42 shows as "42 "; every other value, such as
		// a Double, uses the configured format, which is "%g " by default.
		if (value instanceof Integer | value instanceof Short | value instanceof Long | value instanceof Byte) {
			text = integerFormat.sprintf(value);
		}
		else {
				text = printFormat.sprintf(value);
		}
		// Every "NaN" is removed from the formatted text, so a missing value in a Double column
		// shows as blank.
		text = text.replaceAll("NaN", "");
		return super.getTableCellRendererComponent(table,text,isSelected,hasFocus,row,column);
	}
	
}
