/*
 * Tests Table filter expressions. Each rows call sets an expression on the EDT and reads back one
 * boolean per model row, which is compared with the expected mask for the fixture rows a = 1 to 4.
 * Further tests check that an expression or a header filter is combined with the mask from
 * setFilteredRows, and that a PatternFilter uses its newest pattern.
 */
package nl.selnetia.jacontrol.table;

import static nl.selnetia.jacontrol.ControlsTest.onEdt;
import static org.junit.Assert.*;

import java.util.HashMap;

import javax.swing.RowFilter;

import org.junit.Test;

public class FilterExpressionTest {

	private static Table table() throws Exception {
		// The one-element array lets the lambda on the EDT hand the table back, since a lambda
		// cannot assign a local variable.
		Table[] t = new Table[1];
		onEdt(() -> {
			t[0] = new Table();
			t[0].setColumnNames(new String[] { "a", "name", "ok" });
			t[0].setData(new Object[][] { { 1.0, "abc", true }, { 2.0, "def", false }, { 3.0, "abc", false },
					{ 4.0, "xyz", true } });
		});
		return t[0];
	}

	private static boolean[] rows(Table t, String expression) throws Exception {
		onEdt(() -> t.setFilterExpression(expression));
		return t.getFilteredRows();
	}

	private static boolean[] b(boolean... values) {
		return values;
	}

	@Test
	public void expressionsKeepTheRightRows() throws Exception {
		Table t = table();
		assertArrayEquals(b(false, false, true, true), rows(t, "a > 2"));
		assertArrayEquals(b(true, true, false, false), rows(t, "a <= 2"));
		assertArrayEquals(b(false, true, false, false), rows(t, "a == 2"));
		assertArrayEquals(b(true, false, true, true), rows(t, "a ~= 2"));
		assertArrayEquals(b(false, false, false, true), rows(t, "a >= 2 & ok"));
		assertArrayEquals(b(true, false, true, true), rows(t, "a < 2 | a > 2.5"));
		assertArrayEquals(b(false, true, true, false), rows(t, "~ok"));
		assertArrayEquals(b(true, false, true, false), rows(t, "name = 'abc'"));
		// Row by row, a ^ 2 - 4 gives -3, 0, 5 and 12, so only a = 3 and a = 4 pass > 4.
		assertArrayEquals(b(false, false, true, true), rows(t, "a ^ 2 - sqrt(16) > 4"));
		assertArrayEquals(b(false, false, true, true), rows(t, "(a + 1) * 2 > 6"));
		// a = 2 and a = 4 give -1 > -1.5, a = 4 is ok and a = 2 is below 2.5; a = 3 gives 0 but
		// fails the bracket, and a = 1 gives -2.
		assertArrayEquals(b(false, true, false, true), rows(t, "-abs(a - 3) > -1.5 & (ok | a < 2.5)"));
		// An empty expression keeps every row.
		assertArrayEquals(b(true, true, true, true), rows(t, ""));
	}

	@Test
	public void expressionCombinesWithFilteredRows() throws Exception {
		Table t = table();
		onEdt(() -> t.setFilteredRows(new boolean[] { true, true, true, false }));
		// Both filters apply: row 4 is masked out and row 1 fails a > 1.
		assertArrayEquals(b(false, true, true, false), rows(t, "a > 1"));
	}

	@Test
	public void headerFilterCombinesWithFilteredRows() throws Exception {
		Table t = table();
		onEdt(() -> t.setFilterVisible(true));
		HashMap<String, String> filter = new HashMap<String, String>();
		filter.put("name", "abc");
		t.setFilter(filter);
		onEdt(() -> t.setFilteredRows(new boolean[] { false, true, true, true }));
		// Only rows 1 and 3 are named abc; with row 1 masked out, only row 3 remains.
		assertArrayEquals(b(false, false, true, false), t.getFilteredRows());
		onEdt(() -> t.setFilteredRows(new boolean[] { true, true, true, true }));
		// Unmasking every row lets both abc rows back in.
		assertArrayEquals(b(true, false, true, false), t.getFilteredRows());
	}

	@Test
	public void patternFilterUsesTheLatestMatch() {
		PatternFilter filter = new PatternFilter("abc");
		// setMatch replaces the pattern given to the constructor, so "xyz" matches x.* even though
		// the first pattern was abc.
		filter.setMatch("x.*");
		RowFilter.Entry<MyTableModel, Object> row = new RowFilter.Entry<MyTableModel, Object>() {
			public MyTableModel getModel() { return null; }
			public int getValueCount() { return 1; }
			public Object getValue(int index) { return "xyz"; }
			public Object getIdentifier() { return 0; }
		};
		assertTrue(filter.include(row));
	}
}
