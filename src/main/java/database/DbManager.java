package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database ("app.db"), opened by {@link DbInitializer}. It holds the chat
 * conversation list, in the table "chat" and, from older versions, "old_chat"; each row is one
 * conversation as text. The table "message" holds the ids of the stored chat messages.
 */
public class DbManager {

    private static final String DB_NAME = "app.db";
    private static final int DB_VERSION = 1;

    private static SQLiteOpenHelper helper;

    static synchronized void open(Context context) {
        if (helper != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE chat (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
                db.execSQL("CREATE TABLE old_chat (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
                db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static Dao getChatDao() {
        return new Dao("chat");
    }

    public static Dao getOldChatDao() {
        return new Dao("old_chat");
    }

    public static Dao getMessageDao() {
        return new Dao("message");
    }

    /** The rows of one table. */
    public static class Dao {

        private final String table;

        Dao(String table) {
            this.table = table;
        }

        private SQLiteDatabase db() {
            if (helper == null) {
                throw new IllegalStateException("DbInitializer.init has not run");
            }
            return helper.getWritableDatabase();
        }

        /** All rows, oldest first. */
        public List<String> loadAll() {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = db().query(table, new String[]{"data"}, null, null, null, null, "_id")) {
                while (cursor.moveToNext()) {
                    rows.add(cursor.getString(0));
                }
            }
            return rows;
        }

        /** Adds each item as one row, in list order. */
        public void insertAll(List<?> items) {
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                for (Object item : items) {
                    ContentValues values = new ContentValues();
                    values.put("data", String.valueOf(item));
                    db.insert(table, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /** Deletes the rows holding this text. */
        public void delete(String data) {
            db().delete(table, "data = ?", new String[]{data});
        }

        public void deleteAll() {
            db().delete(table, null, null);
        }
    }
}
