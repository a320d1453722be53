/*
 * Makes an activity's resources use the font scale from FontScaleUtils instead of the system
 * setting, by rewriting the configuration and the scaled density together.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Applies the user's text size ({@link FontScaleUtils}) to an activity about to lay out.
 */
public class ScreenAdaptUtils {

    public static void adapt(Activity activity) {
        if (activity == null) {
            return;
        }
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        float scale = FontScaleUtils.getFontScale();
        if (config.fontScale != scale) {
            config.fontScale = scale;
            DisplayMetrics metrics = res.getDisplayMetrics();
            // sp sizes are drawn with scaledDensity, so it must follow the scale: a density of 3.0
            // with a scale of 1.15 gives 3.45.
            metrics.scaledDensity = metrics.density * scale;
            res.updateConfiguration(config, metrics);
        }
    }
}
