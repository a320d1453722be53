package com.qianfan.qfim.http.download;

/** Progress of downloading a message's file: started, progress, finished with the local path, or failed. */
public interface DownloadListener {
    void onStart();

    void onSuccess(String path);

    void onFailure(String msg);

    /** Percent downloaded so far; listeners that show no progress leave it out. */
    default void onProgress(int progress) {
    }
}
