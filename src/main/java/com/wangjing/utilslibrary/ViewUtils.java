/*
 * Forwards tap throttling and rounded backgrounds to ClickUtils and ShapeUtils.
 */
package com.wangjing.utilslibrary;

import android.view.View;

/**
 * View helpers: tap throttling and rounded backgrounds.
 */
public class ViewUtils {

    /**
     * Shares ClickUtils' one-second window, so a tap accepted through any caller of
     * isFastDoubleClick blocks the others.
     */
    public static boolean isFastDoubleClick() {
        return ClickUtils.isFastDoubleClick();
    }

    public static void setRoundBackground(View view, int color, int radius) {
        ShapeUtils.setRoundBackground(view, color, radius);
    }
}
