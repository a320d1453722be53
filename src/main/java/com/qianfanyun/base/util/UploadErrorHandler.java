/*
 * A shared singleton that keeps the ResponseInfo of the latest failed Qiniu upload, replacing the
 * one before it, and writes each failure to the error log.
 */
package com.qianfanyun.base.util;

import com.qiniu.android.http.ResponseInfo;
import com.wangjing.utilslibrary.LogUtils;

/**
 * Logs failed Qiniu uploads and keeps the last failure.
 */
public class UploadErrorHandler {

    private static final UploadErrorHandler INSTANCE = new UploadErrorHandler();

    private ResponseInfo lastError;

    public static UploadErrorHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized together with getLastError, so a reader never sees a half-done write.
     */
    public synchronized void handleError(ResponseInfo info) {
        lastError = info;
        LogUtils.e("UploadErrorHandler", "upload failed: " + info);
    }

    public synchronized ResponseInfo getLastError() {
        return lastError;
    }
}
