/*
 * Tests the Table control through its inner table. It checks which renderer and editor each column
 * format picks and the text shown, as well as editable columns, multi-key sorting with header
 * labels, and filtered rows. It also covers column order with cell colours, clipboard copy and
 * paste, and whether edits keep the exact value. table() builds a three-row, four-column fixture
 * on the EDT that TableEventsTest also uses, and ctrl() runs a Ctrl key binding directly.
 */
package nl.selnetia.jacontrol.table;

import static nl.selnetia.jacontrol.ControlsTest.onEdt;
import static nl.selnetia.utils.MatlabEventsTest.listen;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.TimeZone;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;

import nl.selnetia.jacontrol.table.renderers.BarEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.BooleanEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.ColorComparator;
import nl.selnetia.jacontrol.table.renderers.ColorEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.ComboBoxEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.IconEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.IdentifierCellRenderer;
import nl.selnetia.jacontrol.table.renderers.MatlabDateEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.NumberEditorRenderer;

import org.junit.Test;

import com.mathworks.page.plottool.plotbrowser.ChartObjectProxyFactory;

public class TableTest {

	static Table table() throws Exception {
		Table[] table = new Table[1];
		onEdt(() -> {
			table[0] = new Table();
			table[0].setColumnNames(new String[] { "value", "choice", "ok", "name" });
			// The first column holds 2.5 twice, so a second sort key is needed to order rows 1 and
			// 3.
			table[0].setData(new Object[][] { { 2.5, "b", true, "x" }, { 1.0, "a", false, "y" }, { 2.5, "a", true, "z" } });
		});
		return table[0];
	}

	static String text(Table t, int row, int column) {
		return t.getTable().getStringAt(row, column).trim();
	}

