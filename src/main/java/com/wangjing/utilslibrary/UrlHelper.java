/*
 * Builds route URLs with the given scheme, the path used as the host part, and one query parameter
 * for each map entry.
 */
package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the app's own route URLs: scheme://path?key=value...
 */
public class UrlHelper {

    public static final UrlHelper INSTANCE = new UrlHelper();

    private UrlHelper() {
    }

    public String buildUrl(String scheme, String path, Map<String, ?> params) {
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(path);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Values are stringified, so a null value becomes "null". Parameters follow the
                // map's iteration order.
                builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return builder.build().toString();
    }
}
