// Stands in for Realm's io.realm.Realm: an in-memory realm holding one table of rows for each
// model class of the module whose mediator it is opened on.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm extends BaseRealm {
    private final RealmProxyMediator mediator;
    private final Map<String, ColumnInfo> columnInfos = new HashMap<String, ColumnInfo>();
    private final Map<String, List<Row>> tables = new HashMap<String, List<Row>>();

    /** Opens an empty realm on a module's schema. */
    public Realm(RealmProxyMediator mediator) {
        this.mediator = mediator;
        OsSchemaInfo schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            String className = mediator.getSimpleClassName(clazz);
            columnInfos.put(className, mediator.createColumnInfo(clazz, schemaInfo));
            tables.put(className, new ArrayList<Row>());
        }
    }

    /** Every stored object of a class, as managed objects; a class outside the module is refused. */
    public <E extends RealmModel> List<E> findAll(Class<E> clazz) {
        List<E> objects = new ArrayList<E>();
        for (Row row : tables.get(mediator.getSimpleClassName(clazz))) {
            objects.add(newObject(clazz, row));
        }
        return objects;
    }

    /**
     * The managed object of the row for a primary key: a new row, or the row that holds the key
     * when updating. A key that is taken is refused otherwise. A class without primary key always
     * gets a new row.
     */
    <E extends RealmModel> E objectForKey(Class<E> clazz, Object primaryKey, boolean update) {
        String className = mediator.getSimpleClassName(clazz);
        List<Row> table = tables.get(className);
        ColumnInfo columnInfo = columnInfos.get(className);
        String keyField = columnInfo.getPrimaryKey();
        if (keyField != null) {
            for (Row row : table) {
                if (Objects.equals(row.get(columnInfo.getColumnIndex(keyField)), primaryKey)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + primaryKey + " (" + className + ")");
                    }
                    return newObject(clazz, row);
                }
            }
        }
        Row row = new Row(table.size(), columnInfo.getColumnCount());
        if (keyField != null) {
            row.set(columnInfo.getColumnIndex(keyField), primaryKey);
        }
        table.add(row);
        return newObject(clazz, row);
    }

    /** Whether an object is a managed object of this realm. */
    boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() == this;
    }

    private <E extends RealmModel> E newObject(Class<E> clazz, Row row) {
        return mediator.newInstance(clazz, this, row, columnInfos.get(mediator.getSimpleClassName(clazz)), false, Collections.<String>emptyList());
    }
}
