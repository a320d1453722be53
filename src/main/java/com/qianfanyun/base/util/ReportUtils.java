package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the report screen for a thread, a pai post, a comment or a comment's author.
 * Extras: belong_type (1 thread, 2 pai, 3 comment), type (1 content, 2 user), belong_id, user_id.
 */
public class ReportUtils {

    public static void reportThread(Context context, Integer tid, int authorId) {
        open(context, 1, 1, tid == null ? 0 : tid, authorId);
    }

    public static void reportPai(Context context, int belongId, int uid) {
        open(context, 2, 1, belongId, uid);
    }

    public static void reportCommentContent(Context context, int belongId) {
        open(context, 3, 1, belongId, 0);
    }

    public static void reportCommentUser(Context context, int belongId, int uid) {
        open(context, 3, 2, belongId, uid);
    }

    private static void open(Context context, int belongType, int type, int belongId, int userId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.pelmevex.app63481.activity.ReportActivity");
        intent.putExtra("belong_type", belongType);
        intent.putExtra("type", type);
        intent.putExtra("belong_id", belongId);
        intent.putExtra("user_id", userId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
