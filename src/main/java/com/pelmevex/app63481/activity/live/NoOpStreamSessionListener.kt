/*
 * A stream session listener whose two callbacks both ignore their codes.
 */
package com.pelmevex.app63481.activity.live

import com.qianfanyun.base.live.listener.StreamSessionListener

class NoOpStreamSessionListener : StreamSessionListener {
    override fun onRestartStreamingHandled(code: Int) {}
    override fun onRecordAudioFailedHandled(code: Int) {}
}
