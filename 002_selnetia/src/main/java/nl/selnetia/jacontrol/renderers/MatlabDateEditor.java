/*
 * Edits a table cell that holds a Matlab datenum, a Double, as text in a formatted field. When
 * editing opens, the number is turned into a Date and shown with the configured pattern in GMT. On
 * commit the text is parsed back, trying that pattern first, then hour-minute forms, then bare
 * digits, and the result is turned back into a datenum.
 */
package nl.selnetia.jacontrol.renderers;

import java.awt.Component;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.text.DateFormatter;

import nl.selnetia.utils.Utils;

/**
 * Stores and retieves Matlab Dates (double)
 * 
 * 
 * 
 */
public class MatlabDateEditor extends DefaultCellEditor {
	private Double datenum;
	private String format;
	private DateFormat formatter;
	private DateFormatter dateFormatter;

	public MatlabDateEditor(String formatstr) {
		this();
		setFormatter(formatstr);
	}

	public String getFormat() {
		return this.format;
	}

	public void setFormatter(String formatstr) {

		this.format = formatstr;
		this.formatter = new SimpleDateFormat(formatstr);
		// Formatting in GMT keeps the shown text independent of the machine's default time zone.
		this.formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		this.dateFormatter = new DateFormatter(this.formatter);
		dateFormatter.setFormat(this.formatter);
	}

	/**
	 * This constructor leaves formatter null, so setFormatter must run before
	 * getTableCellEditorComponent is called.
	 */
	public MatlabDateEditor() {
		super(new JFormattedTextField() {
			// Committing is a no-op, so no value commit is fired
			// from the text field itself.
			public void commitEdit() throws ParseException {
			}
		});
		((JFormattedTextField) this.getComponent()).setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		((JFormattedTextField) this.getComponent()).setFocusLostBehavior(JFormattedTextField.COMMIT);
	}

	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Date datum = Utils.datenum2Date((Double)value);
		((JFormattedTextField) this.getComponent()).setText(this.formatter.format(datum));
		return this.getComponent();
	}
	
	public Object getCellEditorValue() {
		Date datum = null;
		String text = ((JFormattedTextField) this.getComponent()).getText();
		// try the configured format first, then fall back to hour/minute formats
		try {
			datum = Utils.parseDateGMT(text, new String[] { this.format, "HH.mm", "HH:mm" });
		} catch (ParseException e) {
			try {
				// Bare digits are padded to an even length and read as hours, or as hours and
				// minutes: "930" becomes "0930" and parses with HHmm as 09:30, and "7" becomes
				// "07", read as 07:00; other lengths leave datum null.
				int odd = text.length() % 2;
				if (odd==1) {
					text = "0"+text;
				}
				int length = text.length();
				if (length==2) {
					datum = Utils.parseDateGMT(text, new String[] { "HH" });
				}
				else if (length==4) {
					datum = Utils.parseDateGMT(text, new String[] { "HHmm" });
				}
			} catch (ParseException ex) {
				// If this digit parse also fails, the field's last committed value is used.
				datum = (Date) ((JFormattedTextField) this.getComponent()).getValue();
			}
		}
		this.datenum = Utils.date2Datenum(datum);
		return this.datenum;
	}
	
	
	/**
	 * Parses a string with the same three patterns but without the digit fallbacks, so text that
	 * matches none of them throws ParseException.
	 */
	public Double getCellEditorValue(String value) throws ParseException {
		Date datum = Utils.parseDateGMT(value, new String[] { this.format, "HH.mm", "HH:mm" });
		this.datenum = Utils.date2Datenum(datum);
		return this.datenum;
	}
}
