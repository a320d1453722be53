package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.entity.forum.ForumResultEntity;
import com.pelmevex.app63481.entity.forum.ResultPublishForumEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older forum requests: plate detail and threads, replying, liking and collecting; T is the answer entity. */
public class ForumFavorRequest<T> {

    /** 版块详情 */
    public void requestForumDetail(String fid, ResponseCallback<T> callback) {
        RequestSender.get("forum/forum-detail", params("fid", fid), ForumResultEntity.class, callback);
    }

    /** 版块帖子列表, filtered by sort, type, sub-plate, label and keyword (null keyword = none) */
    public void getThreadList(int page, int sortId, String fid, int order, int typeId, int subId, int label, String keyword, ResponseCallback<T> callback) {
        RequestSender.get("forum/thread-list", params("page", page, "sort_id", sortId, "fid", fid, "order", order, "type_id", typeId,
                "sub_id", subId, "label", label, "keyword", keyword), ForumListActivityEntity.class, callback);
    }

    /**
     * 回复帖子: content is the JSON of the reply's text and image items; pid/replyId/replyToId
     * name the post and reply answered; attach is optional (null = none).
     */
    public void publishForum(String fid, String tid, String title, String pid, String replyId, String content, String replyToId,
                             String attach, int platform, ResponseCallback<T> callback) {
        RequestSender.post("forum/reply-thread", params("fid", fid, "tid", tid, "title", title, "pid", pid, "reply_id", replyId,
                "content", content, "reply_to_id", replyToId, "attach", attach, "platform", platform), ResultPublishForumEntity.class, callback);
    }

    /** 点赞帖子 of authorId */
    public void request(String authorId, String tid, String title, int position, ResponseCallback<T> callback) {
        RequestSender.post("forum/ping-thread", params("author_id", authorId, "tid", tid, "title", title, "position", position),
                SimpleReplyEntity.class, callback);
    }

    /** 收藏(1)/取消收藏(0)帖子 */
    public void request(int tid, int isCollect, ResponseCallback<T> callback) {
        RequestSender.post("forum/collect-thread", params("tid", tid, "is_collect", isCollect), SimpleReplyEntity.class, callback);
    }

    /** 关注(1)/取消关注(0)版块 */
    public void collectForum(String fid, int type, ResponseCallback<T> callback) {
        RequestSender.post("forum/favor-forum", params("fid", fid, "type", type), SimpleReplyEntity.class, callback);
    }
}
