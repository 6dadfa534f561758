// Stands in for Realm's io.realm.internal.OsObjectSchemaInfo: the schema of one model class.
package io.realm.internal;

import java.util.List;

public class OsObjectSchemaInfo {
    private final String className;
    private final List<String> fieldNames;
    private final String primaryKey;

    /** primaryKey is null for a class without one. */
    public OsObjectSchemaInfo(String className, List<String> fieldNames, String primaryKey) {
        this.className = className;
        this.fieldNames = fieldNames;
        this.primaryKey = primaryKey;
    }

    public String getClassName() {
        return className;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }
}
