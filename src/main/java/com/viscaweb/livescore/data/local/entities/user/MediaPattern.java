/*
 * Keeps one pattern string per string id in Realm, with the id as the primary key so each id
 * identifies a single stored pattern.
 */
package com.viscaweb.livescore.data.local.entities.user;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class MediaPattern implements RealmModel {

    @PrimaryKey
    private String id;
    private String pattern;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
