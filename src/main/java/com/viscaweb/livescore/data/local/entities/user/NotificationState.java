/*
 * Records an enabled flag per integer id in Realm; the id is the primary key, so each id
 * identifies a single stored flag value.
 */
package com.viscaweb.livescore.data.local.entities.user;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class NotificationState implements RealmModel {

    @PrimaryKey
    private int id;
    private boolean enabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
