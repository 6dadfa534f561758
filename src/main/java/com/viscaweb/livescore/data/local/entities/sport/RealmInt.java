/*
 * Wraps a single int value in a Realm model so it can be stored by Realm; it declares no primary
 * key.
 */
package com.viscaweb.livescore.data.local.entities.sport;

import io.realm.RealmModel;

public class RealmInt implements RealmModel {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
