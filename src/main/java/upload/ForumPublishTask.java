package upload;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * The background publish of a new-style forum post; pageData is the post.
 */
public class ForumPublishTask extends BasePublishTask {

    public PublishForumPageData pageData;

    public ForumPublishTask(PublishForumPageData pageData) {
        this.pageData = pageData;
    }
}
