/*
 * Spreads a TabLayout's tab views evenly and gives each tab the same left and right margins, so
 * the indicator under each tab gets narrower.
 */
package com.pelmevex.app63481.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/** Narrows a TabLayout's indicator by giving every tab view left and right margins (px). */
public final class IndicatorUtils {

    private IndicatorUtils() {
    }

    public static void setIndicator(Activity activity, TabLayout tabLayout, int leftMargin, int rightMargin) {
        // The work is posted so it runs after layout, once the tab views exist.
        tabLayout.post(() -> {
            if (tabLayout.getChildCount() == 0) {
                return;
            }
            // The code takes the TabLayout's first child as the strip that holds the tab views.
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                // Width 0 with weight 1 makes the tabs share the strip equally, and the margins
                // then shrink each one.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                lp.leftMargin = leftMargin;
                lp.rightMargin = rightMargin;
                tab.setLayoutParams(lp);
                tab.invalidate();
            }
        });
    }
}
