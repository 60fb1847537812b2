/*
 * Stand-in for the Spotfire SBDF table writer: writes the values row by row, see BinaryWriter.
 * A value of the wrong class for its column is refused with IllegalArgumentException.
 */
package com.spotfire.sbdf;

import java.io.IOException;
import java.util.Date;

public class TableWriter {

    private final BinaryWriter writer;
    private final TableMetadata metadata;
    private int column;

    public TableWriter(BinaryWriter writer, TableMetadata metadata) {
        this.writer = writer;
        this.metadata = metadata;
    }

    public void addValue(Object value) throws IOException {
        ValueType type = metadata.columns[column].type;
        boolean invalid = value == type.getInvalidValue();
        if (!invalid && !type.valueClass.isInstance(value)) {
            throw new IllegalArgumentException("Column " + metadata.columns[column].name + " takes "
                    + type.valueClass.getSimpleName() + ", not " + value);
        }
        if (column == 0) {
            writer.out.writeByte(1);
        }
        if (invalid) {
            writer.out.writeByte(0);
        } else {
            writer.out.writeByte(1);
            if (type == ValueType.STRING) {
                writer.out.writeUTF((String) value);
            } else if (type == ValueType.DATETIME) {
                writer.out.writeLong(((Date) value).getTime());
            } else if (type == ValueType.INT) {
                writer.out.writeInt((Integer) value);
            } else if (type == ValueType.BOOL) {
                writer.out.writeBoolean((Boolean) value);
            } else {
                writer.out.writeDouble((Double) value);
            }
        }
        column = (column + 1) % metadata.columns.length;
    }

    public void writeEndOfTable() throws IOException {
        writer.out.writeByte(0);
    }
}
