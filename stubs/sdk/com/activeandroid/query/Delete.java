// Stand-in for ActiveAndroid (com.activeandroid, not served): deleting stored models.
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Starts a deletion: {@code new Delete().from(Type.class).where(...).execute()}.
 */
public final class Delete {

    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
