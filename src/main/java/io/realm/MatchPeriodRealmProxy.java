/*
 * Routes every MatchPeriod accessor to a name-keyed ProxyState that holds an int "id" and a String
 * "name". An import runs from JSON to a new unmanaged MatchPeriod and then to copyOrUpdate, which
 * fetches the managed object for that int id and copies "name" onto it. insert and insertOrUpdate
 * run copyOrUpdate per object and store the managed row index under the source. createDetachedCopy
 * builds a plain MatchPeriod from a managed one, bounded by a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.viscaweb.livescore.data.local.entities.sport.MatchPeriod;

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

public class MatchPeriodRealmProxy extends MatchPeriod implements RealmObjectProxy {

    /**
     * Names in schema order; "id" is the field whose value copyOrUpdate uses as the lookup key.
     */
    private static final List<String> FIELD_NAMES = List.of("id", "name");

    private final ProxyState proxyState = new ProxyState();

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int getId() {
        // Requires an Integer under "id"; a null entry would fail the unboxing with
        // NullPointerException.
        return (Integer) proxyState.get("id");
    }

    @Override
    public void setId(int id) {
        proxyState.set("id", id);
    }

    @Override
    public String getName() {
        return (String) proxyState.get("name");
    }

    @Override
    public void setName(String name) {
        proxyState.set("name", name);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MatchPeriod", FIELD_NAMES, "id");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("MatchPeriod"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "MatchPeriod";
    }

    /**
     * Returns managed input unchanged. Otherwise it reuses the cached copy of this source, or
     * fetches the managed object for its id, sets "name" and caches it against the source.
     */
    public static MatchPeriod copyOrUpdate(Realm realm, MatchPeriod object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realm.isManaged(object)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MatchPeriod) cachedRealmObject;
        }
        // Only "name" is copied after the lookup; the id enters solely as the key.
        MatchPeriod realmObject = realm.objectForKey(MatchPeriod.class, object.getId(), update);
        realmObject.setName(object.getName());
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static void insert(Realm realm, MatchPeriod object, Map<RealmModel, Long> cache) {
        // A fresh HashMap keeps copyOrUpdate's cache local to this one object, while the caller's
        // map receives the row index.
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            MatchPeriod object = (MatchPeriod) objects.next();
            // A source already holding a row index in the map is not inserted again, so duplicates
            // in the iterator cost one write.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, MatchPeriod object, Map<RealmModel, Long> cache) {
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            MatchPeriod object = (MatchPeriod) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * An absent "id" leaves the int as a new MatchPeriod holds it before the key lookup. A JSON
     * null "id" makes getInt throw JSONException, while a null "name" becomes null.
     */
    public static MatchPeriod createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        MatchPeriod object = new MatchPeriod();
        if (json.has("id")) {
            object.setId(json.getInt("id"));
        }
        if (json.has("name")) {
            object.setName(json.isNull("name") ? null : json.getString("name"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static MatchPeriod createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        MatchPeriod object = new MatchPeriod();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null "id" would make nextInt throw; a null "name" skips to skipValue and stays
            // unset.
            if (name.equals("id")) {
                object.setId(reader.nextInt());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                object.setName(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The stream path always creates with update false.
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    public static MatchPeriod createDetachedCopy(MatchPeriod realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit: currentDepth 2 with maxDepth 1 gives null, while
        // currentDepth 1 copies.
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (MatchPeriod) cachedObject.object;
        }
        MatchPeriod unmanagedObject = new MatchPeriod();
        // Caching the copy before setting id and name lets a repeated lookup of this source return
        // the same instance.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        return unmanagedObject;
    }
}
