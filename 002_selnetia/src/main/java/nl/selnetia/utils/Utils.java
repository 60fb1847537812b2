package nl.selnetia.utils;

import java.awt.Color;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Conversions between MATLAB and Java values: datenums, date patterns and colours.
 */
public class Utils {

	/** The datenum of 1970-01-01 00:00 UTC. */
	private static final double DATENUM_1970 = 719529;
	private static final double MS_PER_DAY = 86400000;

	/** MATLAB's date pattern symbols, longest first, and their SimpleDateFormat forms. */
	private static final String[][] DATE_SYMBOLS = { { "yyyy", "yyyy" }, { "yy", "yy" }, { "mmmm", "MMMM" },
			{ "mmm", "MMM" }, { "mm", "MM" }, { "dddd", "EEEE" }, { "ddd", "EEE" }, { "dd", "dd" }, { "HH", "HH" },
			{ "MM", "mm" }, { "SS", "ss" }, { "FFF", "SSS" }, { "AM", "a" }, { "PM", "a" } };

	/**
	 * A MATLAB datenum (days since year 0, UTC) as a Date, rounded to the millisecond.
	 */
	public static Date datenum2Date(double datenum) {
		return new Date(Math.round((datenum - DATENUM_1970) * MS_PER_DAY));
	}

	/**
	 * A Date as a MATLAB datenum; null gives NaN.
	 */
	public static double date2Datenum(Date date) {
		if (date == null) {
			return Double.NaN;
		}
		return date.getTime() / MS_PER_DAY + DATENUM_1970;
	}

	/**
	 * Parses the whole text with the first of the patterns that fits, as DateUtils.parseDate
	 * does, but in GMT, the zone the date editors format in.
	 */
	public static Date parseDateGMT(String text, String[] patterns) throws ParseException {
		SimpleDateFormat parser = new SimpleDateFormat();
		parser.setTimeZone(TimeZone.getTimeZone("GMT"));
		for (String pattern : patterns) {
			parser.applyPattern(pattern);
			ParsePosition pos = new ParsePosition(0);
			Date date = parser.parse(text, pos);
			if (date != null && pos.getIndex() == text.length()) {
				return date;
			}
		}
		throw new ParseException("Unable to parse the date: " + text, -1);
	}

	/**
	 * A MATLAB datestr pattern such as "yyyy mmm dd HH:MM" as a SimpleDateFormat pattern
	 * ("yyyy MMM dd HH:mm"); with AM or PM the hours are 1-12. Other letters are kept as text.
	 */
	public static String convertDateFormat2Java(String pattern) {
		boolean ampm = pattern.contains("AM") || pattern.contains("PM");
		StringBuilder java = new StringBuilder();
		int i = 0;
		while (i < pattern.length()) {
			String symbol = null;
			for (String[] s : DATE_SYMBOLS) {
				if (pattern.startsWith(s[0], i)) {
					symbol = s[0];
					java.append(ampm && s[0].equals("HH") ? "hh" : s[1]);
					break;
				}
			}
			if (symbol != null) {
				i += symbol.length();
				continue;
			}
			char c = pattern.charAt(i++);
			if (c == '\'') {
				java.append("''");
			} else if (Character.isLetter(c)) {
				java.append('\'').append(c).append('\'');
			} else {
				java.append(c);
			}
		}
		return java.toString();
	}

	/**
	 * The same colour with alpha 0..255.
	 */
	public static Color setAlpha(Color color, int alpha) {
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}
}
