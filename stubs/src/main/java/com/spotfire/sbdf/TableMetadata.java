/* Stand-in for the Spotfire SBDF table metadata: writes the columns, see BinaryWriter. */
package com.spotfire.sbdf;

import java.io.IOException;

public class TableMetadata {

    final ColumnMetadata[] columns;

    TableMetadata(ColumnMetadata[] columns) {
        this.columns = columns;
    }

    public void write(BinaryWriter writer) throws IOException {
        writer.out.writeInt(columns.length);
        for (ColumnMetadata column : columns) {
            writer.out.writeUTF(column.name);
            writer.out.writeByte(column.type.id);
        }
    }
}
