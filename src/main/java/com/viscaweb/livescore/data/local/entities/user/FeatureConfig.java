/*
 * Stores an enabled flag per string id in Realm; the id is the primary key, so each id string
 * keeps a single on or off value.
 */
package com.viscaweb.livescore.data.local.entities.user;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class FeatureConfig implements RealmModel {

    @PrimaryKey
    private String id;
    private boolean enabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
