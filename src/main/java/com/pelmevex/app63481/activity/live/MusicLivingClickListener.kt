/*
 * Handles the confirm button of a two-button dialog that either stops background music or leaves
 * the live screen. For "music", the player is stopped first. The activity's music flags, panels
 * and current track are cleared only if the stream manager reports the music stopped; otherwise a
 * toast reports the failure.
 */
package com.pelmevex.app63481.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import livestream.LiveStreamManager
import livestream.MusicPlayer

class MusicLivingClickListener(
    private val dialog: Custom2btnDialog,
    private val type: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if ("music" == type) {
            MusicPlayer.instance.stop()
            if (LiveStreamManager.stopMusic()) {
                activity.isMusicPlaying = false
                activity.isMusicStopped = true
                activity.binding.musicControlLayout.visibility = View.GONE
                activity.binding.musicInfoLayout.visibility = View.GONE
                activity.currentMusic = null
                activity.currentMusicInfo = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if ("living" == type) {
            activity.finish()
        }
    }
}
