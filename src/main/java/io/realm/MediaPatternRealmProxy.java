/*
 * Keeps a MediaPattern's two String fields, "id" and "pattern", in a ProxyState keyed by name,
 * which the overridden accessors use in place of MediaPattern's own. An import builds an unmanaged
 * MediaPattern from a JSONObject or a JsonReader and passes it to copyOrUpdate, which fetches the
 * managed object by id and copies the pattern across. The insert variants wrap copyOrUpdate and
 * note each managed row index against its source. createDetachedCopy copies a managed MediaPattern
 * back into a plain one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.viscaweb.livescore.data.local.entities.user.MediaPattern;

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

public class MediaPatternRealmProxy extends MediaPattern implements RealmObjectProxy {

    /**
     * Declared order of the fields for the schema and getFieldNames; "id" is the lookup key in
     * copyOrUpdate.
     */
    private static final List<String> FIELD_NAMES = List.of("id", "pattern");

    private final ProxyState proxyState = new ProxyState();

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String getId() {
        // A non-String value under "id" would fail this cast with ClassCastException; a null is
        // returned as null.
        return (String) proxyState.get("id");
    }

    @Override
    public void setId(String id) {
        proxyState.set("id", id);
    }

    @Override
    public String getPattern() {
        return (String) proxyState.get("pattern");
    }

    @Override
    public void setPattern(String pattern) {
        proxyState.set("pattern", pattern);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("MediaPattern", FIELD_NAMES, "id");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("MediaPattern"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "MediaPattern";
    }

    /**
     * Returns managed input unchanged, and returns the earlier copy for a source this cache
     * already holds. Otherwise it fetches the managed object for the id, sets its pattern and
     * caches it.
     */
    public static MediaPattern copyOrUpdate(Realm realm, MediaPattern object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realm.isManaged(object)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MediaPattern) cachedRealmObject;
        }
        MediaPattern realmObject = realm.objectForKey(MediaPattern.class, object.getId(), update);
        // Only the pattern is copied; the id is conveyed solely as the lookup key.
        realmObject.setPattern(object.getPattern());
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static void insert(Realm realm, MediaPattern object, Map<RealmModel, Long> cache) {
        // copyOrUpdate gets a new map of its own; the caller's map collects the row index of the
        // managed object.
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            MediaPattern object = (MediaPattern) objects.next();
            // A source already present in the map is skipped, so repeated elements are written
            // once; non-MediaPattern elements fail the cast with ClassCastException.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, MediaPattern object, Map<RealmModel, Long> cache) {
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            MediaPattern object = (MediaPattern) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Both fields accept JSON null and store null, and a missing key leaves that field as the new
     * MediaPattern was constructed.
     */
    public static MediaPattern createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        MediaPattern object = new MediaPattern();
        if (json.has("id")) {
            object.setId(json.isNull("id") ? null : json.getString("id"));
        }
        if (json.has("pattern")) {
            object.setPattern(json.isNull("pattern") ? null : json.getString("pattern"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static MediaPattern createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        MediaPattern object = new MediaPattern();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Both fields are read only when not null; a null value for either falls to skipValue,
            // which consumes it and leaves the field unset, as it does for unknown names.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                object.setId(reader.nextString());
            } else if (name.equals("pattern") && reader.peek() != JsonToken.NULL) {
                object.setPattern(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // update is false for every stream import.
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    public static MediaPattern createDetachedCopy(MediaPattern realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the limit the result is null, e.g. currentDepth 2 with maxDepth 1, while equal
        // depths still copy.
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (MediaPattern) cachedObject.object;
        }
        MediaPattern unmanagedObject = new MediaPattern();
        // Cached ahead of copying its fields, so a repeat lookup of this source in the same pass
        // returns this instance.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setPattern(realmObject.getPattern());
        return unmanagedObject;
    }
}
