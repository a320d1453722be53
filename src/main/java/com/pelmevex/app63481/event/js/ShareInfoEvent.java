package com.pelmevex.app63481.event.js;

/**
 * EventBus event: share info.
 */
public class ShareInfoEvent {
    private String callback;
    private boolean hasCallback;
    private String shareContent;
    private String shareImageUrl;
    private String shareLink;
    private String threadTitle;

    public String getCallback() {
        return callback;
    }

    public boolean getHasCallback() {
        return hasCallback;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getThreadTitle() {
        return threadTitle;
    }
}
