package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.my.ResultUserDynamicEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older user requests: following and a user's dynamics; T is the answer entity. */
public class UserApi<T> {

    /** 关注(1)/取消关注(0) uid */
    public void request(String uid, int type, ResponseCallback<T> callback) {
        RequestSender.post("user/follow", params("uid", uid, "type", type), SimpleReplyEntity.class, callback);
    }

    /** 举报: belong_type/belong_id name what is reported (1 thread, 2 pai, 3 comment), extend_id the comment, user_id its author */
    public void report(int userId, int belongType, int type, int belongId, int extendId, String reason, ResponseCallback<T> callback) {
        RequestSender.post("user/report", params("user_id", userId, "belong_type", belongType, "type", type, "belong_id", belongId,
                "extend_id", extendId, "reason", reason), SimpleReplyEntity.class, callback);
    }

    /** 用户动态, paged by page and the last original/repost tids of the previous page */
    public void requestUserDynamicData(String uid, String page, long lastOriginalTid, long lastRepostTid, ResponseCallback<T> callback) {
        RequestSender.get("user/dynamic", params("uid", uid, "page", page, "last_original_tid", lastOriginalTid,
                "last_repost_tid", lastRepostTid), ResultUserDynamicEntity.class, callback);
    }
}
