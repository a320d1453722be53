// Stand-in for ActiveAndroid (com.activeandroid, not served): the table part of a query.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of one model's table, narrowed by a WHERE clause whose values are bound to its "?"
 * placeholders, and ordered; {@link #execute()} reads them (or, from {@link Delete}, deletes them).
 */
public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] args;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        this.where = clause;
        this.args = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            this.args[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** The matching records (for a deletion: none, after deleting them). */
    public <T extends Model> List<T> execute() {
        TableInfo table = Cache.getTableInfo(type);
        SQLiteDatabase db = Cache.openDatabase();
        if (delete) {
            db.delete(table.getName(), where, args);
            return Collections.emptyList();
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table.getName(), null, where, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add(table.<T>load(cursor));
            }
        }
        return result;
    }
}
