package upload;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.newforum.entity.ForumPreviewResultData;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import java.util.ArrayList;

/**
 * The background publish of a new-style forum post; pageData is the post.
 */
public class ForumPublishTask extends BasePublishTask {

    public PublishForumPageData pageData;

    public ForumPublishTask(PublishForumPageData pageData) {
        this.pageData = pageData;
        if (pageData.uploadFiles == null) {
            pageData.uploadFiles = new ArrayList<>();
        }
        if (pageData.fujianFiles == null) {
            pageData.fujianFiles = new ArrayList<>();
        }
    }

    /** Puts the task on PublishTaskManager and sends the post (the page data without its theme types). */
    public void start(GetDataListener<ForumPreviewResultData> listener) {
        JSONObject post = (JSONObject) JSON.toJSON(pageData);
        post.remove("themeTypeEntity");
        publish(post, listener);
    }
}
