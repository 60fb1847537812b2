/*
 * Per-cell queries, by row and column index, for enabled state, background and foreground colours,
 * and tooltip text.
 */
package nl.selnetia.jacontrol.table;

import java.awt.Color;

public interface CellAttributeProvider {
	public Boolean isEnabled(int rowIndex,int vColIndex);
	public Color getCellBackgroundColor(int row, int column);
	public Color getCellForegroundColor(int row, int column);
	public String getCellTooltipText(int row, int column);
}
