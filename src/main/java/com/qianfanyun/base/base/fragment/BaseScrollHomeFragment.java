package com.qianfanyun.base.base.fragment;

import android.view.View;
import android.widget.AbsListView;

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
        View list = getScrollableView();
        if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(0);
        } else if (list != null) {
            list.scrollTo(0, 0);
            if (list.canScrollVertically(-1)) {
                list.scrollBy(0, -Integer.MAX_VALUE);
            }
        }
        refreshData();
    }
}
