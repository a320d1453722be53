/*
 * Immutable snapshot of a web post page's parameters, with every field final and set once in the
 * constructor. The ten-argument constructor delegates to the full one with a page count of 0.
 * Getters return the stored values unchanged, except getTid, which turns the int thread id into
 * text.
 */
package com.pelmevex.app63481.event.js;

/**
 * EventBus event: a web post page reported its parameters: forum, thread and author ids, title,
 * like and collect state, share link, image and text, reply count and (optionally) page count.
 */
public class ClientParamsEvent {
    private final int forumId;
    private final int tid;
    private final int authorId;
    private final String threadTitle;
    private final int likeState;
    private final int collectState;
    private final String shareLink;
    private final String shareImageUrl;
    private final String shareContent;
    /**
     * The reply count is held as a String, unlike the other counts, which are ints.
     */
    private final String replyCount;
    /**
     * Set to 0 when the ten-argument constructor is used; this class has no getter for it.
     */
    private final int totalPage;

    public ClientParamsEvent(int forumId, int tid, int authorId, String threadTitle, int likeState, int collectState,
    String shareLink, String shareImageUrl, String shareContent, String replyCount, int totalPage) {
        this.forumId = forumId;
        this.tid = tid;
        this.authorId = authorId;
        this.threadTitle = threadTitle;
        this.likeState = likeState;
        this.collectState = collectState;
        this.shareLink = shareLink;
        this.shareImageUrl = shareImageUrl;
        this.shareContent = shareContent;
        this.replyCount = replyCount;
        this.totalPage = totalPage;
    }

    /** Without a page count (0). */
    public ClientParamsEvent(int forumId, int tid, int authorId, String threadTitle, int likeState, int collectState,
    String shareLink, String shareImageUrl, String shareContent, String replyCount) {
        // Delegation keeps all field assignment in one constructor, with totalPage fixed at 0.
        this(forumId, tid, authorId, threadTitle, likeState, collectState, shareLink, shareImageUrl, shareContent,
        replyCount, 0);
    }

    public int getForumId() {
        return forumId;
    }

    /** The thread id as text. */
    public String getTid() {
        // Converts the int id, so thread id 1024 becomes "1024"; the result is never null.
        return String.valueOf(tid);
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public int getLikeState() {
        return likeState;
    }

    public int getCollectState() {
        return collectState;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getReplyCount() {
        return replyCount;
    }
}
