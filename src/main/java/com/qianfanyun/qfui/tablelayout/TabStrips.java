package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What the tab rows of a ViewPager share: the tab views, centring the selected tab by scrolling,
 * and where the indicator stands while the pager moves between two tabs.
 */
public final class TabStrips {

    private TabStrips() {
    }

    /** A centred tab of this title ("" for none), padded left and right, that runs onClick when tapped. */
    public static TextView newTab(Context context, CharSequence title, int padding, View.OnClickListener onClick) {
        TextView tab = new TextView(context);
        tab.setText(title == null ? "" : title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(onClick);
        return tab;
    }

    /** Scrolls the row so that the tab at position stands in its middle. */
    public static void scrollToTab(HorizontalScrollView row, LinearLayout tabs, int position) {
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            row.smoothScrollTo(tab.getLeft() - (row.getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * The indicator's left and right edges (into span) under the tab at position, moved offset of
     * the way to the next tab; false where there is no such tab.
     */
    public static boolean indicatorSpan(LinearLayout tabs, int position, float offset, float[] span) {
        View tab = tabs.getChildAt(position);
        if (tab == null) {
            return false;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabs.getChildAt(position + 1);
        if (next != null && offset > 0f) {
            left += offset * (next.getLeft() - left);
            right += offset * (next.getRight() - right);
        }
        span[0] = left;
        span[1] = right;
        return true;
    }
}
