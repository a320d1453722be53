// Stand-in for ActiveAndroid (com.activeandroid, not served): reading stored models.
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Starts a query: {@code new Select().from(Type.class).where(...).orderBy(...).execute()}.
 */
public final class Select {

    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
