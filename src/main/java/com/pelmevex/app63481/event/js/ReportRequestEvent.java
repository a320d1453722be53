package com.pelmevex.app63481.event.js;

/**
 * EventBus event: a web page asked to report a comment: the comment id and its author id.
 */
public class ReportRequestEvent {
    private final String extendId;
    private final String userId;

    public ReportRequestEvent(String extendId, String userId) {
        this.extendId = extendId;
        this.userId = userId;
    }

    public String getExtendId() {
        return extendId;
    }

    public String getUserId() {
        return userId;
    }
}
