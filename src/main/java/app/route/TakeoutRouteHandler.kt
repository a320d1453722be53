/*
 * Handles tbk-takeout links through two chained network calls rather than an Intent. handleUri
 * turns the platform parameter into a numeric type and checks authorization for it. On success,
 * TakeoutAuthCallback, holding that same type, requests a link only when the response reports bind
 * as 1, and TakeoutLinkCallback then opens the returned mini_direct URL on the top activity.
 * buildIntent always returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import api.TaobaoAuthService
import com.pelmevex.app63481.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app63481.entity.WaiMaiLinkEntity
import com.pelmevex.app63481.util.ActivityLauncher
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ActivityUtils
import network.ApiClient
import callback.ApiCallback
import retrofit2.Call
import route.UrlHostHandler

/**
 *
 * @Description:处理外卖的路由
 */
class TakeoutRouteHandler : UrlHostHandler() {
    fun handleUri(uri: Uri) {
        uri.run {
            // For example, platform=mt gives 1 and platform=elm gives 3, while any other value, or
            // no platform parameter at all, gives 2.
            val takeAwayType = when (getQueryParameter("platform")) {
                "mt" -> 1
                "elm" -> 3
                else -> 2
            }
            ApiClient.getInstance().create(TaobaoAuthService::class.java).checkTbkAuth(takeAwayType).enqueue(TakeoutAuthCallback(takeAwayType))
        }
    }

    class TakeoutAuthCallback(private val takeAwayType: Int) : ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            response?.data?.run {
                // Any other bind value, or a null response or null data, ends the flow without
                // opening anything.
                if (bind == 1) {
                    ApiClient.getInstance().create(TaobaoAuthService::class.java).getTbkLink(takeAwayType).enqueue(TakeoutLinkCallback())
                }
            }
        }

        override fun onFail(call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {

        }

        override fun onAfter() {

        }
    }

    class TakeoutLinkCallback : ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {
        override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
            // No context is carried over from the route, so the activity on top when the link
            // arrives is used.
            val context = ActivityUtils.getTopActivity()
            ActivityLauncher.openUrl(context, response?.data?.wechat?.mini_direct, true)
        }

        override fun onFail(call: Call<BaseEntity<WaiMaiLinkEntity>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {

        }

        override fun onAfter() {

        }
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?) :Intent?{
        handleUri(Uri.parse(url))
        return null
    }
}
