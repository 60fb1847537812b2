/*
 * Checks the text that cell renderers produce for numbers, file sizes and day-number dates, and
 * that the date editor turns typed text back into a day number.
 */
package nl.selnetia.jacontrol.renderers;

import static org.junit.Assert.*;

import java.util.TimeZone;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

public class RenderersTest {

	private static String text(javax.swing.table.TableCellRenderer renderer, Object value) {
		return ((JLabel) renderer.getTableCellRendererComponent(new JTable(), value, false, false, 0, 0)).getText();
	}

	@Test
	public void numberFormatFileSizeAndDateText() {
		assertEquals("3.14 ", text(new NumberRenderer("%.2f "), 3.14159));
		// An integral value drops the decimals, so 7 renders as "7 " rather than "7.00 ".
		assertEquals("7 ", text(new NumberRenderer("%.2f "), 7));
		assertEquals("", text(new NumberRenderer(), Double.NaN).trim());
		// FormatRenderer takes the value and its own format as a two-element array; 12.0 with %04d
		// gives 0012.
		assertEquals("0012", text(new FormatRenderer(), new Object[] { 12.0, "%04d" }));
		assertEquals("2 MB", text(new FileSizeRenderer(), 2f * 1024 * 1024));
		assertEquals("[DIR]", text(new FileSizeRenderer(), Float.NaN));
		// The fraction is part of a day: .25 is six hours, hence 06:00.
		assertEquals("01-January-1970 06:00", text(new MatlabDateRenderer(), 719529.25));
		assertEquals("", text(new MatlabDateRenderer("yyyy"), Double.NaN));
		TextFieldFactory fields = new TextFieldFactory();
		assertTrue(fields.getTextField(10).compareTo(fields.getTextField(9)) > 0);
	}

	@Test
	public void dateEditorTurnsTypedTextIntoADatenum() {
		TimeZone zone = TimeZone.getDefault();
		// The default zone is fixed so the conversion does not depend on the machine, and it is
		// restored in finally because the setting is JVM-wide.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
		try {
			MatlabDateEditor editor = new MatlabDateEditor("dd-MM-yyyy");
			JFormattedTextField field = (JFormattedTextField) editor.getTableCellEditorComponent(new JTable(), 719529.0, true, 0, 0);
			assertEquals("01-01-1970", field.getText());
			field.setText("02-01-1970");
			assertEquals(719530.0, (Double) editor.getCellEditorValue(), 1e-9);
			field.setText("930");
			// "930" is read as a time on the same day: 9.5 / 24 of a day past 719529 is 09:30.
			assertEquals(9.5 / 24, (Double) editor.getCellEditorValue() - 719529, 1e-9);
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
