/*
 * A stream session listener that restarts the stream when a restart is reported and ignores audio
 * recording failures.
 */
package com.pelmevex.app63481.activity.live

import com.qianfanyun.base.live.listener.StreamSessionListener
import livestream.LiveStreamManager

class RestartStreamSessionListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(code: Int) {}

    override fun onRestartStreamingHandled(code: Int) {
        LiveStreamManager.restartStream()
    }
}
