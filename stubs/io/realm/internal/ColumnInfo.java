// Stands in for Realm's io.realm.internal.ColumnInfo: the column of each field of one class.
package io.realm.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnInfo {
    private final Map<String, Integer> columns = new HashMap<String, Integer>();
    private final String primaryKey;

    public ColumnInfo(OsObjectSchemaInfo objectSchemaInfo) {
        List<String> fieldNames = objectSchemaInfo.getFieldNames();
        for (int i = 0; i < fieldNames.size(); i++) {
            columns.put(fieldNames.get(i), i);
        }
        primaryKey = objectSchemaInfo.getPrimaryKey();
    }

    public int getColumnIndex(String fieldName) {
        return columns.get(fieldName);
    }

    public int getColumnCount() {
        return columns.size();
    }

    /** The primary key field, or null. */
    public String getPrimaryKey() {
        return primaryKey;
    }
}
