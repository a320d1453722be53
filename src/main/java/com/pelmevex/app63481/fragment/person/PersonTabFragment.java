package com.pelmevex.app63481.fragment.person;

import android.os.Bundle;

import com.pelmevex.app63481.fragment.home.ColumnDataFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A tab of a user home page: the user's list from ProfileService, loaded a page at a time when the tab is first shown,
 * as a column page loads (ColumnDataFragment); the home page's scrolling layout follows the list.
 * Arguments: uid and the tab's own, read in {@link #onCreate}.
 */
public abstract class PersonTabFragment extends ColumnDataFragment implements ScrollableHelper.ScrollableContainer {

    /** Argument "uid": the user of the home page. */
    protected int uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        uid = args.getInt("uid", 0);
        readArguments(args);
    }

    /** Reads the tab's own arguments. */
    protected abstract void readArguments(Bundle args);

    @Override
    public void initData() {
        super.initData();
        // the home page's scrolling layout takes the pulls, so the tab has no pull-to-refresh of its own
        swipeRefreshLayout.setEnabled(false);
    }
}
