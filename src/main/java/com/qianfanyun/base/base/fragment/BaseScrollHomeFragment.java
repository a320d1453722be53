package com.qianfanyun.base.base.fragment;

import android.view.View;

/**
 * A home tab page built around one scrollable list: tapping the tab again scrolls it to the top and
 * reloads ({@link #onTabReselected()}).
 */
public abstract class BaseScrollHomeFragment extends BaseHomeFragment {

    /** The page's list. */
    public abstract View getScrollableView();

    /** Reloads the page. */
    public void refreshData() {
    }

    /** The tab of the page was tapped while shown. */
    public void onTabReselected() {
        scrollToTopAndRefresh();
    }

    @Override
    public void scrollToTopAndRefresh() {
        BaseScrollFragment.scrollToTop(getScrollableView());
        refreshData();
    }
}
