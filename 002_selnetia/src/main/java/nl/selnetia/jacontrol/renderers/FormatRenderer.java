/*
 * Draws table cells whose values carry their own printf format. Each value is a two-element array
 * holding the data and then the format, and the data is formatted in Locale.US before the default
 * renderer right-aligns the text.
 */
package nl.selnetia.jacontrol.renderers;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import nl.selnetia.utils.PrintfFormat;

public class FormatRenderer extends DefaultTableCellRenderer {
	
private PrintfFormat integerFormat = new PrintfFormat(Locale.US, "%d ");
private String format = "%g ";
private PrintfFormat printFormat = null;

public FormatRenderer() {
	this("%g ");
}

public FormatRenderer(String format) {
	super();
	setHorizontalAlignment(RIGHT);
	setFormat(format);
}

public void setFormat(String format) {
	this.format = format;
	this.printFormat = new PrintfFormat(Locale.US, format);
}

public String getFormat() {
	return this.format;
}

public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
{
	// A new formatter is built for each cell from the second element, so cells in one column can
	// use different formats; a value that is not an Object array with two or more elements fails
	// here.
	Object[] values = (Object[])value; // first value = data, second = format
	String format = values[1].toString();
	PrintfFormat printFormat = new PrintfFormat(Locale.US, format);
	String text = printFormat.sprintf(values[0]);
	
	return super.getTableCellRendererComponent(table,text,isSelected,hasFocus,row,column);
	}
}
