package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Backgrounds built in code: a filled shape with fully rounded corners.
 */
public class ShapeUtils {

    /** Fills the view's background with color, corners rounded by radius px. */
    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
