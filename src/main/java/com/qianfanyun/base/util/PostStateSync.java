package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the like state and the new replies of posts changed on one screen, so other screens
 * showing the same post can read them.
 */
public class PostStateSync {

    private static final Map<Integer, Boolean> LIKED = new HashMap<>();
    private static final Map<Integer, List<PaiReplyEntity>> REPLIES = new HashMap<>();

    /** The like was toggled: wasLiked is the state before the tap. */
    public static synchronized void syncLike(int targetId, boolean wasLiked) {
        LIKED.put(targetId, !wasLiked);
    }

    public static synchronized void syncReply(int targetId, PaiReplyEntity reply) {
        List<PaiReplyEntity> list = REPLIES.get(targetId);
        if (list == null) {
            list = new ArrayList<>();
            REPLIES.put(targetId, list);
        }
        list.add(reply);
    }

    /** The synced like state, or null when the post was not changed. */
    public static synchronized Boolean getLiked(int targetId) {
        return LIKED.get(targetId);
    }

    public static synchronized List<PaiReplyEntity> getReplies(int targetId) {
        List<PaiReplyEntity> list = REPLIES.get(targetId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
