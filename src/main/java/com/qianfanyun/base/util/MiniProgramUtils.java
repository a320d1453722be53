package com.qianfanyun.base.util;

import android.content.Intent;
import android.net.Uri;

import com.wangjing.utilslibrary.ContextUtils;

/**
 * Opens a WeChat mini program (by its original id and page path) through WeChat's URL scheme.
 */
public class MiniProgramUtils {

    public static void openMiniProgram(String pid, String path) {
        Uri uri = Uri.parse("weixin://dl/business/").buildUpon()
                .appendQueryParameter("appid", pid == null ? "" : pid)
                .appendQueryParameter("path", path == null ? "" : path)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ContextUtils.getContext().startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // WeChat is not installed
        }
    }
}
