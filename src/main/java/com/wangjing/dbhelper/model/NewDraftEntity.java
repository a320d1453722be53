package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A saved forum post draft: its id in the draft store and the publish page's data as JSON.
 */
public class NewDraftEntity implements Serializable {
    private Long draftId;
    private String publishJson;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }
}
