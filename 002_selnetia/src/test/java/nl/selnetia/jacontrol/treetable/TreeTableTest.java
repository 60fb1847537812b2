/*
 * Builds a TreeTable with two columns and three data rows before each test, shows it in a frame,
 * and disposes the frame afterwards. The hierarchy makes the second row a child of the first, and
 * only the first row names an icon. The tests drive the table through the press helper, key events
 * and direct calls. They check row paths and icons, the events each input fires, checking and
 * unchecking a row, cell background colours, and column widths after a column move. All Swing work
 * goes through onEdt.
 */
package nl.selnetia.jacontrol.treetable;

import static nl.selnetia.jacontrol.ControlsTest.onEdt;
import static nl.selnetia.utils.MatlabEventsTest.listen;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import nl.selnetia.jacontrol.treetable.event.MouseButtonEvent;
import nl.selnetia.jacontrol.treetable.event.RowCheckedEvent;
import nl.selnetia.jacontrol.treetable.event.ValueChangedEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TreeTableTest {

	private TreeTable t;
	private JFrame frame;

	@Before
	public void show() throws Exception {
		// Construction and model setup run on the event thread, like every other Swing call in
		// these tests.
		onEdt(() -> {
			t = new TreeTable();
			// A 7x7 image registered as "dot" lets hierarchyRowsAndIcons identify the icon by its
			// width.
			t.getTable().getIcons().put("dot", new ImageIcon(new BufferedImage(7, 7, BufferedImage.TYPE_INT_RGB)));
			t.getModel().setColumnNames(new String[] { "name", "size" });
			// One icon name per data row, and only the first names the icon registered above.
			t.getModel().setIconNames(new String[] { "dot", "", "" });
			// Row a1 gets level 1 under a, as the path [-1, 0, 1] asserted for view row 1 shows; a
			// and b stay at the top level.
			t.getModel().setHierarchy(new int[] { 0, 1, 0 });
			t.getModel().setData(new Object[][] { { "a", 1.0 }, { "a1", 2.0 }, { "b", 3.0 } });
			// Only the size column is editable, which is the column the edit test writes to.
			t.getModel().setEditableColumns(new boolean[] { false, true });
			frame = new JFrame();
			frame.add(t);
			frame.setSize(400, 300);
			frame.setVisible(true);
		});
		// the table takes in the new structure on the event thread
		onEdt(() -> {
		});
	}

	@After
	public void close() throws Exception {
		onEdt(() -> frame.dispose());
	}

	/**
	 * Sends a synthetic mouse event to the table at x pixels into column 0 of the given row and 4
	 * px below its top; the cell rectangle is read on the event thread so it matches the current
	 * layout.
	 */
	private void press(int id, int row, int x, int button) throws Exception {
		JXTreeTableX table = t.getTable();
		onEdt(() -> {
			Rectangle cell = table.getCellRect(row, 0, false);
			table.dispatchEvent(new MouseEvent(table, id, 0, 0, cell.x + x, cell.y + 4, 1, false, button));
		});
	}

	@Test
	public void hierarchyRowsAndIcons() throws Exception {
		JXTreeTableX table = t.getTable();
		// Three view rows means a1 is shown under a without any explicit expand.
		assertEquals(3, table.getRowCount());
		// Path elements are integers: -1 for the root, then the data row indices, so a1 (data row
		// 1) sits under data row 0.
		assertEquals(new TreePath(new Object[] { -1, 0, 1 }), table.getPathForRow(1));
		assertEquals("b", table.getValueAt(2, 0));
		// the renderer's label is shared with painting, so it is read on the event thread
		int[] width = new int[1];
		onEdt(() -> {
			JPanel cell = (JPanel) table.getTreeCellRenderer().getTreeCellRendererComponent(
					(JTree) table.getCellRenderer(0, 0), 0, false, true, false, 0, false);
			width[0] = ((JLabel) cell.getComponent(1)).getIcon().getIconWidth();
		});
		assertEquals(7, width[0]);
	}

	@Test
	public void mouseKeysEditAndColumnControlFire() throws Exception {
		List<Object> values = listen(t, "valueChanged");
		List<Object> buttons = listen(t, "ButtonDown");
		List<Object> keys = listen(t, "KeyPressed");
		List<Object> changes = listen(t, "tableChanged");
		List<Object> actions = listen(t, "actionPerformed");
		// Press then release on view row 2 at x 100: the press yields ButtonDown, and the
		// selection yields valueChanged with row {3}, one above the zero-based view row.
		press(MouseEvent.MOUSE_PRESSED, 2, 100, MouseEvent.BUTTON1);
		press(MouseEvent.MOUSE_RELEASED, 2, 100, MouseEvent.BUTTON1);
		assertEquals(MouseEvent.BUTTON1, ((MouseButtonEvent) buttons.get(0)).getEvent().getButton());
		assertArrayEquals(new int[] { 3 }, ((ValueChangedEvent) values.get(0)).getSelectedRows());
		assertEquals(1, ((ValueChangedEvent) values.get(0)).getClickCount());

		// F2 pressed on the table gives exactly one KeyPressed event.
		onEdt(() -> t.getTable().dispatchEvent(new KeyEvent(t.getTable(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F2,
				KeyEvent.CHAR_UNDEFINED)));
		assertEquals(1, keys.size());

		// An edit of row 1, column 1 must reach the model's data array and fire a single
		// tableChanged event.
		onEdt(() -> t.getTable().setValueAt(5.0, 1, 1));
		assertEquals(1, changes.size());
		assertEquals(5.0, t.getModel().getData()[1][1]);

		onEdt(() -> ((AbstractButton) t.getTable().getColumnControl()).doClick());
		assertEquals(1, actions.size());

		// After disabling, a further press fires no ButtonDown, so the count stays at the one from
		// earlier.
		onEdt(() -> t.setEnabled(false));
		press(MouseEvent.MOUSE_PRESSED, 0, 100, MouseEvent.BUTTON1);
		assertEquals(1, buttons.size());
	}

	@Test
	public void checkBoxChecksAndUnchecksItsRow() throws Exception {
		List<Object> checks = listen(t, "RowChecked");
		JXTreeTableX table = t.getTable();
		// The x is 4 px inside the left edge of row 1's node bounds, the spot where a press
		// toggles the row's check; two presses there give checked then unchecked.
		int x = ((JTree) table.getCellRenderer(1, 0)).getPathBounds(table.getPathForRow(1)).x + 4;
		press(MouseEvent.MOUSE_PRESSED, 1, x, MouseEvent.BUTTON1);
		press(MouseEvent.MOUSE_PRESSED, 1, x, MouseEvent.BUTTON1);
		TreeSelectionEvent checked = (TreeSelectionEvent) ((RowCheckedEvent) checks.get(0)).getEvent();
		assertEquals(table.getPathForRow(1), checked.getPath());
		assertTrue(checked.isAddedPath());
		assertFalse(((TreeSelectionEvent) ((RowCheckedEvent) checks.get(1)).getEvent()).isAddedPath());
	}

	@Test
	public void cellColoursFollowTheDataRow() throws Exception {
		JXTreeTableX table = t.getTable();
		onEdt(() -> {
			// With one colour-set entry, the cell holding 1 in the background grid is expected
			// back as red, and a cell holding 0 as null.
			table.setColorSet(new float[][] { { 1, 1, 0, 0 } });
			table.setCellBackground(new float[][] { { 0, 0 }, { 0, 1 }, { 0, 0 } });
		});
		assertEquals(Color.RED, table.getCellBackgroundColor(1, 1));
		assertNull(table.getCellBackgroundColor(2, 1));
	}

	@Test
	public void columnWidthsPackTheColumnItselfAfterAMove() throws Exception {
		JXTreeTableX table = t.getTable();
		onEdt(() -> {
			// The size column is moved to view position 0 before the widths are set, yet 300 still
			// goes to size, so the array is applied per model column, not per view position.
			table.getColumnModel().moveColumn(1, 0);
			table.setColumnWidths(new int[] { 0, 300 });
		});
		assertEquals(300, table.getColumnExt("size").getPreferredWidth());
		assertTrue(table.getColumnExt("name").getPreferredWidth() < 300);
		// a width the user gives is kept for the column it belongs to
		onEdt(() -> table.getColumnExt("size").setPreferredWidth(250));
		// getColumnWidths reports in model order as well, so index 1 is the size column that was
		// just widened to 250.
		assertEquals(250, table.getColumnWidths()[1]);
	}
}
