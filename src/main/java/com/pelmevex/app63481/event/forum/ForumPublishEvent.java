package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: a forum post was published. Carries the published attachments JSON, the user's affair flag and the post id; the first value is not used by the current poster (it passes null).
 * As a reply's success (ForumReplySuccessEvent) its content is that JSON, which the thread page adds in place.
 */
public class ForumPublishEvent extends ForumReplySuccessEvent {
    private final Object extra;
    private final String listJson;
    private final int hasaffair;
    private final String postId;

    public ForumPublishEvent(Object extra, String listJson, int hasaffair, String postId) {
        this.extra = extra;
        this.listJson = listJson;
        this.hasaffair = hasaffair;
        this.postId = postId;
        setContent(listJson);
    }
}
