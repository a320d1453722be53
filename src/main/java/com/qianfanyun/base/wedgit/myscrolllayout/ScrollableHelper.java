package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * Knows the page now shown below the header of a {@link ScrollableLayout} and whether that
 * page's list is at its top, i.e. whether a downward drag should bring the header back.
 */
public class ScrollableHelper {

    /** A page whose list scrolls inside a ScrollableLayout. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /** The list of the page now shown, or null. */
    public View getScrollableView() {
        return currentContainer == null ? null : currentContainer.getScrollableView();
    }

    /** True when the current page's list cannot scroll further up (or there is no list). */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
