/*
 * Row filter that keeps a model row only when a boolean array marks its index true.
 */
package nl.selnetia.jacontrol.table;

import javax.swing.RowFilter;

public class MatlabFilter extends RowFilter<MyTableModel, Object> {

	// Filter on Matlab table readable logical array
	private boolean[] match;

	public MatlabFilter(boolean[] match) {
		this.match = match;
	}

	public boolean[] getMatch() {
		return this.match;
	}

	public void setMatch(boolean[] match) {
		this.match = match;
	}

	@Override
	public boolean include(Entry<? extends MyTableModel, ? extends Object> entry) {
		// The identifier is the model row index; null keeps all rows, and rows past the array end
		// are hidden.
		if (this.match == null)
			return true;
		Integer index = (Integer)entry.getIdentifier();
		if(index<match.length && match[index])
			return true;
		return false;
	}
}
