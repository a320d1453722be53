package com.pelmevex.app63481.activity.Forum;

/**
 * Hot threads of a forum. Arguments: fid, enter_after_publish_forum, upload_entity_id.
 */
public class ForumListHotFragment extends ForumListTabFragment {
}
