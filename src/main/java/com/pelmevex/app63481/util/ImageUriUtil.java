package com.pelmevex.app63481.util;

import android.net.Uri;

/** Turns an image URL or a local path into a Uri ("file://" for a plain path, empty Uri for null). */
public final class ImageUriUtil {

    private ImageUriUtil() {
    }

    public static Uri toImageUri(String url) {
        if (url == null || url.isEmpty()) {
            return Uri.EMPTY;
        }
        if (url.startsWith("/")) {
            return Uri.parse("file://" + url);
        }
        return Uri.parse(url);
    }
}
