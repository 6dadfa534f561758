/*
 * Routes Realm persistence work for five user model classes (FeatureConfig, Favourite,
 * QuestionOfTheDayAnswer, MediaPattern, NotificationState) to the static methods of their matching
 * RealmProxy classes. Each dispatching method gets a model class, either from a Class argument or
 * from an object's runtime class, and walks the same if/else chain of equals checks. The branches
 * must therefore stay in step across all these methods. The only shared state is the fixed
 * MODEL_CLASSES set. newInstance also borrows the object context held by BaseRealm.objectContext
 * and clears it before it returns, whether it succeeds or throws.
 */
package io.realm;

import android.util.JsonReader;

import com.viscaweb.livescore.data.local.entities.user.Favourite;
import com.viscaweb.livescore.data.local.entities.user.FeatureConfig;
import com.viscaweb.livescore.data.local.entities.user.MediaPattern;
import com.viscaweb.livescore.data.local.entities.user.NotificationState;
import com.viscaweb.livescore.data.local.entities.user.QuestionOfTheDayAnswer;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a Realm module by the annotation, and built on RealmProxyMediator so Realm can
 * call these overrides without naming the concrete model classes. Adding a model class means
 * adding it to MODEL_CLASSES, to getExpectedObjectSchemaInfoMap and as a branch in every chain
 * below. If one chain is missed, that operation throws the missing-proxy exception for the new
 * class.
 */
