/*
 * Holds a fixed set of shared ColorDrawable placeholders built once, when the class loads.
 */
package app.base.core.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Eight soft placeholder colours; items pick one by a number (index & 7).
 */
public class PlaceholderUtil {

    /**
     * Masking with 7 maps any int into 0 to 7, negatives included: 13 & 7 = 5 and -3 & 7 = 5.
     * Every caller gets the same drawable objects.
     */
    public static final Drawable[] placeholders = {
            new ColorDrawable(Color.parseColor("#F2F2F2")),
            new ColorDrawable(Color.parseColor("#EAF1F8")),
            new ColorDrawable(Color.parseColor("#F8F0EA")),
            new ColorDrawable(Color.parseColor("#EEF6EE")),
            new ColorDrawable(Color.parseColor("#F6EEF4")),
            new ColorDrawable(Color.parseColor("#F7F5E9")),
            new ColorDrawable(Color.parseColor("#ECEFF5")),
            new ColorDrawable(Color.parseColor("#F3ECEC"))
    };
}
