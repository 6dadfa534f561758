// Stands in for Realm's io.realm.RealmModel: the marker interface of the model classes.
package io.realm;

public interface RealmModel {
}
