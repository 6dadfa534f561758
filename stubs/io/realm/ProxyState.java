// Stands in for Realm's io.realm.ProxyState: the realm, row and columns of one managed proxy,
// taken from the object context while the proxy is constructed.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public final class ProxyState {
    private final BaseRealm realm;
    private final Row row;
    private final ColumnInfo columnInfo;

    public ProxyState() {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        realm = context.getRealm();
        row = context.getRow();
        columnInfo = context.getColumnInfo();
    }

    public BaseRealm getRealm() {
        return realm;
    }

    public Row getRow() {
        return row;
    }

    /** The value stored in the row for a field. */
    public Object get(String fieldName) {
        return row.get(columnInfo.getColumnIndex(fieldName));
    }

    /** Writes a field into the row; the primary key of a stored object cannot change. */
    public void set(String fieldName, Object value) {
        if (fieldName.equals(columnInfo.getPrimaryKey())) {
            throw new IllegalStateException("Primary key field '" + fieldName + "' cannot be changed after object was created.");
        }
        row.set(columnInfo.getColumnIndex(fieldName), value);
    }
}
