/*
 * Forwards each tick to the activity's handler as message 100, but only while the activity's timer
 * is not stopped.
 */
package com.pelmevex.app63481.activity.live

import livestream.TickCallback

class DelayedMessageCallback(private val activity: StartLiveActivity) : TickCallback {
    override fun onTick() {
        if (!activity.isTimerStopped) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
