package com.pelmevex.app63481.activity.Forum;

/**
 * Threads by latest reply of a forum. Arguments: fid, enter_after_publish_forum, upload_entity_id.
 */
public class ForumListLatestReplyFragment extends ForumListTabFragment {
}
