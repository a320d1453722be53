package com.pelmevex.app63481.activity.live

import android.view.View

class RecordStopClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val recorder = activity.recorder
        // Does nothing without a recorder; otherwise it stops, then releases and drops it.
        if (recorder != null) {
            recorder.stop()
            recorder.release()
            activity.recorder = null
        }
    }
}
