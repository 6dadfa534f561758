/*
 * Runs each job against every model class of the sport and user modules, on a fresh in-memory
 * Realm per class. Each class gets two JSON samples that share a key but differ in their other
 * values. The jobs cover schema lookup, JSON object and stream import, copyOrUpdate, batch insert,
 * detached copies and refusal of a class from the other module. RealmInt has no primary key, and
 * it is the one class whose expected row counts and values differ. assertValues compares results
 * field by field with a sample, and a last test checks the printed output and exit codes of
 * ModuleExample.
 */
package io.realm;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import com.viscaweb.livescore.data.local.entities.sport.RealmInt;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each job of the two mediators, on a Realm opened on them, for every class of both modules, and the start. */
@RunWith(RobolectricTestRunner.class)
public class MediatorTest {

    /** For each class: an object, then one with the same key and other values. */
    private static final Map<String, String> SAMPLES = Map.ofEntries(
            Map.entry("BasicCompetition", "[{'id':1,'name':'Liga'},{'id':1,'name':'Copa'}]"),
            Map.entry("BasicTeam", "[{'id':2,'name':'Home'},{'id':2,'name':'Away'}]"),
            Map.entry("CompetitionCategory", "[{'id':3,'name':'Cup'},{'id':3,'name':'League'}]"),
            Map.entry("Country", "[{'id':34,'name':'Spain'},{'id':34,'name':'España'}]"),
            Map.entry("MatchPeriod", "[{'id':5,'name':'1st half'},{'id':5,'name':'2nd half'}]"),
            Map.entry("MatchStatus", "[{'id':6,'name':'Live'},{'id':6,'name':'Ended'}]"),
            Map.entry("DbTimestamp", "[{'id':'teams','timestamp':1700000000000},{'id':'teams','timestamp':1800000000000}]"),
            Map.entry("RealmInt", "[{'value':7},{'value':8}]"),
            Map.entry("Favourite", "[{'id':'team-2','type':1},{'id':'team-2','type':2}]"),
            Map.entry("FeatureConfig", "[{'id':'live','enabled':true},{'id':'live','enabled':false}]"),
            Map.entry("MediaPattern", "[{'id':'logo','pattern':'a/%d.png'},{'id':'logo','pattern':'b/%d.png'}]"),
            Map.entry("NotificationState", "[{'id':9,'enabled':false},{'id':9,'enabled':true}]"),
            Map.entry("QuestionOfTheDayAnswer", "[{'id':10,'answer':1},{'id':10,'answer':3}]"));

    /**
     * One check for one class, given its mediator and its two samples; any exception it throws
     * fails the test.
     */
    private interface Job {
        void run(RealmProxyMediator mediator, Class<? extends RealmModel> clazz, JSONObject first, JSONObject second) throws Exception;
    }

