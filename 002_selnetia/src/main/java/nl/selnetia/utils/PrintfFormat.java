package nl.selnetia.utils;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats one value as C's printf does: literal text is kept and each conversion
 * %[-+ 0#][width][.precision](d i u f e E g G x X o s c) and %% is applied to the value. Numbers
 * come from MATLAB as doubles, so %d of a Double prints the rounded integer; NaN prints NaN and the
 * infinities Inf and -Inf. The locale gives the decimal separator.
 */
public class PrintfFormat {

	private final Locale locale;
	private final String format;

	public PrintfFormat(Locale locale, String format) {
		this.locale = locale;
		this.format = format;
	}

	public String sprintf(Object value) {
		StringBuilder out = new StringBuilder();
		int i = 0;
		while (i < format.length()) {
			char c = format.charAt(i++);
			if (c != '%') {
				out.append(c);
				continue;
			}
			if (i < format.length() && format.charAt(i) == '%') {
				out.append('%');
				i++;
				continue;
			}
			String flags = "";
			while (i < format.length() && "-+ 0#".indexOf(format.charAt(i)) >= 0) {
				flags += format.charAt(i++);
			}
			int width = 0;
			while (i < format.length() && Character.isDigit(format.charAt(i))) {
				width = 10 * width + (format.charAt(i++) - '0');
			}
			int precision = -1;
			if (i < format.length() && format.charAt(i) == '.') {
				i++;
				precision = 0;
				while (i < format.length() && Character.isDigit(format.charAt(i))) {
					precision = 10 * precision + (format.charAt(i++) - '0');
				}
			}
			if (i >= format.length()) {
				break;
			}
			out.append(convert(format.charAt(i++), flags, width, precision, value));
		}
		return out.toString();
	}

	private String convert(char conversion, String flags, int width, int precision, Object value) {
		if (conversion == 's') {
			String text = String.valueOf(value);
			if (precision >= 0 && precision < text.length()) {
				text = text.substring(0, precision);
			}
			return pad(text, "", flags.replace("0", ""), width);
		}
		if (conversion == 'c') {
			String text = value instanceof Number ? String.valueOf((char) ((Number) value).intValue())
					: String.valueOf(value).substring(0, 1);
			return pad(text, "", flags.replace("0", ""), width);
		}
		double number;
		if (value instanceof Number) {
			number = ((Number) value).doubleValue();
		} else if (value instanceof Boolean) {
			number = ((Boolean) value) ? 1 : 0;
		} else {
			try {
				number = Double.parseDouble(String.valueOf(value));
			} catch (NumberFormatException e) {
				return pad(String.valueOf(value), "", flags.replace("0", ""), width);
			}
		}
		if (Double.isNaN(number) || Double.isInfinite(number)) {
			String text = Double.isNaN(number) ? "NaN" : "Inf";
			return pad(text, sign(number < 0, flags), flags.replace("0", ""), width);
		}
		String digits;
		boolean negative = number < 0 || (number == 0 && 1 / number < 0);
		double magnitude = Math.abs(number);
		switch (conversion) {
		case 'd':
		case 'i':
		case 'u':
			digits = Long.toString(Math.abs(Math.round(number)));
			negative = Math.round(number) < 0;
			break;
		case 'x':
		case 'X':
		case 'o':
			long whole = Math.round(number);
			digits = conversion == 'o' ? Long.toOctalString(whole) : Long.toHexString(whole);
			if (flags.contains("#") && whole != 0) {
				digits = (conversion == 'o' ? "0" : "0x") + digits;
			}
			if (conversion == 'X') {
				digits = digits.toUpperCase();
			}
			return pad(digits, "", flags, width);
		case 'f':
		case 'F':
			digits = String.format(locale, "%." + (precision < 0 ? 6 : precision) + "f", magnitude);
			break;
		case 'e':
		case 'E':
			digits = String.format(locale, "%." + (precision < 0 ? 6 : precision) + "e", magnitude);
			if (conversion == 'E') {
				digits = digits.toUpperCase();
			}
			break;
		case 'g':
		case 'G':
			digits = general(magnitude, precision < 0 ? 6 : Math.max(precision, 1), flags.contains("#"));
			if (conversion == 'G') {
				digits = digits.toUpperCase();
			}
			break;
		default:
			return "%" + flags + conversion;
		}
		return pad(digits, sign(negative, flags), flags, width);
	}

	/**
	 * C's %g: the shorter of %e and %f for the given number of significant digits, without trailing
	 * zeros unless '#' is given.
	 */
	private String general(double magnitude, int precision, boolean keepZeros) {
		String exponential = String.format(Locale.US, "%." + (precision - 1) + "e", magnitude);
		int exponent = Integer.parseInt(exponential.substring(exponential.indexOf('e') + 1));
		String text;
		if (exponent < -4 || exponent >= precision) {
			text = String.format(locale, "%." + (precision - 1) + "e", magnitude);
		} else {
			text = String.format(locale, "%." + (precision - 1 - exponent) + "f", magnitude);
		}
		if (keepZeros) {
			return text;
		}
		char separator = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
		int e = text.indexOf('e');
		String mantissa = e < 0 ? text : text.substring(0, e);
		String rest = e < 0 ? "" : text.substring(e);
		if (mantissa.indexOf(separator) >= 0) {
			mantissa = mantissa.replaceAll("0+$", "");
			if (mantissa.charAt(mantissa.length() - 1) == separator) {
				mantissa = mantissa.substring(0, mantissa.length() - 1);
			}
		}
		return mantissa + rest;
	}

	private static String sign(boolean negative, String flags) {
		if (negative) {
			return "-";
		}
		return flags.contains("+") ? "+" : flags.contains(" ") ? " " : "";
	}

	private static String pad(String digits, String sign, String flags, int width) {
		int fill = width - digits.length() - sign.length();
		if (fill <= 0) {
			return sign + digits;
		}
		StringBuilder padding = new StringBuilder();
		for (int i = 0; i < fill; i++) {
			padding.append(flags.contains("0") && !flags.contains("-") ? '0' : ' ');
		}
		if (flags.contains("-")) {
			return sign + digits + padding;
		}
		return flags.contains("0") ? sign + padding + digits : padding + sign + digits;
	}
}
