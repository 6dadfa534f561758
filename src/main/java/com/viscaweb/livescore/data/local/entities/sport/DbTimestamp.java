/*
 * Stores a long timestamp in Realm under a string primary key, so each id string identifies one
 * stored row holding one timestamp value.
 */
package com.viscaweb.livescore.data.local.entities.sport;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class DbTimestamp implements RealmModel {

    @PrimaryKey
    private String id;
    private long timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
