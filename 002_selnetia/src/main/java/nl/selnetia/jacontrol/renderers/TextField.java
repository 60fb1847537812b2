/*
 * A JFormattedTextField that can be sorted against other formatted fields. Its string form is its
 * displayed text, and when both fields hold Floats, both hold Integers, or both hold Dates, they
 * are ordered by the values themselves.
 */
package nl.selnetia.jacontrol.renderers;

import java.text.Format;
import java.util.Date;

import javax.swing.JFormattedTextField;

/**
 * A formatted text field that can be compared by its value.
 * 
 */
class TextField extends JFormattedTextField implements Comparable {

	public TextField() {
		super();
	}
	
	public TextField(Object value) {
		super(value);
	}
	
	public TextField(Format format) {
		super(format);
	}
	
	public TextField(JFormattedTextField.AbstractFormatter formatter) {
		super(formatter);
	}

	public TextField(JFormattedTextField.AbstractFormatterFactory factory) {
		super(factory);
	}

	public TextField(JFormattedTextField.AbstractFormatterFactory factory, Object currentValue) {
		super(factory, currentValue);
	}

	/**
	 * Returns the displayed, formatted text rather than the raw value.
	 */
	public String toString() {
		return this.getText();
	}
	
	/**
	 * Floats, Integers and Dates compare by value; any other mix compares by text, so "10" sorts
	 * before "9".
	 */
	public int compareTo(Object anotherObject) {
		if (anotherObject instanceof JFormattedTextField) {
			Object value = this.getValue();
			Object anothervalue = ((JFormattedTextField)anotherObject).getValue();
			if (value instanceof Float && anothervalue instanceof Float) {
				return ((Float)value).compareTo((Float)anothervalue);
			}
			else if (value instanceof Integer && anothervalue instanceof Integer) {
				return ((Integer)value).compareTo((Integer)anothervalue);
			}
			else if (value instanceof Date && anothervalue instanceof Date) {
				return ((Date)value).compareTo((Date)anothervalue);
			}
			else {
				// Any mix or other type compares the string forms of the values, so a null value
				// on either side throws NullPointerException.
				return value.toString().compareTo(anothervalue.toString());
			}
		}
		else {
			// Against an object that is not a formatted field, this field's value text is compared
			// with that object's string form.
			return this.getValue().toString().compareTo(anotherObject.toString());
		}
	}
}
