/*
 * Holds a competition category for Realm storage as an integer primary key id plus a name, so each
 * id identifies a single stored row.
 */
package com.viscaweb.livescore.data.local.entities.sport;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class CompetitionCategory implements RealmModel {

    @PrimaryKey
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
