/*
 * Writes tabular data as a Spotfire binary data file: sbdfWrite writes the file header, builds
 * table metadata from parallel column-name and type-name arrays, then writes every cell row by row
 * through a TableWriter and ends the table. Type names match case-insensitively to string,
 * datetime, integer or boolean, and any other name becomes double. Null cells become the column
 * type's invalid value, datetime cells are converted from a Double through Utils.datenum2Date, and
 * string cells through toString. sbdfWriteData repeats this cell conversion for a caller that
 * already holds a TableWriter and the per-column arrays.
 */
package nl.selnetia.spotfire;

import com.spotfire.sbdf.BinaryWriter;
import com.spotfire.sbdf.ColumnMetadata;
import com.spotfire.sbdf.FileHeader;
import com.spotfire.sbdf.TableMetadata;
import com.spotfire.sbdf.TableMetadataBuilder;
import com.spotfire.sbdf.TableWriter;
import com.spotfire.sbdf.ValueType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import nl.selnetia.utils.Utils;

public class Spotfire {

    public static void sbdfWrite( String outputFile,
                                  String[] header,
                                  String[] types,
                                  Object[][] data )
          throws IOException {
        OutputStream outputStream = new FileOutputStream(outputFile);
        BinaryWriter writer = new BinaryWriter(outputStream);
        FileHeader.writeCurrentVersion(writer);
        TableMetadataBuilder tableMetadataBuilder = new TableMetadataBuilder();
        // header and types must have the same length: names are read here per type entry, and
        // cells below are read per header entry, indexing these type-sized arrays.
        Object[] invalidValues = new Object[types.length];
        ValueType[] valueTypes = new ValueType[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].equalsIgnoreCase("string")) {
                valueTypes[i] = ValueType.STRING;
            } else if (types[i].equalsIgnoreCase("datetime")) {
                valueTypes[i] = ValueType.DATETIME;
            } else if (types[i].equalsIgnoreCase("integer")) {
                valueTypes[i] = ValueType.INT;
            } else if (types[i].equalsIgnoreCase("boolean")) {
                valueTypes[i] = ValueType.BOOL;
            } else {
                valueTypes[i] = ValueType.DOUBLE;
            }
            ColumnMetadata col = new ColumnMetadata(header[i], valueTypes[i]);
            // Kept per column so that a null cell below is written as this type's invalid marker.
            invalidValues[i]=valueTypes[i].getInvalidValue();
            tableMetadataBuilder.addColumn(col);
        }
        TableMetadata tableMetadata = tableMetadataBuilder.build();
        tableMetadata.write(writer);
        TableWriter tableWriter = new TableWriter(writer, tableMetadata);
        // Each row needs at least header.length cells, and extra cells are ignored; a datetime
        // cell must be a Double or the cast throws.
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < header.length; j++) {
                if (data[i][j] == null) {
                    tableWriter.addValue(invalidValues[j]);
                } else if (valueTypes[j] == ValueType.DATETIME) {
                    tableWriter.addValue(Utils.datenum2Date((Double) data[i][j]));
                } else if (valueTypes[j] == ValueType.STRING) {
                    tableWriter.addValue(data[i][j].toString());
                } else {
                    tableWriter.addValue(data[i][j]);
                }
            }
        }
        tableWriter.writeEndOfTable();
        writer.close();
        outputStream.close();
    }

    /**
     * Unlike sbdfWrite, the inner loop follows each row's own length, so a row may be shorter than
     * valueTypes and invalidValues but not longer.
     */
    public static void sbdfWriteData( TableWriter tableWriter,
                                      ValueType[] valueTypes,
                                      Object[] invalidValues,
                                      Object[][] data )
          throws IOException {
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                if (data[i][j] == null) {
                    tableWriter.addValue(invalidValues[j]);
                } else if (valueTypes[j] == ValueType.DATETIME) {
                    tableWriter.addValue(Utils.datenum2Date((Double) data[i][j]));
                } else if (valueTypes[j] == ValueType.STRING) {
                    tableWriter.addValue(data[i][j].toString());
                } else {
                    tableWriter.addValue(data[i][j]);
                }
            }
        }
    }

}
