package com.qianfanyun.base.live.listener;

/**
 * Decides what a live stream session does when the streamer asks to restart the stream or fails to
 * record audio; code is the streamer's reason.
 */
public interface StreamSessionListener {
    void onRestartStreamingHandled(int code);

    void onRecordAudioFailedHandled(int code);
}
