package com.pelmevex.app63481.activity.My.myforums;

import com.pelmevex.app63481.activity.My.MyPublishListFragment;

/**
 * Threads the user published (link host myforum): the user/dynamic rows of source 0.
 */
public class MyPublishForumListFragment extends MyPublishListFragment {

    public MyPublishForumListFragment() {
        super("我的帖子", 0);
    }
}
