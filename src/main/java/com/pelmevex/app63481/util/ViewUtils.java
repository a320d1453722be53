/*
 * Applies one visibility value to every view in an array; a null array is skipped, but a null
 * element throws.
 */
package com.pelmevex.app63481.util;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewUtils {

    public static void setViewsVisibility(View[] views, @VisibilityMarker int visibility) {
        if (views != null) {
            for (View view : views) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Source-only marker with no members; it labels the parameter without checking its values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VisibilityMarker {
    }

}
