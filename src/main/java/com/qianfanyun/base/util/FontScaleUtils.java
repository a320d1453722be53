package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.ContextUtils;

/**
 * The text size the user picked (a scale over the system size), kept in preferences; activities
 * read it when they adapt their screen.
 */
public class FontScaleUtils {

    private static final String PREFS = "font_scale";
    private static final String KEY = "scale";

    public static void setFontScale(float scale) {
        ContextUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putFloat(KEY, scale).apply();
    }

    public static float getFontScale() {
        return ContextUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(KEY, 1.0f);
    }
}
