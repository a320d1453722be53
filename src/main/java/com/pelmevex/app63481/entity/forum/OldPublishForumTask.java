package com.pelmevex.app63481.entity.forum;

import com.pelmevex.app63481.newforum.entity.OldPublishForumPageData;
import upload.BasePublishTask;

/**
 * The background publish of an old-style forum post; pageData is the post.
 */
public class OldPublishForumTask extends BasePublishTask {
    public OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }
}
