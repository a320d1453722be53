package com.pelmevex.app63481.entity.pai;

import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import upload.BasePublishTask;

/**
 * The background publish of a pai (short post); uploadData is the post.
 */
public class PaiPublishTask extends BasePublishTask {
    public PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }
}
