/*
 * Copies table cells to the system clipboard, and pastes them from it, as tab-separated lines with
 * one line per row. The constructor binds Ctrl+C and Ctrl+V on the wrapped table to the "Copy" and
 * "Paste" commands that actionPerformed dispatches on. Copy turns each cell into text through a
 * StringConverter renderer when there is one. Paste converts each piece of text back through a
 * ValueConverter editor or a String constructor of the column class. It collects all values first,
 * then writes them in model coordinates and fires one TableChangedEvent.
 */
package nl.selnetia.jacontrol.table;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import nl.selnetia.jacontrol.table.event.TableChangedEvent;
import nl.selnetia.jacontrol.table.renderers.StringConverter;
import nl.selnetia.jacontrol.table.renderers.ValueConverter;

public class ExcelAdapter implements ActionListener {

	private static final String LINE_BREAK = "\n";
	private static final String CELL_BREAK = "\t";
	private static final Clipboard CLIPBOARD = Toolkit.getDefaultToolkit()
			.getSystemClipboard();
	private String rowstring, value;
	private Clipboard system;
	private StringSelection stsel;
	private Table table;
	private boolean pasteEnabled = true;

	public ExcelAdapter(Table table) {
		this.table = table;
		KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
		// Identifying the paste KeyStroke.
		KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK, false);
		table.getTable().registerKeyboardAction(this, "Copy", copy, JComponent.WHEN_FOCUSED);
		table.getTable().registerKeyboardAction(this, "Paste", paste, JComponent.WHEN_FOCUSED);

