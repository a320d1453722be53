/*
 * Handles the response to a request that ends a live session. When keepActivity is false, a
 * failure or an unexpected return code only stops the stream and finishes the activity. Success
 * also stops any playing music and opens LiveFinishActivity with a summary read from the
 * activity's views and from the response. When keepActivity is true, every outcome is ignored and
 * the activity stays open.
 */
package com.pelmevex.app63481.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import livestream.LiveStreamManager
import livestream.MusicPlayer
import livestream.Navigator
import callback.ApiCallback
import retrofit2.Call

class LiveEndCallback(
    private val keepActivity: Boolean,
    private val activity: StartLiveActivity
) : ApiCallback<BaseEntity<LiveEntity>>() {


    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
        if (!keepActivity) {
            LiveStreamManager.stopStream()
            activity.finish()
        }
    }

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (!keepActivity) {
            try {
                activity.isLiveFinished = true
                LiveStreamManager.stopStream()
                val player = MusicPlayer.instance
                if (player.isPlaying()) player.stop()
                val bundle = Bundle()
                bundle.putString("avatar", activity.liveBean?.data?.user?.avatar)
                bundle.putString("duration", activity.liveDuration)
                bundle.putString("hot", activity.binding.topBar.hotLayout.tvHot.text.toString())
                // The viewer label has its 观看 text removed, so a label such as "120观看" is stored
                // as "120".
                bundle.putString(
                    "look",
                    activity.binding.topBar.tvViewers.text.toString().replace("观看", "")
                )
                // Stays "0" when the response, its data or gift_num is null.
                var gift_num = "0"
                if (response?.data?.gift_num != null) {
                    gift_num = response!!.data!!.gift_num!!
                }
                bundle.putString("gift", gift_num)
                // toString on a null live_num, or on null data, yields the text "null", which is
                // what gets stored then.
                bundle.putString("num", response?.data?.live_num.toString() + "")
                val navigator = Navigator.instance
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!keepActivity) {
            LiveStreamManager.stopStream()
            activity.finish()
        }
    }

    override fun onAfter() {

    }
}
