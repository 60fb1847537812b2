/*
 * Row sorter whose filter is always the AND of a MatlabFilter and one extra filter, rebuilt
 * whenever either part changes. Filters set through setRowFilter from outside become the extra
 * filter instead of replacing the combination. Sort keys are kept across model structure changes
 * as long as their columns still exist.
 */
package nl.selnetia.jacontrol.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

public class MyTableRowSorter extends TableRowSorter<MyTableModel> {

	class IdentityFilter extends RowFilter<Object, Object> {
		@Override
		public boolean include(Entry entry) {
			return true;
		}
	}
	
	private MatlabFilter matlabFilter = new MatlabFilter(null);
	/**
	 * Starts as a filter that keeps every row, so only the Matlab filter has effect.
	 */
	private RowFilter extraFilter = new IdentityFilter();
	private RowFilter<MyTableModel, Object> compoundRowFilter;
	private ArrayList<RowFilter<MyTableModel, Object>> filters = new ArrayList<RowFilter<MyTableModel, Object>>();

	public MyTableRowSorter(final MyTableModel model) {
		super(model);
		filters.add(matlabFilter);
		filters.add(extraFilter);
		compoundRowFilter = RowFilter.andFilter(filters);
		this.setRowFilter(compoundRowFilter);
	}

	public void setFilterExpression(String expression) {
		// The expression becomes the extra filter; an empty expression keeps every row.
		ExpressionFilter expressionFilter = new ExpressionFilter();
		expressionFilter.setExpression(expression);
		setExtraFilter(expressionFilter);
	}

	/**
	 * A filter set from outside, such as the filter header's, takes the extra filter's place, so
	 * that it combines with the Matlab filter; null clears it.
	 */
	@Override
	public void setRowFilter(RowFilter<? super MyTableModel, ? super Integer> filter) {
		// Identity check: setExtraFilter and setMatlabFilter end by passing compoundRowFilter
		// here, which goes straight to super instead of looping back into setExtraFilter.
		if (filter == compoundRowFilter) {
			super.setRowFilter(filter);
		} else {
			setExtraFilter(filter);
		}
	}

	public RowFilter getExtraFilter() {
		return extraFilter;
	}

	public void setExtraFilter(RowFilter extraFilter) {
		if (extraFilter == null)
			extraFilter = new IdentityFilter();
		this.extraFilter = extraFilter;
		// Rebuilt in full so the new compound holds the current Matlab filter together with this
		// extra filter.
		filters = new ArrayList<RowFilter<MyTableModel, Object>>();
		filters.add(matlabFilter);
		filters.add(this.extraFilter);
		compoundRowFilter = RowFilter.andFilter(filters);
		this.setRowFilter(compoundRowFilter);
	}

	public MatlabFilter getMatlabFilter() {
		return matlabFilter;
	}

	public void setMatlabFilter(MatlabFilter matlabFilter) {
		this.matlabFilter = matlabFilter;
		filters = new ArrayList<RowFilter<MyTableModel, Object>>();
		filters.add(this.matlabFilter);
		filters.add(this.extraFilter);
		compoundRowFilter = RowFilter.andFilter(filters);
		this.setRowFilter(compoundRowFilter);
	}

	@Override
	protected boolean useToString(int column) {
		// String columns always compare through their string values, even when a comparator is set
		// for them, which would make super return false.
		if (this.getModel().getColumnClass(column) == String.class) {
			return true;
		}
		return super.useToString(column);
	}

	
	@Override
	public void modelStructureChanged() {
		// Super resets the sort keys, so they are saved first and restored afterwards, minus keys
		// past the new column count.
		List<? extends SortKey> keys = getSortKeys();
		super.modelStructureChanged();
		setSortKeys(validSortKeys(keys));
	}

	public List<SortKey> validSortKeys(List<? extends SortKey> sortKeys) {
		List<SortKey> newKeys = new LinkedList<SortKey>();

		Iterator<? extends SortKey> iterator = sortKeys.iterator();
		while (iterator.hasNext()) {
			SortKey sortKey = iterator.next();
			// Order is kept; for example keys on columns 1 and 4 with a new model of 3 columns
			// leave only the key on column 1.
			if (sortKey.getColumn() < this.getModel().getColumnCount()) {
				newKeys.add(newKeys.size(), sortKey);
			}
		}
		return newKeys;
	}

}
