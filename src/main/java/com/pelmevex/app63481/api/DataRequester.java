package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.pai.Pai_NewForumSquareEntity;
import com.pelmevex.app63481.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app63481.entity.SimpleReplyEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older pai requests: the square, the week/month hot lists and replying; T is the answer entity. */
public class DataRequester<T> {

    /** 广场 after lastId (0 = first page) */
    public void requestSquareList(int lastId, ResponseCallback<T> callback) {
        RequestSender.get("pai/square", params("last_id", lastId), Pai_NewForumSquareEntity.class, callback);
    }

    /** 周榜/月榜 by type, by page */
    public void requestHotList(int page, int type, ResponseCallback<T> callback) {
        RequestSender.get("pai/hot-list", params("page", page, "type", type), Pai_WeekorMonthHotEntity.class, callback);
    }

    /** The same list as {@link #requestHotList}. */
    public void requestWeekOrMonthHot(int page, int type, ResponseCallback<T> callback) {
        requestHotList(page, type, callback);
    }

    /** 回复 a pai post (replyId 0) or one of its replies */
    public void reply(int postId, int replyId, String content, int type, ResponseCallback<T> callback) {
        RequestSender.post("pai/reply", params("id", postId, "reply_id", replyId, "content", content, "type", type),
                SimpleReplyEntity.class, callback);
    }
}
