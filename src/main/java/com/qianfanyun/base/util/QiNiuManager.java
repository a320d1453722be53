/*
 * Hands out one shared Qiniu UploadManager, created on the first getUploadManager call and reused
 * after that.
 */
package com.qianfanyun.base.util;

import com.qiniu.android.storage.UploadManager;

/**
 * The one Qiniu upload manager of the app.
 */
public class QiNiuManager {

    private static final QiNiuManager INSTANCE = new QiNiuManager();

    private UploadManager uploadManager;

    public static QiNiuManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads asking at once still get the same single manager.
     */
    public synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }
}
