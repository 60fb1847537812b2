package nl.selnetia.jacontrol.renderers;

import javax.swing.table.DefaultTableCellRenderer;

import nl.selnetia.utils.UnitFormat;

/**
 * A cell renderer that shows file sizes, or [DIR] for entries without a size.
 * 
 * 
 */
public class FileSizeRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 2L;

	UnitFormat formatter;

	public FileSizeRenderer() {
		super();
		this.formatter = UnitFormat.fileSizes();
	}

	public void setValue(Object value) {
		// Non-numeric values, including null, render as empty text.
		String text = "";
		if (value instanceof Number) {
			// The cast assumes every Number is a Float; other Number types throw
			// ClassCastException.
			float f = (Float)value;
			if (!Float.isNaN(f)) {				
				text = formatter.format(value);
			}
			else
			{
				// NaN marks an entry without a size, shown as a directory.
				text = "[DIR]";
			}
		}
		setText(text);
	}
}
