package nl.selnetia.jacontrol.table;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.RowFilter;

/**
 * Keeps a row when any cell's full string value matches the regular expression. A null or empty
 * match keeps every row.
 */
public class PatternFilter extends RowFilter<MyTableModel, Object> {

	// Filter on Java Regular expression
	private String match;
	private Pattern pattern;

	public PatternFilter(String match) {
		// A null match makes Pattern.compile throw.
		pattern = Pattern.compile(match);
		this.match = match;
	}

	public Pattern getPattern() {
		return pattern;
	}

	public String getMatch() {
		return match;
	}

	public void setMatch(String match) {
		this.match = match;
		// Compiled again, as in the constructor; a null match keeps every row.
		if (match != null)
			pattern = Pattern.compile(match);
	}

	@Override
	public boolean include(
			Entry<? extends MyTableModel, ? extends Object> entry) {
		if (match == null || match.isEmpty())
			return true;
		for (int i = 0; i < entry.getValueCount(); i++) {
			String item = entry.getStringValue(i);
			Matcher m = pattern.matcher(item);
			// matches() needs the whole string to match, unlike find(); e.g. "ab" does not match
			// "cab".
			if(m.matches())
				return true;
		}
		return false;
	}

}
