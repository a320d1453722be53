package com.pelmevex.app63481.activity.My.mypai;

import com.pelmevex.app63481.activity.My.MyPublishListFragment;

/**
 * Pai posts the user published (link host mypai): the user/dynamic rows of source 1.
 */
public class MyPublishPaiFragment extends MyPublishListFragment {

    public MyPublishPaiFragment() {
        super("我的动态", 1);
    }
}
