package com.qianfan.qfim.http.download;

/** Progress of downloading a message's file: started, finished with the local path, or failed. */
public interface DownloadListener {
    void onStart();

    void onSuccess(String path);

    void onFailure(String msg);
}