	@Test
	public void formatsChooseRenderersAndText() throws Exception {
		// A temporary jar holding one 5×5 PNG named star.png serves as the icon set, so the icon
		// cell can be checked by its width.
		File jar = File.createTempFile("icons", ".jar");
		jar.deleteOnExit();
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new ZipEntry("star.png"));
		ImageIO.write(new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB), "png", out);
		out.close();

		Table t = new Table();
		onEdt(() -> {
			t.setColumnNames(new String[] { "n", "c", "l", "col", "bar", "date", "icon", "legend" });
			t.setData(new Object[][] { { Math.PI, "a", true, new double[] { 1, 0, 0 }, 0.5, 719530.5, "star.png",
					new ChartObjectProxyFactory.OneDimSeriesProxy("line 1", Color.RED, 1, 1, 1, Color.WHITE, Color.BLACK) } });
			t.setIconSet(jar.getPath());
			// Formats are given one per column in model order; the String array gives the choices
			// of the combo column.
			t.getTable().setColumnFormats("%6.2f", new String[] { "a", "b" }, "logical", "color", "bar",
					"dd-mm-yyyy HH:MM", "icon", "legend");
		});
		JXTableX x = t.getTable();
		Class<?>[] expected = { NumberEditorRenderer.class, ComboBoxEditorRenderer.class, BooleanEditorRenderer.class,
				ColorEditorRenderer.class, BarEditorRenderer.class, MatlabDateEditorRenderer.class, IconEditorRenderer.class,
				IdentifierCellRenderer.class };
		for (int c = 0; c < expected.length; c++) {
			// Each format string must select the renderer class at the same position in expected.
			assertEquals(expected[c], x.getCellRenderer(0, c).getClass());
		}
		assertEquals(NumberEditorRenderer.class, x.getCellEditor(0, 0).getClass());
		assertEquals("3.14", text(t, 0, 0));
		// The .5 fraction shows as 12:00; in this format mm is the month and MM the minutes.
		assertEquals("02-01-1970 12:00", text(t, 0, 5));
		Component icon = x.prepareRenderer(x.getCellRenderer(0, 6), 0, 6);
		assertEquals(5, ((JLabel) icon).getIcon().getIconWidth());
		Component legend = x.prepareRenderer(x.getCellRenderer(0, 7), 0, 7);
		assertNotNull(legend);
	}

	@Test
	public void colourCellWithoutAColourAndColoursOfOneLength() {
		ColorEditorRenderer editor = new ColorEditorRenderer();
		editor.getTableCellEditorComponent(new JTable(), null, false, 0, 0);
		// A colour editor opened on a null value returns null rather than a colour.
		assertNull(editor.getCellEditorValue());
		ColorComparator order = new ColorComparator();
		double[] red = { 1, 0, 0 }, green = { 0, 1, 0 };
		// Swapping the two colours must negate the comparison.
		assertEquals(-order.compare(red, green), order.compare(green, red));
	}

	@Test
	public void editableColumnsSortingAndFilteredRows() throws Exception {
		Table t = table();
		t.setEditableColumns(new boolean[] { true, false, false, false });
		assertTrue(t.getTable().isCellEditable(0, 0));
		assertFalse(t.getTable().isCellEditable(0, 1));

		// Pairs of one-based column and direction: value descending, then choice ascending. The
		// values 2.5, 1.0, 2.5 put rows 1 and 3 first, and their choices b and a put row 3 ahead
		// of row 1, giving 3, 1, 2.
		onEdt(() -> t.setSortOrder(new int[] { 1, -1, 2, 1 }));
		assertArrayEquals(new int[] { 3, 1, 2 }, t.getOrder());
		assertArrayEquals(new int[] { 1, -1, 2, 1 }, t.getSortOrder());
		TableCellRenderer header = t.getTable().getTableHeader().getDefaultRenderer();
		JLabel first = (JLabel) header.getTableCellRendererComponent(t.getTable(), "value", false, false, -1, 0);
		// The header label gets the column's sort priority appended: value is key 1 and choice is
		// key 2.
		assertEquals("value 1", first.getText());
		assertNotNull(first.getIcon());
		JLabel second = (JLabel) header.getTableCellRendererComponent(t.getTable(), "choice", false, false, -1, 1);
		assertEquals("choice 2", second.getText());

		onEdt(() -> t.setFilteredRows(new boolean[] { true, false, true }));
		// Hiding row 2 turns its slot into 0, while the other rows keep their places.
		assertArrayEquals(new int[] { 3, 1, 0 }, t.getOrder());

		onEdt(() -> t.setData(new Object[0][]));
		// An empty data array leaves no rows in the inner table.
		assertEquals(0, t.getTable().getRowCount());
	}

	@Test
	public void selectionColumnOrderAndCellColours() throws Exception {
		Table t = table();
		onEdt(() -> {
			t.setColumnSelectionAllowed(true);
			t.setColumnOrder(new int[] { 2, 1, 3, 4 });
			t.setSelectedRows(new int[] { 2 });
			t.setSelectedColumns(new int[] { 1, 3 });
			t.setColorSet(new float[][] { { 1, 1, 0, 0 } });
			// View cell (0,0) shows model column 2, whose value 1 picks red from the colour set; a
			// value of 0 gives no colour.
			t.setCellBackground(new float[][] { { 0, 1, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } });
		});
		assertArrayEquals(new int[] { 2, 1, 3, 4 }, t.getColumnOrder());
		assertArrayEquals(new int[] { 2 }, t.getSelectedRows());
		assertArrayEquals(new int[] { 1, 3 }, t.getSelectedColumns());
		// model column 2 ("choice") is shown first
		assertEquals(Color.RED, t.getTable().getCellBackgroundColor(0, 0));
		assertNull(t.getTable().getCellBackgroundColor(0, 1));
	}

	/** Runs the action that the table binds to Ctrl and the key. */
	static void ctrl(Table t, int key, String command) {
		// Every caller runs this inside onEdt, so the bound action runs on the event dispatch
		// thread.
		t.getTable().getActionForKeyStroke(KeyStroke.getKeyStroke(key, InputEvent.CTRL_MASK, false))
				.actionPerformed(new ActionEvent(t.getTable(), ActionEvent.ACTION_PERFORMED, command));
	}

	@Test
	public void copyAndPasteThroughTheClipboard() throws Exception {
		Table t = table();
		List<Object> changes = listen(t, "tableChanged");
		onEdt(() -> {
			t.setColumnSelectionAllowed(true);
			t.getTable().setRowSelectionInterval(0, 1);
			t.getTable().setColumnSelectionInterval(0, 1);
			ctrl(t, KeyEvent.VK_C, "Copy");
		});
		String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// Copy writes the selected cells with tabs between columns and newlines between rows, so
		// the 2 by 2 block gives two lines.
		assertEquals("2.5\tb\n1.0\ta", copied);
		onEdt(() -> {
			t.getTable().setRowSelectionInterval(1, 1);
			t.getTable().setColumnSelectionInterval(0, 0);
			// Pasting the 2 by 2 block at row 1, column 0 overwrites rows 1 and 2 and fires a
			// single tableChanged for the whole block.
			ctrl(t, KeyEvent.VK_V, "Paste");
		});
		assertEquals(2.5, t.getData()[1][0]);
		assertEquals("b", t.getData()[1][1]);
		assertEquals(1.0, t.getData()[2][0]);
		assertEquals(1, changes.size());
	}

	@Test
	public void editsKeepTheValueAsTypedOrAsItWas() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The default zone is fixed for the date conversion and restored in finally, because the
		// setting is JVM-wide.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
		try {
			Table t = new Table();
			onEdt(() -> {
				t.setColumnNames(new String[] { "n", "date" });
				t.setData(new Object[][] { { 0.000123456, 737791.25 }, { 1.0, Double.NaN } });
				t.getTable().setColumnFormats("%6.2f", "dd-mmm-yyyy HH:MM");
				t.setEditableColumns(new boolean[] { true, true });
				t.getTable().editCellAt(0, 0);
				// Starting and stopping an edit without typing must keep 0.000123456 rather than
				// the %6.2f text 0.00.
				t.getTable().getCellEditor().stopCellEditing();
				t.getTable().editCellAt(0, 1);
				((JTextField) t.getTable().getEditorComponent()).setText("01-Jan-2020 18:00");
				// Typing 18:00 on the stored day replaces the 06:00 fraction .25 with .75, so
				// 737791.25 becomes 737791.75.
				t.getTable().getCellEditor().stopCellEditing();
				// an empty date cell stays empty
				t.getTable().editCellAt(1, 1);
				t.getTable().getCellEditor().stopCellEditing();
			});
			assertEquals(0.000123456, t.getData()[0][0]);
			assertEquals(737791.75, (Double) t.getData()[0][1], 1e-9);
			assertEquals("01-Jan-2020 18:00", text(t, 0, 1));
			assertTrue(((Double) t.getData()[1][1]).isNaN());
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
