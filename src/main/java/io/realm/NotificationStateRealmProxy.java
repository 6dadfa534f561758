/*
 * Keeps a NotificationState's int "id" and boolean "enabled" in a ProxyState keyed by name, which
 * the accessors read and write instead of NotificationState's own state. The statics form the
 * per-class import step. JSON input fills an unmanaged NotificationState, and copyOrUpdate turns
 * it into the managed object for its id, copying "enabled". insert and insertOrUpdate record the
 * managed row index under each source, and createDetachedCopy copies a managed object out to a
 * plain one.
 */
package io.realm;

import android.util.JsonReader;

import com.viscaweb.livescore.data.local.entities.user.NotificationState;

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

public class NotificationStateRealmProxy extends NotificationState implements RealmObjectProxy {

    /**
     * Schema and getFieldNames both use this order; "id" doubles as the key given to objectForKey.
     */
    private static final List<String> FIELD_NAMES = List.of("id", "enabled");

    private final ProxyState proxyState = new ProxyState();

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int getId() {
        // Needs a non-null Integer under "id"; a null entry throws NullPointerException on
        // unboxing.
        return (Integer) proxyState.get("id");
    }

    @Override
    public void setId(int id) {
        proxyState.set("id", id);
    }

    @Override
    public boolean isEnabled() {
        // Likewise needs a non-null Boolean under "enabled", or unboxing throws.
        return (Boolean) proxyState.get("enabled");
    }

    @Override
    public void setEnabled(boolean enabled) {
        proxyState.set("enabled", enabled);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("NotificationState", FIELD_NAMES, "id");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("NotificationState"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "NotificationState";
    }

    /**
     * Managed input comes back unchanged, and a source already in cache comes back as its earlier
     * copy. Otherwise the managed object for the id gets "enabled" and is cached against the
     * source.
     */
    public static NotificationState copyOrUpdate(Realm realm, NotificationState object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realm.isManaged(object)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationState) cachedRealmObject;
        }
        NotificationState realmObject = realm.objectForKey(NotificationState.class, object.getId(), update);
        // Only "enabled" is copied; the id takes effect as the lookup key alone.
        realmObject.setEnabled(object.isEnabled());
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static void insert(Realm realm, NotificationState object, Map<RealmModel, Long> cache) {
        // A new map serves as copyOrUpdate's cache, apart from the caller's map of row indexes.
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            NotificationState object = (NotificationState) objects.next();
            // Skips sources already mapped, so repeats are written once; other element types fail
            // the cast with ClassCastException.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, NotificationState object, Map<RealmModel, Long> cache) {
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            NotificationState object = (NotificationState) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Keys are read only when present. Neither field accepts JSON null: getInt and getBoolean
     * throw JSONException on it.
     */
    public static NotificationState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        NotificationState object = new NotificationState();
        if (json.has("id")) {
            object.setId(json.getInt("id"));
        }
        if (json.has("enabled")) {
            object.setEnabled(json.getBoolean("enabled"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static NotificationState createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        NotificationState object = new NotificationState();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Neither branch checks for a null token, so a null "id" or "enabled" makes nextInt or
            // nextBoolean throw; only unknown names reach skipValue.
            if (name.equals("id")) {
                object.setId(reader.nextInt());
            } else if (name.equals("enabled")) {
                object.setEnabled(reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    public static NotificationState createDetachedCopy(NotificationState realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null once currentDepth passes maxDepth, e.g. 1 against 0; at equal values the copy is
        // made.
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (NotificationState) cachedObject.object;
        }
        NotificationState unmanagedObject = new NotificationState();
        // Cached before the fields are set, so the same source seen again in this pass yields this
        // instance.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setEnabled(realmObject.isEnabled());
        return unmanagedObject;
    }
}