@RealmModule
class UserModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this mediator serves. It is built once when the class loads
     * and handed out read-only by getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 5 gives a table of 8 buckets with a resize threshold of 6 at the
        // default 0.75 load factor, so the five adds below never trigger a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(FeatureConfig.class);
        modelClasses.add(Favourite.class);
        modelClasses.add(QuestionOfTheDayAnswer.class);
        modelClasses.add(MediaPattern.class);
        modelClasses.add(NotificationState.class);
        // The wrapper throws UnsupportedOperationException on any add or remove, so no caller can
        // change the set of served classes at run time.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema info its proxy
     * reports. The five keys are the same classes as MODEL_CLASSES, so a class added to one place
     * must be added to the other. The map is presized to 5 for the same no-rehash reason as the
     * set.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        map.put(FeatureConfig.class, FeatureConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Favourite.class, FavouriteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QuestionOfTheDayAnswer.class, QuestionOfTheDayAnswerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediaPattern.class, MediaPatternRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationState.class, NotificationStateRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the column info that the matching proxy derives from osSchemaInfo. checkClass runs
     * on the class before the equals chain is walked.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        checkClass(clazz);

        if (clazz.equals(FeatureConfig.class)) {
            return FeatureConfigRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(Favourite.class)) {
            return FavouriteRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            return QuestionOfTheDayAnswerRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(MediaPattern.class)) {
            return MediaPatternRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(NotificationState.class)) {
            return NotificationStateRealmProxy.createColumnInfo(osSchemaInfo);
        } else {
            // Reached for any class that is not exactly one of the five. Class.equals compares
            // identity, so a subclass of a model class also lands here instead of in its parent's
            // branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list that the matching proxy reports for the class, after the same
     * checkClass call and equals chain as createColumnInfo.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(FeatureConfig.class)) {
            return FeatureConfigRealmProxy.getFieldNames();
        } else if (clazz.equals(Favourite.class)) {
            return FavouriteRealmProxy.getFieldNames();
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            return QuestionOfTheDayAnswerRealmProxy.getFieldNames();
        } else if (clazz.equals(MediaPattern.class)) {
            return MediaPatternRealmProxy.getFieldNames();
        } else if (clazz.equals(NotificationState.class)) {
            return NotificationStateRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the simple class name string that the matching proxy supplies for the class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(FeatureConfig.class)) {
            return FeatureConfigRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Favourite.class)) {
            return FavouriteRealmProxy.getSimpleClassName();
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            return QuestionOfTheDayAnswerRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MediaPattern.class)) {
            return MediaPatternRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotificationState.class)) {
            return NotificationStateRealmProxy.getSimpleClassName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy object for a row. The realm, row, column info, default-value flag and
     * excluded fields are stored in the object context before the proxy constructor runs.
     * baseRealm arrives as Object and is cast to BaseRealm inside the try, so a wrong type fails
     * with ClassCastException and the finally block still clears the context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(FeatureConfig.class)) {
                return clazz.cast(new FeatureConfigRealmProxy());
            } else if (clazz.equals(Favourite.class)) {
                return clazz.cast(new FavouriteRealmProxy());
            } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
                return clazz.cast(new QuestionOfTheDayAnswerRealmProxy());
            } else if (clazz.equals(MediaPattern.class)) {
                return clazz.cast(new MediaPatternRealmProxy());
            } else if (clazz.equals(NotificationState.class)) {
                return clazz.cast(new NotificationStateRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs after a return and after any throw, including the missing-proxy branch, so no
            // realm, row or column info stays in the context for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Resolves the model class from the object itself and lets that class's proxy copy it into
     * realm. The update flag and the caller's cache are passed through unchanged, and the proxy's
     * result is cast back to the resolved class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a Favourite object whose runtime class is FavouriteRealmProxy implements
        // RealmObjectProxy, so getSuperclass yields Favourite.class and this branch is taken. A
        // plain new Favourite() yields Favourite.class directly and takes the same branch.
        if (clazz.equals(FeatureConfig.class)) {
            return clazz.cast(FeatureConfigRealmProxy.copyOrUpdate(realm, (FeatureConfig) obj, update, cache));
        } else if (clazz.equals(Favourite.class)) {
            return clazz.cast(FavouriteRealmProxy.copyOrUpdate(realm, (Favourite) obj, update, cache));
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            return clazz.cast(QuestionOfTheDayAnswerRealmProxy.copyOrUpdate(realm, (QuestionOfTheDayAnswer) obj, update, cache));
        } else if (clazz.equals(MediaPattern.class)) {
            return clazz.cast(MediaPatternRealmProxy.copyOrUpdate(realm, (MediaPattern) obj, update, cache));
        } else if (clazz.equals(NotificationState.class)) {
            return clazz.cast(NotificationStateRealmProxy.copyOrUpdate(realm, (NotificationState) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy, keeping the caller's cache map so the same map can
     * span several insert calls. The class is resolved from the object as in copyOrUpdate, and
     * nothing is returned.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(FeatureConfig.class)) {
            FeatureConfigRealmProxy.insert(realm, (FeatureConfig) object, cache);
        } else if (clazz.equals(Favourite.class)) {
            FavouriteRealmProxy.insert(realm, (Favourite) object, cache);
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            QuestionOfTheDayAnswerRealmProxy.insert(realm, (QuestionOfTheDayAnswer) object, cache);
        } else if (clazz.equals(MediaPattern.class)) {
            MediaPatternRealmProxy.insert(realm, (MediaPattern) object, cache);
        } else if (clazz.equals(NotificationState.class)) {
            NotificationStateRealmProxy.insert(realm, (NotificationState) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a collection in at most two proxy calls: the first element goes through the
     * single-object insert, and the rest go through the iterator overload of the same proxy. Both
     * calls share one cache presized to the element count. Example: three Favourite objects give
     * one insert(realm, object, cache) call and one insert(realm, iterator, cache) call that
     * consumes the other two.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection fails this check and the method returns without calling any proxy
        // and without resolving a class.
        if (iterator.hasNext()) {
            // The first object decides the type used for the whole collection
            RealmModel object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(FeatureConfig.class)) {
                FeatureConfigRealmProxy.insert(realm, (FeatureConfig) object, cache);
            } else if (clazz.equals(Favourite.class)) {
                FavouriteRealmProxy.insert(realm, (Favourite) object, cache);
            } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
                QuestionOfTheDayAnswerRealmProxy.insert(realm, (QuestionOfTheDayAnswer) object, cache);
            } else if (clazz.equals(MediaPattern.class)) {
                MediaPatternRealmProxy.insert(realm, (MediaPattern) object, cache);
            } else if (clazz.equals(NotificationState.class)) {
                NotificationStateRealmProxy.insert(realm, (NotificationState) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the proxy sees only the
            // rest. Every remaining element goes to the proxy chosen by the first element,
            // whatever its own class. A one-element collection skips this step.
            if (iterator.hasNext()) {
                if (clazz.equals(FeatureConfig.class)) {
                    FeatureConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Favourite.class)) {
                    FavouriteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
                    QuestionOfTheDayAnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaPattern.class)) {
                    MediaPatternRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationState.class)) {
                    NotificationStateRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but routed to each proxy's insertOrUpdate, with
     * the caller's cache passed through unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(FeatureConfig.class)) {
            FeatureConfigRealmProxy.insertOrUpdate(realm, (FeatureConfig) obj, cache);
        } else if (clazz.equals(Favourite.class)) {
            FavouriteRealmProxy.insertOrUpdate(realm, (Favourite) obj, cache);
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            QuestionOfTheDayAnswerRealmProxy.insertOrUpdate(realm, (QuestionOfTheDayAnswer) obj, cache);
        } else if (clazz.equals(MediaPattern.class)) {
            MediaPatternRealmProxy.insertOrUpdate(realm, (MediaPattern) obj, cache);
        } else if (clazz.equals(NotificationState.class)) {
            NotificationStateRealmProxy.insertOrUpdate(realm, (NotificationState) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert step for step, calling insertOrUpdate instead. The first
     * element is handled alone, the rest are handed over as one iterator, and both calls share one
     * cache sized to objects.size().
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below, so no proxy is called and no class is
        // resolved.
        if (iterator.hasNext()) {
            // The first object decides the type used for the whole collection
            RealmModel object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(FeatureConfig.class)) {
                FeatureConfigRealmProxy.insertOrUpdate(realm, (FeatureConfig) object, cache);
            } else if (clazz.equals(Favourite.class)) {
                FavouriteRealmProxy.insertOrUpdate(realm, (Favourite) object, cache);
            } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
                QuestionOfTheDayAnswerRealmProxy.insertOrUpdate(realm, (QuestionOfTheDayAnswer) object, cache);
            } else if (clazz.equals(MediaPattern.class)) {
                MediaPatternRealmProxy.insertOrUpdate(realm, (MediaPattern) object, cache);
            } else if (clazz.equals(NotificationState.class)) {
                NotificationStateRealmProxy.insertOrUpdate(realm, (NotificationState) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only elements after the first reach this call, and all of them go to the proxy
            // picked by the first element's class.
            if (iterator.hasNext()) {
                if (clazz.equals(FeatureConfig.class)) {
                    FeatureConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Favourite.class)) {
                    FavouriteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
                    QuestionOfTheDayAnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MediaPattern.class)) {
                    MediaPatternRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationState.class)) {
                    NotificationStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a parsed JSONObject through its proxy, with update
     * passed through. A JSONException raised by the proxy propagates to the caller unchanged, and
     * the result is cast back to clazz.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(FeatureConfig.class)) {
            return clazz.cast(FeatureConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Favourite.class)) {
            return clazz.cast(FavouriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            return clazz.cast(QuestionOfTheDayAnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaPattern.class)) {
            return clazz.cast(MediaPatternRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationState.class)) {
            return clazz.cast(NotificationStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from the streaming JsonReader through its proxy. An IOException
     * from the reader propagates unchanged. Unlike the JSONObject path, this method takes no
     * update flag.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        if (clazz.equals(FeatureConfig.class)) {
            return clazz.cast(FeatureConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Favourite.class)) {
            return clazz.cast(FavouriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            return clazz.cast(QuestionOfTheDayAnswerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaPattern.class)) {
            return clazz.cast(MediaPatternRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationState.class)) {
            return clazz.cast(NotificationStateRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an object into a standalone instance through its proxy. The proxy gets a starting
     * depth of 0 together with the caller's maxDepth and cache. The class always comes from the
     * superclass here, so realmObject has to be a proxy instance; a plain model object would
     * resolve to its own superclass instead.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a proxy generated by RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(FeatureConfig.class)) {
            return clazz.cast(FeatureConfigRealmProxy.createDetachedCopy((FeatureConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Favourite.class)) {
            return clazz.cast(FavouriteRealmProxy.createDetachedCopy((Favourite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuestionOfTheDayAnswer.class)) {
            return clazz.cast(QuestionOfTheDayAnswerRealmProxy.createDetachedCopy((QuestionOfTheDayAnswer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaPattern.class)) {
            return clazz.cast(MediaPatternRealmProxy.createDetachedCopy((MediaPattern) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationState.class)) {
            return clazz.cast(NotificationStateRealmProxy.createDetachedCopy((NotificationState) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a fixed true to Realm on every call, whatever the state of the mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }}
