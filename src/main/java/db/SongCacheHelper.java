/*
 * Keeps post drafts and picked songs in a SQLite file that is opened lazily on first use. Every
 * public method goes through db(), which builds the helper once from the current activity's
 * application context and then hands out its writable database, so no init call is needed first.
 * Drafts are saved whole each time, and insertDraft replaces a row when it is given that row's id.
 * Songs are stored as fastjson text stamped with the save time.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.utilslibrary.ActivityUtils;

/**
 * The publish screen's local store ("publish_cache.db"): forum post drafts and the songs picked
 * for posts.
 */
public class SongCacheHelper {

    private static SQLiteOpenHelper helper;

    /**
     * Synchronized so that two threads arriving on first use build only one helper; later calls
     * reuse it.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            Context context = ActivityUtils.getContext().getApplicationContext();
            helper = new SQLiteOpenHelper(context, "publish_cache.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE draft (_id INTEGER PRIMARY KEY AUTOINCREMENT, target_id TEXT,"
                            + " uid TEXT, title TEXT, content TEXT, status INTEGER, fid TEXT, forum_name TEXT,"
                            + " img_type INTEGER, img_url TEXT, data TEXT, type INTEGER, time INTEGER)");
                    db.execSQL("CREATE TABLE song (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * Saves a draft; draftId -1 (or less) adds a new one, another id replaces that draft. Returns
     * the draft's id, or -1 when it was not written.
     */
    public static Long insertDraft(Long draftId, String targetId, String uid, String title, String content, int status,
                                   String fid, String forumName, int imgType, String imgUrl, String data, int type) {
        ContentValues values = new ContentValues();
        values.put("target_id", targetId);
        values.put("uid", uid);
        values.put("title", title);
        values.put("content", content);
        values.put("status", status);
        values.put("fid", fid);
        values.put("forum_name", forumName);
        values.put("img_type", imgType);
        values.put("img_url", imgUrl);
        values.put("data", data);
        values.put("type", type);
        // The time is in milliseconds and is refreshed on every save, a replace included.
        values.put("time", System.currentTimeMillis());
        // Only a positive id is written, so null, 0 and -1 all let SQLite assign a fresh _id. With
        // id 7, the replace conflict deletes row 7 and inserts the new values under 7.
        if (draftId != null && draftId > 0) {
            values.put("_id", draftId);
        }
        // insertWithOnConflict returns the new row id, or -1 on an error.
        return db().insertWithOnConflict("draft", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteDraft(Long draftId) {
        // A null id deletes nothing, and an id with no matching row deletes nothing either.
        if (draftId != null) {
            db().delete("draft", "_id = ?", new String[]{String.valueOf(draftId)});
        }
    }

    /** Remembers a picked song. */
    public static void cacheSong(SongEntity song) {
        // A null song writes no row.
        if (song == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("data", JSON.toJSONString(song));
        values.put("time", System.currentTimeMillis());
        db().insert("song", null, values);
    }
}
