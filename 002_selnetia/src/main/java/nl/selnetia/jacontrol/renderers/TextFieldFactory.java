/*
 * Builds borderless TextField cells for strings, integers, file sizes, floats and dates, giving
 * each a formatter suited to its type. The number, date and file-size formats belong to the
 * factory, and every field it creates shares them.
 */
package nl.selnetia.jacontrol.renderers;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

import nl.selnetia.utils.UnitFormat;

public class TextFieldFactory {

EmptyBorder emptyBorder = (EmptyBorder)BorderFactory.createEmptyBorder();
NumberFormat integerFormat = NumberFormat.getIntegerInstance();
NumberFormat doubleFormat = NumberFormat.getInstance();
DateFormat dateFormat;
UnitFormat fileSizes = UnitFormat.fileSizes();

public TextFieldFactory() {
	super();
	this.dateFormat = new SimpleDateFormat();
}

/**
 * Fields created earlier keep the format object they were given, so only date fields made after
 * this call use the new pattern.
 */
public void setDateFormat(String pattern) {
	this.dateFormat = new SimpleDateFormat(pattern);	
}

public TextField getTextField(String text) {
	TextField textField = new TextField(text);
	textField.setBorder(emptyBorder);
	return textField;
}

public TextField getTextField(int value) {
	// Grouping is switched off on the shared format, so 12345 shows as 12345, with no thousands
	// separator.
	this.integerFormat.setGroupingUsed(false);
	TextField textField = new TextField(this.integerFormat);
	textField.setValue(new Integer(value));
	textField.setBorder(emptyBorder);
	return textField;
}

/**
 * The value is shown through the file-size UnitFormat rather than the integer format.
 */
public TextField getTextField(int value, String label) {
	TextField textField = new TextField(this.fileSizes);
	textField.setValue(new Integer(value));
	textField.setBorder(emptyBorder);
	return textField;
}

public TextField getTextField(float value) {
	this.doubleFormat.setGroupingUsed(false);
	TextField textField = new TextField(this.doubleFormat);
	textField.setValue(new Float(value));
	textField.setBorder(emptyBorder);
	return textField;
}

public TextField getTextField(GregorianCalendar calendar) {
	TextField textField = new TextField(this.dateFormat);
	textField.setValue(calendar.getTime());
	textField.setBorder(emptyBorder);
	return textField;
}

}
