/*
 * Drives a Table shown in a real JFrame with synthetic mouse and key events and checks the
 * callbacks it fires. The main point is that reported rows and columns are one-based model indexes
 * even after the columns are reordered. shown() builds the frame on the EDT and close() disposes
 * of it after each test. Further tests cover a disabled table, cell edits, the column control
 * button, pasting across reordered columns, Enter while editing and pasting into a sorted view.
 */
package nl.selnetia.jacontrol.table;

import static nl.selnetia.jacontrol.ControlsTest.onEdt;
import static nl.selnetia.utils.MatlabEventsTest.listen;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.datatransfer.StringSelection;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import nl.selnetia.jacontrol.table.event.MouseButtonEvent;
import nl.selnetia.jacontrol.table.event.TableChangedEvent;
import nl.selnetia.jacontrol.table.event.ValueChangedEvent;

import org.junit.After;
import org.junit.Test;

public class TableEventsTest {

	private JFrame frame;

	private Table shown() throws Exception {
		Table t = TableTest.table();
		onEdt(() -> {
			t.setColumnSelectionAllowed(true);
			frame = new JFrame();
			frame.add(t);
			frame.setSize(500, 300);
			// The frame is shown so that cells have real bounds for getCellRect and the table can
			// receive dispatched events.
			frame.setVisible(true);
		});
		return t;
	}

	@After
	public void close() throws Exception {
		onEdt(() -> frame.dispose());
	}

	private static void mouse(Table t, int id, int row, int column, int button) throws Exception {
		JXTableX x = t.getTable();
		onEdt(() -> {
			Rectangle r = x.getCellRect(row, column, true);
			// The point lies 3 pixels inside the cell's top-left corner so the hit test lands in
			// that cell.
			x.dispatchEvent(new MouseEvent(x, id, System.currentTimeMillis(), 0, r.x + 3, r.y + 3, 1, false, button));
		});
	}

