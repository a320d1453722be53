package com.qianfanyun.base.wedgit.dialog.videodownload;

import okhttp3.Call;

/** Progress of a video download: start (with its call, to cancel), progress, success with the file path, failure, cancel. */
public interface VideoDownloadListener {
    void onStartDownload(Call call);

    void onDownloadProgress(long currentLength, long totalLength, boolean done);

    void onDownloadSuccess(String path);

    void onDownloadFailure(String error);

    void onCancel();
}
