/*
 * Starts Pai publishing for the "paipublish" host after a chain of gates: login, phone binding,
 * face-auth limit and a live top activity. Each gate that fails returns early with nothing
 * launched. A text-only URL opens PaiPublishActivity straight away. Otherwise a multi-select
 * picture picker opens, and its callback later starts PaiPublishActivity with the chosen files.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity
import com.pelmevex.app63481.util.AppNavigator
import com.qianfanyun.base.QfConstant
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.business.photo.PictureSelector
import com.qianfanyun.base.util.BindPhoneUtils
import com.qianfanyun.base.util.CameraModeUtils
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.wangjing.utilslibrary.ActivityUtils
import java.io.Serializable
import route.UrlHostHandler
import session.UserSession

class PaiPublishRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // The order matters: login is checked first, so the phone and face-auth checks only run
        // for a logged-in user.
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }
        if (!BindPhoneUtils.checkBindPhone(context, 2)) {
            return null
        }
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }
        if (ActivityUtils.getTopActivity() == null) {
            return null
        }
        // isHierarchical guards getBooleanQueryParameter, which throws on opaque URIs such as
        // "mailto:x". With is_text_only=true the picker is skipped entirely.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("long_click_publish_text", true)
            intent.putExtra("content", AppNavigator.getContent(uri))
            context.startActivity(intent)
            return null
        }
        // Defaults to true when absent. Only "false" or "0" (case-insensitive) turn the take-photo
        // option off.
        val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
        PictureSelector.create()
            .setCameraType(
                when {
                    // Gives -1 when camera mode is enabled for PAI and 0 otherwise.
                    CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI) -> -1
                    else -> 0
                }
            )
            .setMaxCount(9)
            .setSingleChoice(false)
            .setSource(QfConstant.Picture.Source.PUBLISH)
            .setVideoConfig(QfConstant.Picture.Video.PUBLISH)
            .setImageConfig(QfConstant.Picture.Image.PUBLISH)
            .setShowTakePhoto(showTakePhoto)
            .forResult { list ->
                if (list.size > 0) {
                    // An empty result launches nothing. Otherwise the list goes over as a
                    // Serializable under BEFORESELECTLIST, together with content from the URL.
                    val intent = Intent(context, PaiPublishActivity::class.java)
                    intent.putExtra("content", AppNavigator.getContent(uri))
                    intent.putExtra("BEFORESELECTLIST", list as Serializable)
                    context.startActivity(intent)
                }
            }

        // This returns before the picker callback runs, so the publish screen opens later from
        // forResult.
        return null
    }
}
