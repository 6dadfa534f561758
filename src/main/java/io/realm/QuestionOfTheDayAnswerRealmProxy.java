/*
 * Backs the QuestionOfTheDayAnswer entity with a row of an in-memory realm table. A proxy instance
 * reads and writes id and answer through its ProxyState, and static helpers describe the schema
 * and turn unmanaged objects, JSON objects and JSON streams into managed proxies. Every import
 * path builds or receives an unmanaged object and ends in copyOrUpdate. That method gets the row
 * for the id from realm.objectForKey and copies answer onto it. Because id is the primary key, an
 * existing id is reused only when update is true; createDetachedCopy goes the other way, from a
 * managed object to a plain one.
 */
package io.realm;

import android.util.JsonReader;

import com.viscaweb.livescore.data.local.entities.user.QuestionOfTheDayAnswer;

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

public class QuestionOfTheDayAnswerRealmProxy extends QuestionOfTheDayAnswer implements RealmObjectProxy {

    /**
     * Passed to the schema info, whose field order ColumnInfo turns into column positions.
     */
    private static final List<String> FIELD_NAMES = List.of("id", "answer");

    /**
     * Bound at construction to the realm, row and columns in the thread's object context, so a
     * proxy must be built while that context is set, or its getters and setters have no row to
     * use.
     */
    private final ProxyState proxyState = new ProxyState();

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int getId() {
        // Unboxes the row's value, so the column is expected to hold an Integer.
        return (Integer) proxyState.get("id");
    }

    @Override
    public void setId(int id) {
        // ProxyState.set rejects the primary key field, so on a managed proxy this throws
        // IllegalStateException; the id is written only when objectForKey creates the row.
        proxyState.set("id", id);
    }

    @Override
    public int getAnswer() {
        return (Integer) proxyState.get("answer");
    }

    @Override
    public void setAnswer(int answer) {
        proxyState.set("answer", answer);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Naming id as primary key makes objectForKey search the table for a matching id before
        // adding a row.
        return new OsObjectSchemaInfo("QuestionOfTheDayAnswer", FIELD_NAMES, "id");
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The name must match the one given in getExpectedObjectSchemaInfo for this lookup to find
        // the schema.
        return new ColumnInfo(schemaInfo.getObjectSchemaInfo("QuestionOfTheDayAnswer"));
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName() {
        return "QuestionOfTheDayAnswer";
    }

    public static QuestionOfTheDayAnswer copyOrUpdate(Realm realm, QuestionOfTheDayAnswer object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by this realm is returned as is; one of another realm fails
        // isManaged and is copied.
        if (realm.isManaged(object)) {
            return object;
        }
        // The cache maps each unmanaged source to its proxy within one copy, so a source met twice
        // is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuestionOfTheDayAnswer) cachedRealmObject;
        }
        // With update false a taken id throws IllegalArgumentException. With update true the
        // existing row is reused, e.g. a row with id 10 and answer 1 gets answer 3 when an object
        // with id 10 and answer 3 is copied.
        QuestionOfTheDayAnswer realmObject = realm.objectForKey(QuestionOfTheDayAnswer.class, object.getId(), update);
        // Only answer is copied, because the id is already in the row and setting it would throw.
        realmObject.setAnswer(object.getAnswer());
        cache.put(object, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static void insert(Realm realm, QuestionOfTheDayAnswer object, Map<RealmModel, Long> cache) {
        // Copies with a fresh proxy cache and update false, so a taken id throws; the caller's
        // cache then maps the source to its row index.
        RealmModel realmObject = copyOrUpdate(realm, object, false, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            QuestionOfTheDayAnswer object = (QuestionOfTheDayAnswer) objects.next();
            // Objects already in the cache are skipped, so the same instance twice in the iterator
            // is stored once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static void insertOrUpdate(Realm realm, QuestionOfTheDayAnswer object, Map<RealmModel, Long> cache) {
        // Like insert, but update true overwrites the row holding the id instead of throwing.
        RealmModel realmObject = copyOrUpdate(realm, object, true, new HashMap<>());
        cache.put(object, ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow().getIndex());
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            QuestionOfTheDayAnswer object = (QuestionOfTheDayAnswer) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    public static QuestionOfTheDayAnswer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        QuestionOfTheDayAnswer object = new QuestionOfTheDayAnswer();
        // A missing key leaves the field as a new QuestionOfTheDayAnswer has it; getInt throws
        // JSONException on a value it cannot convert to int.
        if (json.has("id")) {
            object.setId(json.getInt("id"));
        }
        if (json.has("answer")) {
            object.setAnswer(json.getInt("answer"));
        }
        return copyOrUpdate(realm, object, update, new HashMap<>());
    }

    public static QuestionOfTheDayAnswer createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        QuestionOfTheDayAnswer object = new QuestionOfTheDayAnswer();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                object.setId(reader.nextInt());
            } else if (name.equals("answer")) {
                object.setAnswer(reader.nextInt());
            } else {
                // Unknown names are skipped with their whole value, nested arrays and objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Always copies with update false, so a stream naming an id already stored throws
        // IllegalArgumentException.
        return copyOrUpdate(realm, object, false, new HashMap<>());
    }

    public static QuestionOfTheDayAnswer createDetachedCopy(QuestionOfTheDayAnswer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past the limit yields null, e.g. current depth 0 with limit -1.
        if (currentDepth > maxDepth) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            return (QuestionOfTheDayAnswer) cachedObject.object;
        }
        QuestionOfTheDayAnswer unmanagedObject = new QuestionOfTheDayAnswer();
        // Cached before the fields are copied, so a later call with the same cache returns this
        // same copy.
        cache.put(realmObject, new CacheData<RealmModel>(unmanagedObject));
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setAnswer(realmObject.getAnswer());
        // The result is a plain QuestionOfTheDayAnswer, so writing to it leaves the row unchanged.
        return unmanagedObject;
    }
}
