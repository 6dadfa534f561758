/*
 * Stores a favourite in Realm as a string primary key id with an integer type, so each id string
 * identifies one stored row.
 */
package com.viscaweb.livescore.data.local.entities.user;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class Favourite implements RealmModel {

    @PrimaryKey
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
