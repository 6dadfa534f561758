/*
 * Stores an integer answer per integer id in Realm; the id is the primary key, so each id
 * identifies exactly one stored answer.
 */
package com.viscaweb.livescore.data.local.entities.user;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;

public class QuestionOfTheDayAnswer implements RealmModel {

    @PrimaryKey
    private int id;
    private int answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
