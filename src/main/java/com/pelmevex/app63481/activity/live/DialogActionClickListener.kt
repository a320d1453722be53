/*
 * Handles the confirm button of a two-button dialog by dismissing it and then acting on the type
 * given at construction. The actions are opening the system location settings or closing the live
 * session. Any other type only dismisses the dialog.
 */
package com.pelmevex.app63481.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class DialogActionClickListener(
    private val dialog: Custom2btnDialog,
    private val type: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (type) {
            "location" -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            "closelive" -> {
                // The flag is set before closeLive runs, which marks the close as requested by the
                // user; "closelive" passes false and "living" passes true.
                activity.isClosingByUser = true
                activity.closeLive(false)
            }
            "living" -> {
                activity.isClosingByUser = true
                activity.closeLive(true)
            }
        }
    }
}
