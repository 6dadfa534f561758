/*
 * Keeps a Favourite's values in a ProxyState keyed by field name, so the overridden getters and
 * setters read and write the "id" and "type" entries there rather than calling Favourite's own.
 * The static methods are the per-class step of an import. The JSON readers fill an unmanaged
 * Favourite and hand it to copyOrUpdate, which yields the managed object for its id. insert and
 * insertOrUpdate wrap copyOrUpdate and record row indexes, and createDetachedCopy copies a managed
 * object back into a plain one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.viscaweb.livescore.data.local.entities.user.Favourite;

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

public class FavouriteRealmProxy extends Favourite implements RealmObjectProxy {

    /**
     * Field order for the schema and for getFieldNames; "id" is also the key that copyOrUpdate
     * looks objects up by.
     */
    private static final List<String> FIELD_NAMES = List.of("id", "type");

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
    public int getType() {
        // Needs an Integer stored under "type": a null entry fails the unboxing with
        // NullPointerException.
        return (Integer) proxyState.get("type");
    }

    @Override
    public void setType(int type) {
        proxyState.set("type", type);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("Favourite", FIELD_NAMES, "id");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("Favourite"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "Favourite";
    }

    /**
     * Returns a managed object unchanged, and returns a source already in cache as its earlier
     * copy, so a source seen twice in one pass maps to one managed object.
     */
    public static Favourite copyOrUpdate(Realm realm, Favourite object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (realm.isManaged(object)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Favourite) cachedRealmObject;
        }
        // The id reaches the managed object only as this lookup key, so just "type" is copied
        // afterwards.
        Favourite realmObject = realm.objectForKey(Favourite.class, object.getId(), update);
        realmObject.setType(object.getType());
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static void insert(Realm realm, Favourite object, Map<RealmModel, Long> cache) {
        // A fresh map goes to copyOrUpdate, so its source-to-object cache stays apart from the
        // caller's map of row indexes; update is false here and true in insertOrUpdate.
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            Favourite object = (Favourite) objects.next();
            // Sources already in the map are skipped, so a source repeated in the iterator is
            // written once; an element that is not a Favourite fails the cast above with
            // ClassCastException.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, Favourite object, Map<RealmModel, Long> cache) {
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            Favourite object = (Favourite) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * An absent key leaves the new Favourite's field as constructed. An explicit JSON null id
     * becomes a null id, but a null "type" makes getInt throw JSONException.
     */
    public static Favourite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        Favourite object = new Favourite();
        if (json.has("id")) {
            object.setId(json.isNull("id") ? null : json.getString("id"));
        }
        if (json.has("type")) {
            object.setType(json.getInt("type"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static Favourite createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Favourite object = new Favourite();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null id falls through to skipValue and stays unset, whereas a null "type" would
            // make nextInt throw.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                object.setId(reader.nextString());
            } else if (name.equals("type")) {
                object.setType(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    /**
     * Gives null once currentDepth exceeds maxDepth, e.g. depth 3 with max 2, while depth 2 with
     * max 2 still copies.
     */
    public static Favourite createDetachedCopy(Favourite realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (Favourite) cachedObject.object;
        }
        Favourite unmanagedObject = new Favourite();
        // Cached before the fields are filled, so any later lookup of this source in the same pass
        // gets this instance.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setType(realmObject.getType());
        return unmanagedObject;
    }
}
