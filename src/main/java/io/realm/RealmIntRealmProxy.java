/*
 * Backs the RealmInt entity, a single int value, with a row of an in-memory realm table. Imports
 * from objects, JSON objects and JSON streams all end in copyOrUpdate, and createDetachedCopy
 * turns a managed object back into a plain one. The schema has no primary key, so objectForKey
 * never finds an existing row, and every copy of an unmanaged object appends a new one whatever
 * the update flag says.
 */
package io.realm;

import android.util.JsonReader;

import com.viscaweb.livescore.data.local.entities.sport.RealmInt;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmIntRealmProxy extends RealmInt implements RealmObjectProxy {

    private static final List<String> FIELD_NAMES = List.of("value");

    /**
     * Bound at construction to the realm, row and columns in the thread's object context.
     */
    private final ProxyState proxyState = new ProxyState();

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int getValue() {
        return (Integer) proxyState.get("value");
    }

    @Override
    public void setValue(int value) {
        // Allowed on a managed proxy because the class has no primary key for ProxyState.set to
        // reject.
        proxyState.set("value", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // The null primary key is what makes every copy add a row rather than look one up.
        return new OsObjectSchemaInfo("RealmInt", FIELD_NAMES, null);
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("RealmInt"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "RealmInt";
    }

    public static RealmInt copyOrUpdate(Realm realm, RealmInt object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realm.isManaged(object)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmInt) cachedRealmObject;
        }
        // There is no key to search by, so this always appends a row and update true never changes
        // an existing value. Copying an object with value 8 after one with 7 leaves the row with 7
        // and adds a row with 8.
        RealmInt realmObject = realm.objectForKey(RealmInt.class, null, update);
        realmObject.setValue(object.getValue());
        // Without this entry, copying the same source again with this cache would add a second
        // row.
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static void insert(Realm realm, RealmInt object, Map<RealmModel, Long> cache) {
        // Copies with a fresh proxy cache and records the new row's index in the caller's cache.
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RealmInt object = (RealmInt) objects.next();
            // The cache check is the guard against duplicates here: the same instance twice gives
            // one row, but two distinct objects with equal values give two rows.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, RealmInt object, Map<RealmModel, Long> cache) {
        // Update true has no effect for this class, so each call on an uncached object adds a row.
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RealmInt object = (RealmInt) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    public static RealmInt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmInt object = new RealmInt();
        // Without a value key the field keeps whatever a new RealmInt gives it.
        if (json.has("value")) {
            object.setValue(json.getInt("value"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static RealmInt createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmInt object = new RealmInt();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("value")) {
                object.setValue(reader.nextInt());
            } else {
                // Unknown names are skipped with their whole value.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Each stream read adds a new row.
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    public static RealmInt createDetachedCopy(RealmInt realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past the limit yields null, e.g. current depth 0 with limit -1.
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (RealmInt) cachedObject.object;
        }
        RealmInt unmanagedObject = new RealmInt();
        // Cached before the value is copied, so a later call with the same cache returns this same
        // copy.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setValue(realmObject.getValue());
        return unmanagedObject;
    }
}
