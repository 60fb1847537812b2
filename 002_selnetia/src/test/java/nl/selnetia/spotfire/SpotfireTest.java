/*
 * Writes a small table with Spotfire.sbdfWrite and reads the file back field by field with
 * DataInputStream, fixing the byte layout the writer must produce. There is a header, then each
 * column's name and type code. Each row starts with a marker byte, and each cell with a validity
 * byte followed by its value only when valid. A final zero byte ends the rows. A second test
 * checks that a value of the wrong class for its column is refused.
 */
package nl.selnetia.spotfire;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;

public class SpotfireTest {

	@Test
	public void writesColumnsAndRowsWithInvalidCells() throws Exception {
		File file = File.createTempFile("table", ".sbdf");
		file.deleteOnExit();
		// There is one column per supported type, and the second row is all null to test invalid
		// cells.
		Spotfire.sbdfWrite(file.getPath(), new String[] { "name", "value", "when", "count", "ok" },
				new String[] { "string", "double", "datetime", "integer", "boolean" },
				new Object[][] { { "a", 1.5, 719530.0, 3, true }, { null, null, null, null, null } });

		DataInputStream in = new DataInputStream(new FileInputStream(file));
		assertEquals("SBDF stand-in", in.readUTF());
		assertEquals(1, in.readInt());
		assertEquals(5, in.readInt());
		String[] names = { "name", "value", "when", "count", "ok" };
		// These are the type codes expected after each name, in the column order given to the
		// writer.
		int[] types = { 1, 5, 2, 3, 4 };
		for (int i = 0; i < 5; i++) {
			assertEquals(names[i], in.readUTF());
			assertEquals(types[i], in.readByte());
		}
		// A row marker of 1, then the first cell's validity byte of 1 before its UTF string.
		assertEquals(1, in.readByte());
		assertEquals(1, in.readByte());
		assertEquals("a", in.readUTF());
		assertEquals(1, in.readByte());
		assertEquals(1.5, in.readDouble(), 0);
		assertEquals(1, in.readByte());
		// The datetime 719530.0 is expected as 86400000 ms, one day (24*60*60*1000).
		assertEquals(86400000L, in.readLong());
		assertEquals(1, in.readByte());
		assertEquals(3, in.readInt());
		assertEquals(1, in.readByte());
		assertTrue(in.readBoolean());
		assertEquals(1, in.readByte());
		// After the second row's marker, each null cell is a single 0 byte with no value
		// following.
		for (int i = 0; i < 5; i++) assertEquals(0, in.readByte());
		// A 0 marker ends the rows, and read() returning -1 proves nothing trails it.
		assertEquals(0, in.readByte());
		assertEquals(-1, in.read());
		in.close();
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesAValueOfAnotherClass() throws Exception {
		File file = File.createTempFile("table", ".sbdf");
		file.deleteOnExit();
		// A Double 2.0 in an integer column must raise IllegalArgumentException rather than be
		// converted.
		Spotfire.sbdfWrite(file.getPath(), new String[] { "count" }, new String[] { "integer" }, new Object[][] { { 2.0 } });
	}
}
