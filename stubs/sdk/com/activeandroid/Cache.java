// Stand-in for ActiveAndroid (com.activeandroid, not served): the database the models are kept in.
package com.activeandroid;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Opens the models' database "Application.db" of the running application, and makes each model's
 * table on first use (adding the columns of fields that are new since).
 */
public final class Cache {

    private static SQLiteOpenHelper helper;
    private static final Map<Class<? extends Model>, TableInfo> tables = new HashMap<>();

    private Cache() {
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(currentApplication(), "Application.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo table = tables.get(type);
        if (table == null) {
            table = new TableInfo(type);
            SQLiteDatabase db = openDatabase();
            db.execSQL(table.createSql());
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table.getName() + ")", null)) {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field field : table.getFields()) {
                if (!columns.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table.getName() + " ADD COLUMN " + TableInfo.columnDefinition(field));
                }
            }
            tables.put(type, table);
        }
        return table;
    }

    /** The application of this process (ActiveAndroid.initialize is not called by the app). */
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
