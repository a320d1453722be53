package com.wangjing.utilslibrary;

import android.content.res.Resources;

/**
 * Reads app resources through the context held by {@link ContextUtils}.
 */
public class ResourceUtils {

    private static Resources resources() {
        return ContextUtils.getContext().getResources();
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    /**
     * Reads a bool resource, or a string resource holding "true"/"false" (the build writes some
     * switches such as has_qq as strings).
     */
    public static boolean getBoolean(int resId) {
        Resources res = resources();
        if ("string".equals(res.getResourceTypeName(resId))) {
            return Boolean.parseBoolean(res.getString(resId).trim());
        }
        return res.getBoolean(resId);
    }

    public static float getDimension(int resId) {
        return resources().getDimension(resId);
    }
}
