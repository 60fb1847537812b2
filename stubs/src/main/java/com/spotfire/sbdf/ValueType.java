/* Stand-in for the Spotfire SBDF value types: see BinaryWriter for the layout. */
package com.spotfire.sbdf;

import java.util.Date;

public class ValueType {

    public static final ValueType STRING = new ValueType(1, String.class);
    public static final ValueType DATETIME = new ValueType(2, Date.class);
    public static final ValueType INT = new ValueType(3, Integer.class);
    public static final ValueType BOOL = new ValueType(4, Boolean.class);
    public static final ValueType DOUBLE = new ValueType(5, Double.class);

    final int id;
    final Class<?> valueClass;
    private final Object invalidValue = new Object();

    private ValueType(int id, Class<?> valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    /** The value that marks a cell of this type as invalid (missing). */
    public Object getInvalidValue() {
        return invalidValue;
    }
}
