/* Stand-in for the Spotfire SBDF column metadata: a column's name and type. */
package com.spotfire.sbdf;

public class ColumnMetadata {

    final String name;
    final ValueType type;

    public ColumnMetadata(String name, ValueType type) {
        this.name = name;
        this.type = type;
    }
}
