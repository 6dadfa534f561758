/*
 * Stores a FeatureConfig's "id" and "enabled" values in its own ProxyState, keyed by name, which
 * the overriding accessors read and write instead of FeatureConfig's fields. Input flows one way
 * through the statics. The JSONObject or JsonReader builders fill a plain FeatureConfig, and
 * copyOrUpdate swaps it for the managed object found by id and copies "enabled" over. insert or
 * insertOrUpdate then log that object's row index against the source, while createDetachedCopy
 * reverses the flow into a new unmanaged FeatureConfig.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.viscaweb.livescore.data.local.entities.user.FeatureConfig;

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

public class FeatureConfigRealmProxy extends FeatureConfig implements RealmObjectProxy {

    /**
     * Order in which fields are declared to the schema and returned by getFieldNames; "id" leads
     * and doubles as the lookup key.
     */
    private static final List<String> FIELD_NAMES = List.of("id", "enabled");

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
    public boolean isEnabled() {
        // The stored value must be a Boolean; a null would throw NullPointerException on unboxing.
        return (Boolean) proxyState.get("enabled");
    }

    @Override
    public void setEnabled(boolean enabled) {
        proxyState.set("enabled", enabled);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("FeatureConfig", FIELD_NAMES, "id");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("FeatureConfig"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "FeatureConfig";
    }

    /**
     * Managed input is returned as is, and an unmanaged source already in cache returns its
     * earlier copy. Otherwise the managed object for its id receives "enabled" and is cached
     * against the source.
     */
    public static FeatureConfig copyOrUpdate(Realm realm, FeatureConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realm.isManaged(object)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeatureConfig) cachedRealmObject;
        }
        FeatureConfig realmObject = realm.objectForKey(FeatureConfig.class, object.getId(), update);
        realmObject.setEnabled(object.isEnabled());
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static void insert(Realm realm, FeatureConfig object, Map<RealmModel, Long> cache) {
        // Each call builds a new, call-local lookup cache, separate from the caller's map of row
        // indexes.
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            FeatureConfig object = (FeatureConfig) objects.next();
            // Skipping sources already mapped keeps a repeated element from being written twice; a
            // non-FeatureConfig element fails the cast with ClassCastException.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, FeatureConfig object, Map<RealmModel, Long> cache) {
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            FeatureConfig object = (FeatureConfig) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Each key is read only when present, so a missing "enabled" leaves the new object's value as
     * constructed. A JSON null id becomes null, while a null "enabled" makes getBoolean throw
     * JSONException.
     */
    public static FeatureConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        FeatureConfig object = new FeatureConfig();
        if (json.has("id")) {
            object.setId(json.isNull("id") ? null : json.getString("id"));
        }
        if (json.has("enabled")) {
            object.setEnabled(json.getBoolean("enabled"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static FeatureConfig createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        FeatureConfig object = new FeatureConfig();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null id is skipped rather than read, leaving id unset, and unknown names go to
            // skipValue so the reader stays on the next name.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                object.setId(reader.nextString());
            } else if (name.equals("enabled")) {
                object.setEnabled(reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Stream input always passes update as false, unlike createOrUpdateUsingJsonObject, which
        // passes on its caller's flag.
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    public static FeatureConfig createDetachedCopy(FeatureConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit yields null, e.g. currentDepth 1 with maxDepth 0; equal values
        // still copy.
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (FeatureConfig) cachedObject.object;
        }
        FeatureConfig unmanagedObject = new FeatureConfig();
        // Registering the copy before filling it means a repeat lookup of the same source returns
        // this instance.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setEnabled(realmObject.isEnabled());
        return unmanagedObject;
    }
}
