package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app63481.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The newer forum publisher (publish mode 1): NewForumPublishActivity's editor, opened with the
 * page parameters its entry points build: a thread to edit (tid, enter-from 3), or a board (fid,
 * ext, sid; enter-from 4), optionally with media chosen in the album as the first pictures.
 */
public class NewForumPublish2Activity extends NewForumPublishActivity {

    public static void navToActivityWithTid(Context context, int tid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        start(context, pageParmer);
    }

    public static void navToActivityWithFid(Context context, int fid) {
        navToActivityWithFid(context, fid, "", 0);
    }

    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.ext = ext == null ? "" : ext;
        pageParmer.sid = sid;
        pageParmer.forumPublishEnterFrom = 4;
        start(context, pageParmer);
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> selectList) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.list = new ArrayList<>(selectList);
        pageParmer.forumPublishEnterFrom = 4;
        start(context, pageParmer);
    }

    /** Opens the editor unless face authentication limits posting. */
    private static void start(Context context, ForumPublishPageParmer pageParmer) {
        if (FaceAuthLimitUtil.INSTANCE.isFaceAuthLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }
}
