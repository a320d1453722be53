package com.qianfanyun.base.base.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A page (e.g. of a profile) placed in an outer scrolling layout: it tells the layout whether its
 * own list can still scroll, and loads its data when first shown ({@link #loadData()}).
 */
public abstract class BaseScrollFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

    /** The page's list, or null. */
    @Override
    public View getScrollableView() {
        return null;
    }

    /** Whether the list can still scroll up (negative) or down (positive). */
    public boolean canScrollVertically(int direction) {
        View list = getScrollableView();
        return list != null && list.canScrollVertically(direction);
    }

    public void scrollToTop() {
        scrollToTop(getScrollableView());
    }

    /** Moves a list view to its first item, and any other list back to its top. */
    public static void scrollToTop(View list) {
        if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(0);
        } else if (list != null) {
            list.scrollTo(0, 0);
            if (list.canScrollVertically(-1)) {
                list.scrollBy(0, -Integer.MAX_VALUE);
            }
        }
    }

    /** Loads now if the page was already shown, otherwise when it first is. */
    public void prepareLoad() {
        if (isLazyLoaded()) {
            loadData();
        }
    }

    /** Loads the page's data; runs when it is first shown. */
    public void loadData() {
    }

    /** Reloads the page. */
    public void refreshData() {
    }

    /** Applies the skin of the host's module. */
    public void applyModule(Module module) {
    }

    @Override
    public void onLazyLoad() {
        loadData();
    }
}
