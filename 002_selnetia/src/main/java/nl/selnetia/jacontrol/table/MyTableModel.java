/*
 * DefaultTableModel with per-column editability and header tooltips, and column classes taken from
 * the first row's values.
 */
package nl.selnetia.jacontrol.table;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

public class MyTableModel extends DefaultTableModel {
	private boolean[] columnEditable = null;
	private String[] columnTooltips = null;

	public MyTableModel(){
		super();
	}
	
	public MyTableModel(Object[][] data,Object[] columnNames){
		super(data,columnNames);
	}
	
	public boolean[] getEditableColumns() {
		return columnEditable;
	}

	public void setEditableColumns(boolean[] columnEditable) {
		this.columnEditable = columnEditable;
	}

	public String getColumnTooltip(int column) {
		// Throws when no tooltips are set or the index is past the array; JXTableX's header
		// listener catches this.
		return this.columnTooltips[column];
	}

	public void setColumnTooltips(String[] columnTooltips) {
		this.columnTooltips = columnTooltips;
	}

    @Override @SuppressWarnings("rawtypes")
	public Class getColumnClass(int column) {
    	// The first row decides the class for the whole column, so later rows of another type use
    	// that class's renderer; an empty table reports Object.
    	if (getRowCount() == 0)
        	return Object.class;
        return getClassForValue(getValueAt(0, column));
    }

    public Class[] getColumnClasses() {
    	Class[] classes = new Class[this.getColumnCount()];
    	for (int i = 0; i < this.getColumnCount(); i++) {
    		classes[i] = getColumnClass(i);
    	}
    	return classes;
    }
    
    @SuppressWarnings("rawtypes")
	public static Class getClassForValue(Object value) {
        if (value == null)
        	return Object.class;
        if (value instanceof String) {
			return String.class;
		}
		// A Character is reported as String so it gets the String renderer and string sorting.
		if (value instanceof Character) {
			return String.class;
		}
		return value.getClass();
	}

    @Override
    public boolean isCellEditable( int row, int col ) {
    	if(columnEditable==null)
    		return false;
    	
    	// Columns past the end of the array are read-only, as is every column when the array is
    	// null.
    	if(columnEditable.length<col+1)
    		return false;
    	
        return columnEditable[col] ;
    }
    
	public String[] getColumnTooltips() {
		try {
			return this.columnTooltips;
		} catch (Exception e) {
			return null;
		}
	}
	
	public void setDataVector(Object[][] dataVector){
		// Keeps the current column identifiers, so only the rows change.
		super.setDataVector(dataVector, columnIdentifiers.toArray());
	}

	public String[] getColumnNames(){
		return Arrays.asList(columnIdentifiers.toArray()).toArray(new String[columnIdentifiers.toArray().length]);
	}

}
