/*
 * Backs a managed DbTimestamp with Realm storage, sending the string id and the long timestamp
 * through a per-instance ProxyState instead of the inherited fields. Every input path, from a
 * JSONObject, a JSON stream or an unmanaged object, reaches copyOrUpdate, which gets the realm
 * object for the id string and copies the timestamp onto it. insert and insertOrUpdate build on
 * copyOrUpdate and record row indexes per source object, and createDetachedCopy makes an unmanaged
 * copy of a managed one. The schema methods declare the columns id and timestamp with id as the
 * primary key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.viscaweb.livescore.data.local.entities.sport.DbTimestamp;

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

public class DbTimestampRealmProxy extends DbTimestamp implements RealmObjectProxy {

    /**
     * Columns in schema order, id then timestamp, shared by the schema description and
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES = List.of("id", "timestamp");

    /**
     * Per-instance storage state that all overridden accessors go through.
     */
    private final ProxyState proxyState = new ProxyState();

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String getId() {
        return (String) proxyState.get("id");
    }

    @Override
    public void setId(String id) {
        proxyState.set("id", id);
    }

    @Override
    public long getTimestamp() {
        // The stored value is unboxed from Long, so the timestamp column must hold a non-null
        // value.
        return (Long) proxyState.get("timestamp");
    }

    @Override
    public void setTimestamp(long timestamp) {
        proxyState.set("timestamp", timestamp);
    }

    /**
     * Declares the DbTimestamp table with the FIELD_NAMES columns and the string id as primary
     * key.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("DbTimestamp", FIELD_NAMES, "id");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("DbTimestamp"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "DbTimestamp";
    }

    /**
     * A managed input is returned unchanged and a cached source returns its earlier proxy.
     * Otherwise the realm object for this id string is fetched with the update flag passed
     * through, the timestamp copied onto it, and the result cached so one source gives one managed
     * object.
     */
    public static DbTimestamp copyOrUpdate(Realm realm, DbTimestamp object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realm.isManaged(object)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DbTimestamp) cachedRealmObject;
        }
        // Here the key is the string id rather than an int, so it is passed as returned by getId.
        DbTimestamp realmObject = realm.objectForKey(DbTimestamp.class, object.getId(), update);
        realmObject.setTimestamp(object.getTimestamp());
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Copies with update false and stores the managed row index under the source object in the
     * caller's cache.
     */
    public static void insert(Realm realm, DbTimestamp object, Map<RealmModel, Long> cache) {
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    /**
     * Sources already in cache are skipped, so a repeated element is written once; each element is
     * cast to DbTimestamp.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            DbTimestamp object = (DbTimestamp) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert except copyOrUpdate receives update true.
     */
    public static void insertOrUpdate(Realm realm, DbTimestamp object, Map<RealmModel, Long> cache) {
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            DbTimestamp object = (DbTimestamp) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Only keys present in json are applied: an explicit null id is set as null, a missing
     * timestamp stays 0, and a non-numeric timestamp makes getLong throw JSONException. The object
     * is then copied with the given update flag.
     */
    public static DbTimestamp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        DbTimestamp object = new DbTimestamp();
        if (json.has("id")) {
            object.setId(json.isNull("id") ? null : json.getString("id"));
        }
        if (json.has("timestamp")) {
            object.setTimestamp(json.getLong("timestamp"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static DbTimestamp createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DbTimestamp object = new DbTimestamp();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null id token skips this branch and is consumed by skipValue, leaving id null;
            // unknown keys are skipped the same way.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                object.setId(reader.nextString());
            } else if (name.equals("timestamp")) {
                // The timestamp is read as a long, so values past the int range keep their full
                // width.
                object.setTimestamp(reader.nextLong());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Stream input is always copied with update false.
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    /**
     * Gives null once currentDepth exceeds maxDepth, for example 1 against 0; otherwise returns a
     * cached copy or builds a new unmanaged one.
     */
    public static DbTimestamp createDetachedCopy(DbTimestamp realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (DbTimestamp) cachedObject.object;
        }
        DbTimestamp unmanagedObject = new DbTimestamp();
        // The copy is registered before id and timestamp are filled, so a repeated source with
        // this cache returns this same instance.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTimestamp(realmObject.getTimestamp());
        return unmanagedObject;
    }
}
