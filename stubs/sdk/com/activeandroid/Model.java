// Stand-in for ActiveAndroid (com.activeandroid, not served): the base class of the app's stored records.
package com.activeandroid;

import android.content.ContentValues;

/**
 * A record kept in the table of its class (see {@link TableInfo}). Its row id is the column
 * "Id"; {@link com.activeandroid.query.Select} reads records back.
 */
public abstract class Model {

    private Long mId;

    /** The row id, or null while the record was never saved. */
    public final Long getId() {
        return mId;
    }

    /** Inserts the record, or updates its row once it has one; returns the row id. */
    public final Long save() {
        TableInfo table = Cache.getTableInfo(getClass());
        ContentValues values = table.toValues(this);
        if (mId == null) {
            mId = Cache.openDatabase().insertOrThrow(table.getName(), null, values);
        } else {
            Cache.openDatabase().update(table.getName(), values, TableInfo.ID + " = ?", new String[]{mId.toString()});
        }
        return mId;
    }

    /** Deletes the record's row. */
    public final void delete() {
        if (mId != null) {
            TableInfo table = Cache.getTableInfo(getClass());
            Cache.openDatabase().delete(table.getName(), TableInfo.ID + " = ?", new String[]{mId.toString()});
            mId = null;
        }
    }

    final void setId(long id) {
        mId = id;
    }
}
