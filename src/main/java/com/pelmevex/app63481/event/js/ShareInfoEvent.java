/*
 * Share info event carrying a JsWapCallback plus the thread title, link, image URL and content to
 * share. All fields are read-only in this class.
 */
package com.pelmevex.app63481.event.js;

import com.pelmevex.app63481.js.JsWapCallback;

/**
 * EventBus event: share info.
 */
public class ShareInfoEvent {
    private JsWapCallback callback;
    /**
     * Separate flag read through getHasCallback; nothing here ties it to whether callback is
     * non-null.
     */
    private boolean hasCallback;
    private String shareContent;
    private String shareImageUrl;
    private String shareLink;
    private String threadTitle;

    public JsWapCallback getCallback() {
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