	private static void key(Table t, int id, int code) throws Exception {
		onEdt(() -> t.getTable().dispatchEvent(new KeyEvent(t.getTable(), id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	@Test
	public void mouseAndKeyEventsCarryModelIndexes() throws Exception {
		Table t = shown();
		List<Object> buttons = listen(t, "ButtonDown");
		List<Object> values = listen(t, "valueChanged");
		List<Object> keys = listen(t, "KeyPressed");
		onEdt(() -> t.setColumnOrder(new int[] { 3, 1, 2, 4 }));

		mouse(t, MouseEvent.MOUSE_PRESSED, 1, 0, MouseEvent.BUTTON1);
		mouse(t, MouseEvent.MOUSE_RELEASED, 1, 0, MouseEvent.BUTTON1);
		assertEquals(MouseEvent.BUTTON1, ((MouseButtonEvent) buttons.get(0)).getEvent().getButton());
		// A click on view row 1, view column 0 reports row 2 and column 3, because indexes are
		// one-based and model column 3 is shown first.
		ValueChangedEvent click = (ValueChangedEvent) values.get(0);
		assertEquals(1, click.getClickCount());
		assertEquals(2, click.getClickedRow());
		assertEquals(3, click.getClickedColumn());
		assertArrayEquals(new int[] { 2 }, click.getSelectedRows());
		assertArrayEquals(new int[] { 3 }, click.getSelectedColumns());

		key(t, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
		key(t, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN);
		// A press and release give one KeyPressed event, and the down arrow moves the selection to
		// row 3 with a click count of 0.
		assertEquals(1, keys.size());
		ValueChangedEvent moved = (ValueChangedEvent) values.get(1);
		assertEquals(0, moved.getClickCount());
		assertArrayEquals(new int[] { 3 }, moved.getSelectedRows());

		// While the table is disabled, no mouse, key or edit callback may fire, so every count
		// stays as before.
		onEdt(() -> {
			t.setEditableColumns(new boolean[] { true, true, true, true });
			t.setEnabled(false);
		});
		mouse(t, MouseEvent.MOUSE_PRESSED, 0, 0, MouseEvent.BUTTON3);
		mouse(t, MouseEvent.MOUSE_RELEASED, 0, 0, MouseEvent.BUTTON1);
		key(t, KeyEvent.KEY_PRESSED, KeyEvent.VK_A);
		onEdt(() -> t.getTable().setValueAt(9.0, 0, 0));
		assertEquals(1, buttons.size());
		assertEquals(2, values.size());
		assertEquals(1, keys.size());
	}

	@Test
	public void editAndColumnControlFire() throws Exception {
		Table t = shown();
		List<Object> changes = listen(t, "tableChanged");
		List<Object> actions = listen(t, "actionPerformed");
		t.setEditableColumns(new boolean[] { true, true, true, true });
		onEdt(() -> t.getTable().setValueAt(9.0, 0, 0));
		assertEquals(1, changes.size());
		assertEquals(9.0, t.getData()[0][0]);
		// Clicking the column control button fires actionPerformed once.
		onEdt(() -> ((AbstractButton) t.getTable().getColumnControl()).doClick());
		assertEquals(1, actions.size());
	}

	@Test
	public void pasteUsesEachViewColumnsClassAndSortSkipsMissingColumns() throws Exception {
		Table t = shown();
		onEdt(() -> {
			// Under this order, pasting at view column 0 writes true into model column 3, index 2
			// in getData, and 7.5 into the next view column, model column 1.
			t.setColumnOrder(new int[] { 3, 1, 2, 4 });
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("true\t7.5"), null);
			t.getTable().setRowSelectionInterval(0, 0);
			t.getTable().setColumnSelectionInterval(0, 0);
			TableTest.ctrl(t, KeyEvent.VK_V, "Paste");
		});
		assertEquals(Boolean.TRUE, t.getData()[0][2]);
		assertEquals(7.5, t.getData()[0][0]);

		// Read as column and direction pairs, (5,1) and (0,1) name no one-based column and are
		// dropped. That leaves (1,1), which sorts the pasted values 7.5, 1.0 and 2.5 ascending
		// into rows 2, 3, 1.
		onEdt(() -> t.setSortOrder(new int[] { 5, 1, 0, 1, 1, 1 }));
		assertArrayEquals(new int[] { 1, 1 }, t.getSortOrder());
		assertArrayEquals(new int[] { 2, 3, 1 }, t.getOrder());
	}

	@Test
	public void enterCommitsTheEditAndMovesToTheNextRow() throws Exception {
		Table t = shown();
		List<Object> changes = listen(t, "tableChanged");
		t.setEditableColumns(new boolean[] { true, true, true, true });
		onEdt(() -> {
			t.getTable().changeSelection(0, 0, false, false);
			t.getTable().editCellAt(0, 0);
			((JTextField) t.getTable().getEditorComponent()).setText("9");
		});
		// Enter while editing commits the typed 9 as a number, fires one tableChanged and moves
		// the selection to the next row.
		key(t, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
		assertFalse(t.getTable().isEditing());
		assertEquals(9.0, t.getData()[0][0]);
		assertEquals(1, changes.size());
		assertArrayEquals(new int[] { 1 }, t.getTable().getSelectedRows());
	}

	@Test
	public void pasteIntoASortedColumnReportsTheModelRowsWritten() throws Exception {
		Table t = shown();
		List<Object> changes = listen(t, "tableChanged");
		onEdt(() -> t.setFilterVisible(true));
		onEdt(() -> {
			// Sorting value ascending shows model row 2 (1.0) first and model row 1 second, so "9"
			// and "0" land in getData rows 1 and 0.
			t.setSortOrder(new int[] { 1, 1 });
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("9\n0"), null);
			t.getTable().setRowSelectionInterval(0, 0);
			t.getTable().setColumnSelectionInterval(0, 0);
			TableTest.ctrl(t, KeyEvent.VK_V, "Paste");
		});
		assertEquals(9.0, t.getData()[1][0]);
		assertEquals(0.0, t.getData()[0][0]);
		// The event lists the zero-based model rows in paste order, not the view rows 0 and 1.
		assertArrayEquals(new int[] { 1, 0 }, ((TableChangedEvent) changes.get(0)).getRows());
	}
}