    /** Runs a job for every class of both modules; returns how many classes it ran for. */
    private static int forEachClass(Job job) throws Exception {
        int classes = 0;
        for (RealmProxyMediator mediator : new RealmProxyMediator[] {new SportModuleMediator(), new UserModuleMediator()}) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                // Single quotes become double quotes before parsing; a class with no sample makes
                // SAMPLES.get return null and fails with NullPointerException.
                JSONArray sample = new JSONArray(SAMPLES.get(clazz.getSimpleName()).replace('\'', '"'));
                job.run(mediator, clazz, sample.getJSONObject(0), sample.getJSONObject(1));
                classes++;
            }
        }
        return classes;
    }

    /** Compares by field name: a managed object's values as its proxy reads them from the row, else its fields. */
    private static void assertValues(RealmProxyMediator mediator, Class<? extends RealmModel> clazz, JSONObject expected, RealmModel object) throws Exception {
        for (String fieldName : mediator.getFieldNames(clazz)) {
            Object value;
            // A proxy's setters write the row, not the fields it inherits, so managed objects are
            // read through their proxy state and plain ones through reflection.
            if (object instanceof RealmObjectProxy) {
                value = ((RealmObjectProxy) object).realmGet$proxyState().get(fieldName);
            } else {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                value = field.get(object);
            }
            // A JSON null is expected as a Java null.
            assertEquals(clazz.getSimpleName() + "." + fieldName, expected.isNull(fieldName) ? null : expected.get(fieldName), value);
        }
    }

    private static RealmModel unmanaged(RealmProxyMediator mediator, Class<? extends RealmModel> clazz, JSONObject json) throws Exception {
        // Imports into a throwaway realm and detaches, giving a plain object with the sample's
        // values that no realm of the calling test manages, so copyOrUpdate has to copy it.
        return mediator.createDetachedCopy(mediator.createOrUpdateUsingJsonObject(clazz, new Realm(mediator), json, false), 0, new HashMap<>());
    }

    @Test
    public void schema() throws Exception {
        // The class count must equal the number of samples.
        assertEquals(SAMPLES.size(), forEachClass((mediator, clazz, first, second) -> {
            Realm realm = new Realm(mediator);
            assertTrue(realm.findAll(clazz).isEmpty());
            assertEquals(clazz.getSimpleName(), mediator.getSimpleClassName(clazz));
            // Each first sample lists every field, so its key count equals the field count.
            assertEquals(first.length(), mediator.getFieldNames(clazz).size());
            assertEquals(mediator.getModelClasses(), mediator.getExpectedObjectSchemaInfoMap().keySet());
        }));
    }

    @Test
    public void jsonObjectImport() throws Exception {
        forEachClass((mediator, clazz, first, second) -> {
            Realm realm = new Realm(mediator);
            assertValues(mediator, clazz, first, mediator.createOrUpdateUsingJsonObject(clazz, realm, first, false));
            mediator.createOrUpdateUsingJsonObject(clazz, realm, second, true);
            List<? extends RealmModel> stored = realm.findAll(clazz);
            // RealmInt has no primary key, so the second import adds a row; every other class
            // updates the row holding the shared key.
            assertEquals(clazz == RealmInt.class ? 2 : 1, stored.size());
            // The last row is the one the second import wrote.
            assertValues(mediator, clazz, second, stored.get(stored.size() - 1));
            if (clazz != RealmInt.class) {
                // Without update, importing a key that is already stored is refused.
                assertThrows(IllegalArgumentException.class, () -> mediator.createOrUpdateUsingJsonObject(clazz, realm, first, false));
            }
        });
    }

    @Test
    public void jsonStreamImport() throws Exception {
        forEachClass((mediator, clazz, first, second) -> {
            Realm realm = new Realm(mediator);
            // An unknown key whose value nests an array and an object checks that the stream
            // import skips it whole.
            JSONObject json = new JSONObject(first.toString()).put("unknown", new JSONArray("[1,{}]"));
            for (String fieldName : mediator.getFieldNames(clazz)) {
                // Every string field except id is set to JSON null, so the stream must read a null
                // into that field.
                if (!fieldName.equals("id") && json.get(fieldName) instanceof String) {
                    json.put(fieldName, JSONObject.NULL);
                }
            }
            assertValues(mediator, clazz, json, mediator.createUsingJsonStream(clazz, realm, new JsonReader(new StringReader(json.toString()))));
            // The stream import adds exactly one row.
            assertEquals(1, realm.findAll(clazz).size());
        });
    }

    @Test
    public void copyOrUpdate() throws Exception {
        forEachClass((mediator, clazz, first, second) -> {
            Realm realm = new Realm(mediator);
            RealmModel object = unmanaged(mediator, clazz, first);
            Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
            RealmModel managed = mediator.copyOrUpdate(realm, object, false, cache);
            assertValues(mediator, clazz, first, managed);
            // With the same cache the source's existing proxy is returned and no row is added.
            assertSame(managed, mediator.copyOrUpdate(realm, object, false, cache));
            // An object already managed by this realm comes back as is.
            assertSame(managed, mediator.copyOrUpdate(realm, managed, false, new HashMap<>()));
            mediator.copyOrUpdate(realm, unmanaged(mediator, clazz, second), true, new HashMap<>());
            // For keyed classes the update rewrites the row that managed reads, so managed shows
            // the second sample. RealmInt gets a new row instead, and managed keeps the first
            // sample.
            assertValues(mediator, clazz, clazz == RealmInt.class ? first : second, managed);
        });
    }

    @Test
    public void insertCollections() throws Exception {
        forEachClass((mediator, clazz, first, second) -> {
            Realm realm = new Realm(mediator);
            RealmModel object = unmanaged(mediator, clazz, first);
            // The same instance twice is stored once because the batch cache skips the repeat.
            mediator.insert(realm, Arrays.asList(object, object));
            assertEquals(1, realm.findAll(clazz).size());
            RealmModel updated = unmanaged(mediator, clazz, second);
            mediator.insertOrUpdate(realm, Arrays.asList(object, updated, updated));
            List<? extends RealmModel> stored = realm.findAll(clazz);
            // RealmInt ends with three rows: one from insert, then one each for the source and the
            // updated object, whose second listing is skipped. Keyed classes keep one row.
            assertEquals(clazz == RealmInt.class ? 3 : 1, stored.size());
            // The last row holds the second sample's values.
            assertValues(mediator, clazz, second, stored.get(stored.size() - 1));
        });
    }

    @Test
    public void detachedCopy() throws Exception {
        forEachClass((mediator, clazz, first, second) -> {
            RealmModel managed = mediator.createOrUpdateUsingJsonObject(clazz, new Realm(mediator), first, false);
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
            RealmModel copy = mediator.createDetachedCopy(managed, 0, cache);
            // The copy is a plain entity, not a proxy.
            assertFalse(copy instanceof RealmObjectProxy);
            assertValues(mediator, clazz, first, copy);
            // The same cache returns the same copy.
            assertSame(copy, mediator.createDetachedCopy(managed, 0, cache));
            // A negative depth limit is already exceeded at depth 0, so no copy is made.
            assertNull(mediator.createDetachedCopy(managed, -1, new HashMap<>()));
            List<String> fieldNames = mediator.getFieldNames(clazz);
            // Writes the second sample's value into the copy's last field; the managed row must
            // still hold the first sample.
            Field field = clazz.getDeclaredField(fieldNames.get(fieldNames.size() - 1));
            field.setAccessible(true);
            field.set(copy, second.get(field.getName()));
            assertValues(mediator, clazz, first, managed);
        });
    }

    @Test
    public void classOutsideModuleRefused() throws Exception {
        forEachClass((mediator, clazz, first, second) -> {
            // The other module's mediator, whose realm has no table for this class.
            RealmProxyMediator other = mediator instanceof SportModuleMediator ? new UserModuleMediator() : new SportModuleMediator();
            RealmModel object = unmanaged(mediator, clazz, first);
            RuntimeException e = assertThrows(RuntimeException.class, () -> other.copyOrUpdate(new Realm(other), object, false, new HashMap<>()));
            // The refusal message is checked and shown if the check fails.
            assertTrue(e.getMessage(), e.getMessage().contains("not part of the schema"));
            // A null class makes getFieldNames throw NullPointerException.
            assertThrows(NullPointerException.class, () -> other.getFieldNames(null));
        });
    }

    @Test
    public void moduleExample() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String json = "[{\"id\":34,\"name\":\"Spain\"},{\"id\":33,\"name\":\"France\"}]";
        // Imports the two countries from the stream and prints one line each, returning 0.
        assertEquals(0, ModuleExample.run("SportModule", "Country", new ByteArrayInputStream(json.getBytes(UTF_8)), new PrintStream(out, true, UTF_8)));
        // A class missing from the named module returns 1 and prints that module's classes
        // instead.
        assertEquals(1, ModuleExample.run("UserModule", "Country", new ByteArrayInputStream(new byte[0]), new PrintStream(out, true, UTF_8)));
        assertEquals("Country id=34 name=Spain\nCountry id=33 name=France\n"
                + "UserModule has no class Country; its classes: Favourite, FeatureConfig, MediaPattern, NotificationState, QuestionOfTheDayAnswer\n", out.toString(UTF_8));
    }
}
