// Stands in for Realm's io.realm.internal.Row: the values of one stored object, a column each.
package io.realm.internal;

public class Row {
    private final long index;
    private final Object[] values;

    public Row(long index, int columnCount) {
        this.index = index;
        values = new Object[columnCount];
    }

    /** The row's index in its table. */
    public long getIndex() {
        return index;
    }

    public Object get(int column) {
        return values[column];
    }

    public void set(int column, Object value) {
        values[column] = value;
    }
}