		// Paste reads its text from this clipboard.
		system = Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	/**
	 * Reads an InputStream and converts it to a String.
	 * 
	 * @param is
	 *            InputStream to read from
	 * @return Empty if the InputStream is null, else the content of the
	 *         InputStream.
	 */
	public String convertStreamToString(java.io.InputStream is)
			throws java.io.IOException {
		if (is != null) {
			java.io.Writer writer = new java.io.StringWriter();

			char[] buffer = new char[1024];
			try {
				java.io.Reader reader = new java.io.BufferedReader(
						new java.io.InputStreamReader(is, "UTF-8"));
				int n;
				// Reads in 1024-character chunks until read returns -1; the finally block closes
				// the stream even when reading fails.
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				is.close();
			}
			return writer.toString();
		} else {
			return "";
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getActionCommand().compareTo("Copy") == 0) {

			// With neither rows nor columns selectable, there is no selection to copy.
			if (!table.getRowSelectionAllowed()
					&& !table.getColumnSelectionAllowed()) {
				return;
			}

			int[] rows, cols;
			// NOTE: this only works when a contiguous set of cells is selected
			if (!table.getRowSelectionAllowed()) {
				int numrows = table.getTable().getRowCount();
				rows = new int[numrows];
				for (int counter = 0; counter < numrows; counter++) {
					rows[counter] = counter;
				}
			} else {
				rows = table.getTable().getSelectedRows();
			}
			if (!table.getColumnSelectionAllowed()) {
				int numcols = table.getTable().getColumnCount();
				cols = new int[numcols];
				for (int counter = 0; counter < numcols; counter++) {
					cols[counter] = counter;
				}
			} else {
				cols = table.getTable().getSelectedColumns();
			}
			if (rows == null || cols == null || rows.length == 0
					|| cols.length == 0) {
				return;
			}
			StringBuffer plainBuf = new StringBuffer();
			for (int row = 0; row < rows.length; row++) {
				for (int col = 0; col < cols.length; col++) {
					// Both indices are view indices, used alike for the value and its renderer.
					Object obj = table.getTable().getValueAt(rows[row], cols[col]);
					TableCellRenderer renderer = table.getTable().getCellRenderer(rows[row], cols[col]);
					String val;
					if(renderer instanceof StringConverter) {
						val = ((StringConverter) renderer).getString(obj);
					} else {
						val = (obj == null ? "" : obj.toString()); 
					}
					plainBuf.append(val + CELL_BREAK);
				}
				// Replaces the row's trailing tab with a newline, and the final newline is dropped
				// below; 2x2 cells give "a\tb\nc\td".
				plainBuf.deleteCharAt(plainBuf.length() - 1).append(LINE_BREAK);
			}
			plainBuf.deleteCharAt(plainBuf.length() - 1);
			stsel = new StringSelection(plainBuf.toString());
			system = Toolkit.getDefaultToolkit().getSystemClipboard();
			system.setContents(stsel, stsel);
		}

		if (isPasteEnabled() && e.getActionCommand().compareTo("Paste") == 0) {
			// The smallest selected view row and column form the top-left corner of the paste; -1
			// means nothing is selected on that axis.
			int startRow = (table.getTable().getSelectionModel().getMinSelectionIndex());
			int startCol = (table.getTable().getColumnModel().getSelectionModel().getMinSelectionIndex());
			if (startRow == -1 || startCol == -1)
				return;
			String trstring = null;
			try {
				trstring = (String) (system.getContents(this)
						.getTransferData(DataFlavor.stringFlavor));
			} catch (Exception ex) {
				// Clipboard contents that are not text are ignored without a message.
				return;
			}
			List<Triple> tmpdata = new LinkedList<ExcelAdapter.Triple>();
			int nrows = 0, ncols = 0;
			// split drops trailing empty strings, so a final newline adds no row; the -1 limit
			// below keeps trailing empty cells within a line.
			String[] rows = trstring.split(LINE_BREAK);
			for (int i = 0; i < rows.length; i++) {
				nrows++;
				String[] columns = rows[i].split(CELL_BREAK, -1);
				for (int j = 0; j < columns.length; j++) {
					ncols = Math.max(ncols, j + 1);
					value = columns[j];
					// check table size
					int rowcount = table.getTable().getRowSorter().getViewRowCount();
					// Checked per cell before anything is written, so any failure here or in
					// conversion aborts the paste with the table unchanged. E.g. start row 8 in a
					// 10-row view with 3 lines fails at i=2, since 8+2+1=11 > 10.
					if (startRow + i + 1 > rowcount) {
						Frame frame = new Frame();
						JOptionPane.showMessageDialog(frame, "Unable to paste values outside table", null,
								JOptionPane.WARNING_MESSAGE);
						frame.dispose();
						return;
					}
					
					int columncount = table.getTable().getColumnCount(false);
					if (startCol + j + 1 > columncount) {
						Frame frame = new Frame();
						JOptionPane.showMessageDialog(frame, "Unable to paste values outside table", null,
								JOptionPane.WARNING_MESSAGE);
						frame.dispose();
						return;
					}
					// convert the pasted text to a value for the cell
					TableCellEditor editor = table.getTable().getCellEditor(startRow + i, startCol + j);
					Object v = null;
					if(editor instanceof ValueConverter) {
						try {
							v = ((ValueConverter) editor).getValue(value);
						} catch (Exception e1) {
							Frame frame = new Frame();
							JOptionPane.showMessageDialog(frame, e1.getMessage(), null,
									JOptionPane.WARNING_MESSAGE);
							frame.dispose();
							return;							
						}
					} else {
						// With no converter, the column class needs a public constructor taking a
						// String; e.g. an Integer column turns "42" into new Integer("42").
						Class<?> cc = table.getTable().getColumnClass(startCol + j);
						try {
							Constructor ac = cc.getConstructor(value.getClass());
							v = ac.newInstance(value);
						} catch (Exception ex) {
							Frame frame = new Frame();
							JOptionPane.showMessageDialog(frame, "Unable to convert value:"
									+ value + " to " + cc.getSimpleName(), null, JOptionPane.WARNING_MESSAGE);
							frame.dispose();
							return;
						}
					}
					// Stores model indices, converting the view row through the sorter and the
					// view column through its model index, so sorting or reordered columns do not
					// misplace values.
					tmpdata.add(new Triple(table.getTable().getRowSorter().convertRowIndexToModel(startRow+i), table.getTable().getColumnModel().getColumn(startCol+j).getModelIndex(), v));
				}
			}
			// The rows are taken before the writes, which may re-sort the table.
			int[] affectedrows = new int[nrows];
			for (int i = 0 ; i < nrows ; i++) {
				affectedrows[i] = table.getTable().getRowSorter().convertRowIndexToModel(startRow + i);
			}
			for(int index = 0 ; index < tmpdata.size() ; index++) {
				int i = tmpdata.get(index).getI();
				int j = tmpdata.get(index).getJ();
				Object v = tmpdata.get(index).getValue();
				// All values are written here; one TableChangedEvent covering the block is fired
				// afterwards.
				table.setValueAtNoCallback(v, i, j);
			}

			// ncols holds the cell count of the longest pasted line.
			int[] affectedcols = new int[ncols];
			for (int i = 0 ; i < ncols ; i++) {
				// Covers ncols view columns from startCol, even where some pasted lines are
				// shorter.
				affectedcols[i] = table.getTable().getColumnModel().getColumn(startCol + i).getModelIndex();
			}
			
			TableChangedEvent event = new TableChangedEvent(affectedrows, affectedcols);
			table.fireTableChanged(event);			

		}

	}

	public boolean isPasteEnabled() {
		return pasteEnabled;
	}

	public void setPasteEnabled(boolean pasteEnabled) {
		this.pasteEnabled = pasteEnabled;
	}

	private class Triple {

		private int i, j;
		private Object value;

		public Triple(int i, int j, Object value) {
			this.i = i;
			this.j = j;
			this.value = value;
		}

		public int getI() {
			return i;
		}

		public int getJ() {
			return j;
		}

		public Object getValue() {
			return value;
		}
	}
}
