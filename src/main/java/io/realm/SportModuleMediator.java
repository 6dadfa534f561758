/*
 * Routes each Realm operation on the eight sport model classes to the matching static method of
 * that class's RealmProxy type, so this one class is where schema info, column info, object
 * creation, copying, insertion and JSON import for the module are looked up. Every dispatching
 * method finds the model class and compares it for exact equality against the eight classes in one
 * fixed order. It then calls the same-named method on the matching proxy, and ends in
 * getMissingProxyClassException when none matches. The only state held here is the unmodifiable
 * MODEL_CLASSES set built once in the static initializer; caches and the object context are handed
 * in or fetched per call. Methods that receive an object rather than a Class recover the model
 * class from the object itself, stepping up to its superclass when the object is a
 * RealmObjectProxy.
 */
package io.realm;

import android.util.JsonReader;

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
 * The annotation marks this class as a Realm module, and subclassing RealmProxyMediator supplies
 * the overrides below. Adding a model class means adding it to MODEL_CLASSES, to
 * getExpectedObjectSchemaInfoMap and to the branch chain of every dispatching method, because a
 * class left out of any chain reaches getMissingProxyClassException in that method.
 */
@io.realm.annotations.RealmModule
class SportModuleMediator extends RealmProxyMediator {

    /**
     * Holds the eight model classes this module serves; getModelClasses hands out this same
     * instance on every call, so it is fixed once class initialization finishes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 8 equals the number of classes added below, and this local set
        // is only filled here, before it is wrapped and published.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(8);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.Country.class);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class);
        modelClasses.add(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class);
        // Wrapping with unmodifiableSet makes any add or remove attempted through getModelClasses
        // throw UnsupportedOperationException, so callers cannot change which classes the module
        // claims.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call from each proxy's expected schema, keyed by model class; its
     * keys are the same eight classes as MODEL_CLASSES, and a class added to one list but not the
     * other would be described by only one of them.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(8);
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class, BasicCompetitionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class, MatchPeriodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class, DbTimestampRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class, CompetitionCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.Country.class, CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class, RealmIntRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class, MatchStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class, BasicTeamRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column info for one model class by handing the schema info to that class's
     * proxy; a class matched by none of the eight equality checks ends at the final else.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison so its checks on the argument apply ahead of
        // dispatch; the same call opens getFieldNames, getSimpleClassNameImpl, newInstance and
        // both JSON methods, while the copy, insert and detach paths skip it and rely on the final
        // else alone.
        checkClass(clazz);

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            return BasicCompetitionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            return MatchPeriodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            return DbTimestampRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            return CompetitionCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            return CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            return RealmIntRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            return MatchStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            return BasicTeamRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException builds the exception and this line throws it, so the
            // method never returns null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Delegates to the matching proxy's getFieldNames in the same branch order as
     * createColumnInfo; the list returned is the proxy's own result, passed on without copying or
     * filtering.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            return BasicCompetitionRealmProxy.getFieldNames();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            return MatchPeriodRealmProxy.getFieldNames();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            return DbTimestampRealmProxy.getFieldNames();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            return CompetitionCategoryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            return CountryRealmProxy.getFieldNames();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            return RealmIntRealmProxy.getFieldNames();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            return MatchStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            return BasicTeamRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The name comes from the matched proxy's getSimpleClassName rather than from clazz itself, so
     * it follows whatever the proxy reports even where that differs from the Java simple name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            return BasicCompetitionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            return MatchPeriodRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            return DbTimestampRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            return CompetitionCategoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            return CountryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            return RealmIntRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            return MatchStatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            return BasicTeamRealmProxy.getSimpleClassName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy for clazz whose realm, row, column info, default-value flag and excluded
     * field names travel through the object context instead of constructor arguments, since every
     * proxy here is built with a no-argument constructor; the context therefore has to be filled
     * before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a local, so the object filled by set is the same
        // one emptied in finally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here, so a value of another
            // type throws ClassCastException before any proxy is created; because the cast sits
            // inside try, finally still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checking the class after filling the context means a rejected class still passes
            // through finally, which empties the values set one line up.
            checkClass(clazz);

            if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
                // clazz.cast succeeds because each proxy is an instance of its model class; the
                // return value is computed first and finally runs afterwards, so the context is
                // cleared only after the constructor has finished.
                return clazz.cast(new BasicCompetitionRealmProxy());
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
                return clazz.cast(new MatchPeriodRealmProxy());
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
                return clazz.cast(new DbTimestampRealmProxy());
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
                return clazz.cast(new CompetitionCategoryRealmProxy());
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
                return clazz.cast(new CountryRealmProxy());
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
                return clazz.cast(new RealmIntRealmProxy());
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
                return clazz.cast(new MatchStatusRealmProxy());
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
                return clazz.cast(new BasicTeamRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally, on a normal return and on every exception alike, keeps these
            // values from being seen by the next object built from the same context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy, so every caller sees the same
     * eight classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates a matching stored object when update is true, through the
     * proxy's copyOrUpdate; cache is handed to the proxy as it is, and this method neither reads
     * nor writes it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy object's runtime class is the proxy type, so the code takes its superclass as
        // the model class; a CountryRealmProxy object is thus routed as Country, while a plain
        // Country instance is used as it is. Without this step a RealmObjectProxy would match none
        // of the branches.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            return clazz.cast(BasicCompetitionRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicCompetition) obj, update, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            return clazz.cast(MatchPeriodRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchPeriod) obj, update, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            return clazz.cast(DbTimestampRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.DbTimestamp) obj, update, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            return clazz.cast(CompetitionCategoryRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory) obj, update, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            return clazz.cast(CountryRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.Country) obj, update, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.RealmInt) obj, update, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            return clazz.cast(MatchStatusRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchStatus) obj, update, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            return clazz.cast(BasicTeamRealmProxy.copyOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicTeam) obj, update, cache));
        } else {
            // There is no checkClass in this method, so a class outside the eight, or a subclass
            // of one that is not a RealmObjectProxy, is reported only through this exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's insert; the cache maps objects to Long values and is
     * passed on unchanged, and the collection overload below creates one such map and uses it for
     * every element.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class recovery as in copyOrUpdate: a RealmObjectProxy is routed by its superclass,
        // anything else by its own class.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            BasicCompetitionRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicCompetition) object, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            MatchPeriodRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchPeriod) object, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            DbTimestampRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.DbTimestamp) object, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            CompetitionCategoryRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory) object, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            CountryRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.Country) object, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            RealmIntRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.RealmInt) object, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            MatchStatusRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchStatus) object, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            BasicTeamRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicTeam) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection while choosing the proxy from the first element only: that
     * element goes through the single-object insert, and the same proxy's iterator-based insert
     * receives the remaining elements. Every element is routed as the first element's class, so
     * the collection is expected to hold one model class; an empty collection does nothing, and a
     * one-element collection makes only the first call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The initial capacity is the collection size; the map is local to this call and shared by
        // both insert calls below, so entries recorded for the first element are still present
        // while the rest are inserted.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // When the collection is empty the method returns without touching realm or the cache.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
                BasicCompetitionRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicCompetition) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
                MatchPeriodRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchPeriod) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
                DbTimestampRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.DbTimestamp) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
                CompetitionCategoryRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
                CountryRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.Country) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
                RealmIntRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.RealmInt) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
                MatchStatusRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchStatus) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
                BasicTeamRealmProxy.insert(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicTeam) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the bulk insert sees only
            // the rest; dropping the single insert above would leave the first element out, and
            // this check skips the bulk call when the collection had one element.
            if (iterator.hasNext()) {
                if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
                    // Passing the live iterator rather than the collection lets the proxy continue
                    // from the second element with the same cache.
                    BasicCompetitionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
                    MatchPeriodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
                    DbTimestampRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
                    CompetitionCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
                    CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
                    RealmIntRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
                    MatchStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
                    BasicTeamRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single insert, but to each proxy's insertOrUpdate; the cache is again
     * passed along untouched.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The superclass step matches insert, so managed and plain objects of one model class
        // reach the same branch.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            BasicCompetitionRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicCompetition) obj, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            MatchPeriodRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchPeriod) obj, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            DbTimestampRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.DbTimestamp) obj, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            CompetitionCategoryRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory) obj, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            CountryRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.Country) obj, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            RealmIntRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.RealmInt) obj, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            MatchStatusRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchStatus) obj, cache);
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            BasicTeamRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicTeam) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: the first element picks the proxy and goes through the single
     * insertOrUpdate, then the rest of the iterator goes to that proxy's iterator overload with
     * the same cache; an empty collection changes nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Capacity and the empty case are handled exactly as in the collection insert above.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
                BasicCompetitionRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicCompetition) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
                MatchPeriodRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchPeriod) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
                DbTimestampRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.DbTimestamp) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
                CompetitionCategoryRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
                CountryRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.Country) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
                RealmIntRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.RealmInt) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
                MatchStatusRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.MatchStatus) object, cache);
            } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
                BasicTeamRealmProxy.insertOrUpdate(realm, (com.viscaweb.livescore.data.local.entities.sport.BasicTeam) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held one element, since the iterator was already
            // advanced past it.
            if (iterator.hasNext()) {
                if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
                    // From here the proxy reads the iterator starting at the second element.
                    BasicCompetitionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
                    MatchPeriodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
                    DbTimestampRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
                    CompetitionCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
                    CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
                    RealmIntRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
                    MatchStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
                    BasicTeamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject through the matching proxy; update is
     * forwarded as it is, and a JSONException raised while reading passes to the caller because
     * nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            return clazz.cast(BasicCompetitionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            return clazz.cast(MatchPeriodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            return clazz.cast(DbTimestampRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            return clazz.cast(CompetitionCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            return clazz.cast(CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            return clazz.cast(MatchStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            return clazz.cast(BasicTeamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an android.util.JsonReader through the matching proxy; unlike the
     * JSONObject path there is no update flag, and an IOException from the reader passes straight
     * through.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject path, checkClass runs before any proxy touches the reader.
        checkClass(clazz);

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            return clazz.cast(BasicCompetitionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            return clazz.cast(MatchPeriodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            return clazz.cast(DbTimestampRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            return clazz.cast(CompetitionCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            return clazz.cast(CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            return clazz.cast(MatchStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            return clazz.cast(BasicTeamRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a standalone copy of a managed object by calling the proxy's createDetachedCopy with
     * 0 as the current depth and the caller's maxDepth as the limit; cache is forwarded unchanged
     * for the proxy's use.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate and insert, the superclass is taken without testing for
        // RealmObjectProxy, so realmObject is expected to be a proxy; a plain model instance would
        // be routed by its own superclass, which is none of the eight unless one model class
        // extends another.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicCompetition.class)) {
            // The 0 marks this top object as the starting depth; the outer (E) cast repeats what
            // clazz.cast already does, which is why the method suppresses the cast warning.
            return (E) clazz.cast(BasicCompetitionRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.BasicCompetition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchPeriod.class)) {
            return (E) clazz.cast(MatchPeriodRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.MatchPeriod) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.DbTimestamp.class)) {
            return (E) clazz.cast(DbTimestampRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.DbTimestamp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory.class)) {
            return (E) clazz.cast(CompetitionCategoryRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.CompetitionCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.Country.class)) {
            return (E) clazz.cast(CountryRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.Country) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.RealmInt.class)) {
            return (E) clazz.cast(RealmIntRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.RealmInt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.MatchStatus.class)) {
            return (E) clazz.cast(MatchStatusRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.MatchStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.viscaweb.livescore.data.local.entities.sport.BasicTeam.class)) {
            return (E) clazz.cast(BasicTeamRealmProxy.createDetachedCopy((com.viscaweb.livescore.data.local.entities.sport.BasicTeam) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers true for every call, independent of any argument or state of this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
