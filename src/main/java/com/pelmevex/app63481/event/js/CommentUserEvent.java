package com.pelmevex.app63481.event.js;

/**
 * EventBus event: a web page asked to comment on a post (thread id, forum id, whether it is a post, and the text shown).
 */
public class CommentUserEvent {
    private final String replyId;
    private final String postId;
    private final String replyName;
    private final String hintName;

    public CommentUserEvent(String replyId, String postId, String replyName, String hintName) {
        this.replyId = replyId;
        this.postId = postId;
        this.replyName = replyName;
        this.hintName = hintName;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getPostId() {
        return postId;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getHintName() {
        return hintName;
    }
}
