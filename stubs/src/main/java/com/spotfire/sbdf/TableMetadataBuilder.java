/* Stand-in for the Spotfire SBDF table metadata builder: collects the columns. */
package com.spotfire.sbdf;

import java.util.ArrayList;
import java.util.List;

public class TableMetadataBuilder {

    private final List<ColumnMetadata> columns = new ArrayList<ColumnMetadata>();

    public void addColumn(ColumnMetadata column) {
        columns.add(column);
    }

    public TableMetadata build() {
        return new TableMetadata(columns.toArray(new ColumnMetadata[0]));
    }
}
