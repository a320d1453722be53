/*
 * Maps a URL or extension to a MIME type. getFileExtension strips the fragment and query, takes
 * the text after the last slash and returns what follows its last dot. The lookups then pass that
 * extension to either the platform's or the X5 SDK's MimeTypeMap.
 */
package com.pelmevex.app63481.weboffonline;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * mime 类型工具类
 */

public class MimeTypeUtils {

    /**
     * 单纯分割Url上的文件名称
     *
     * @param url 网页url
     * @return 返回的文件名称，如果分割得到的字符串是空返回空，有内容返回小写
     */
    public static String getFileExtension(String url) {
        url = url.toLowerCase();
        if (TextUtils.isEmpty(url)) return "";

        int fragment = url.lastIndexOf('#');
        // A '#' or '?' at index 0 is left in place, since only positive indexes are cut.
        if (fragment > 0) {
            url = url.substring(0, fragment);
        }

        int query = url.lastIndexOf('?');
        if (query > 0) {
            url = url.substring(0, query);
        }

        int filenamePos = url.lastIndexOf('/');
        String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;
        if (!filename.isEmpty()) {
            int dotPos = filename.lastIndexOf('.');
            if (0 <= dotPos) {
                return filename.substring(dotPos + 1);
            }
        }

        return "";
    }

    public static String getMimeType(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    // 从url上面获取文件的mime类型
    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));
    }

    // 从url上面获取文件的mime类型
    public static String getX5MimeTypeFromUrl(String url) {
        return com.tencent.smtt.sdk.MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));
    }
}
