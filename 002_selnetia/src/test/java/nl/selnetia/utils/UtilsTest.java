/*
 * Tests Utils date helpers and PrintfFormat. Datenum conversion must round-trip, and MATLAB date
 * patterns must map to Java pattern letters. PrintfFormat must follow C printf for %g, width,
 * flags, %d and %i, NaN and infinities, and the locale's decimal separator.
 */
package nl.selnetia.utils;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void datenumConvertsBothWays() {
		// Datenum 719529 maps to the Java epoch, 0 ms.
		assertEquals(0L, Utils.datenum2Date(719529).getTime());
		// The .25 fraction is a quarter day, 6 hours; converting back must give the same datenum
		// within 1e-9.
		Date date = Utils.datenum2Date(738000.25);
		assertEquals(738000.25, Utils.date2Datenum(date), 1e-9);
		// A null date converts to NaN.
		assertTrue(Double.isNaN(Utils.date2Datenum(null)));
	}

	@Test
	public void matlabDatePatternBecomesJava() {
		// MATLAB mmm (month name) becomes MMM, and MM (minutes) becomes mm.
		assertEquals("yyyy MMM dd HH:mm", Utils.convertDateFormat2Java("yyyy mmm dd HH:MM"));
		// FFF becomes SSS, and a PM marker turns HH into 12-hour hh followed by a.
		assertEquals("dd-MMMM-yy hh:mm:ss.SSS a", Utils.convertDateFormat2Java("dd-mmmm-yy HH:MM:SS.FFF PM"));
		// The literal T is quoted, dddd becomes EEEE, and a lone mm with no hour before it is read
		// as month MM.
		assertEquals("EEEE 'T' MM", Utils.convertDateFormat2Java("dddd T mm"));
	}

	@Test
	public void printfFollowsC() {
		// %g gives six significant digits with trailing zeros dropped; 0.00001 and 1234567 switch
		// to exponent form, with an exponent of at least two digits.
		assertEquals("3.14159", new PrintfFormat(Locale.US, "%g").sprintf(3.14159265));
		assertEquals("1e-05", new PrintfFormat(Locale.US, "%g").sprintf(0.00001));
		assertEquals("1.23457e+06", new PrintfFormat(Locale.US, "%g").sprintf(1234567.0));
		assertEquals("100", new PrintfFormat(Locale.US, "%g").sprintf(100.0));
		assertEquals("  3.14|", new PrintfFormat(Locale.US, "%6.2f|").sprintf(3.14159));
		assertEquals("-3.14 ", new PrintfFormat(Locale.US, "%-6.2f").sprintf(-3.14159));
		// %d and %i accept floating-point arguments; 0 pads %03i to width 3.
		assertEquals("12 ", new PrintfFormat(Locale.US, "%d ").sprintf(12.0));
		assertEquals("007", new PrintfFormat(Locale.US, "%03i").sprintf(7));
		assertEquals("0xff", new PrintfFormat(Locale.US, "%#x").sprintf(255.0));
		// NaN and negative infinity print as words; trim removes the padding that the width adds.
		assertEquals("NaN %", new PrintfFormat(Locale.US, "%6.4f %%").sprintf(Double.NaN).trim());
		assertEquals("-Inf", new PrintfFormat(Locale.US, "%d").sprintf(Double.NEGATIVE_INFINITY));
		// The German locale uses a decimal comma.
		assertEquals("1,5", new PrintfFormat(Locale.GERMANY, "%.1f").sprintf(1.5));
	}
}
