package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older request removing one of the user's collections; T is the answer entity. */
public class ReplyApi<T> {

    /** 取消收藏 tid of the given source (thread or pai) */
    public void deleteCollection(String tid, int source, ResponseCallback<T> callback) {
        RequestSender.get("user/delete-collection", params("tid", tid, "source", source), SimpleReplyEntity.class, callback);
    }
}
