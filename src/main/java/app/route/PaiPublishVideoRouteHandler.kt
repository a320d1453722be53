/*
 * Handles the "paipublishvideo" host with the same login, phone-binding and face-auth gates, here
 * using bind-phone mode 1. It then takes one of three paths. An "images" JSON array, or else a
 * "video" value, is wrapped in a PaiNetFileEntity and opened in PaiPublishActivity. With neither,
 * a picture picker opens, and navigateAfterSelect uses the URL's "type" and "fid" to send the
 * picked files to Pai or forum publishing. Null is always returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity
import com.pelmevex.app63481.entity.PaiNetFileEntity
import com.pelmevex.app63481.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app63481.util.AppNavigator
import com.qianfanyun.base.QfConstant
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.business.photo.PictureSelector
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.BindPhoneUtils
import com.qianfanyun.base.util.CameraModeUtils
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import java.io.Serializable
import route.UrlHostHandler
import session.UserSession

class PaiPublishVideoRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }
        if (!BindPhoneUtils.checkBindPhone(context, 1)) {
            return null
        }
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }
        // photo_first defaults to true and album to false. album=true later turns the picker's
        // camera off.
        val photoFirst = uri.getBooleanQueryParameter("photo_first", true)
        val album = uri.getBooleanQueryParameter("album", false)
        // images is expected as a JSON string array such as ["a.jpg","b.jpg"], so an absent or
        // empty array falls through to the video check.
        val images = JSON.parseArray(uri.getQueryParameter("images"), String::class.java)
        val video = uri.getQueryParameter("video")
        // Images take precedence: when both images and video are given, only the images are used.
        if (images != null && images.size > 0) {
            val type = uri.getQueryParameter("type")?.toInt()
            // Only type=0 opens the screen. Any other type, or none, launches nothing in this
            // branch, and the same holds for the video branch.
            if (type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val entity = PaiNetFileEntity()
                entity.files = images
                // The entity uses type 0 for image files, while the video branch below sets 2.
                entity.type = 0
                intent.putExtra("content", AppNavigator.getContent(uri))
                intent.putExtra("NETFILEDATA", entity)
                context.startActivity(intent)
            }
        } else if (!StringUtils.isEmpty(video)) {
            val type = uri.getQueryParameter("type")?.toInt()
            if (type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val entity = PaiNetFileEntity()
                entity.video = video
                entity.type = 2
                intent.putExtra("content", AppNavigator.getContent(uri))
                intent.putExtra("NETFILEDATA", entity)
                context.startActivity(intent)
            }
        } else {
            val count: Int
            // For example, type=3 uses the site's configured max image count, while no type or
            // type=0 caps the selection at 9.
            if (uri.getQueryParameter("type") != null && uri.getQueryParameter("type")?.toInt() != 0) {
                count = BaseSettingUtils.getInstance().getMaxImageCount()
            } else {
                count = 9
            }
            PictureSelector.create()
                .setCameraType(
                    when {
                        // No type and type=0 both follow the PAI camera setting, and any other
                        // type follows FORUM's. Each gives -1 when enabled, else 0.
                        uri.getQueryParameter("type") == null -> {
                            if (CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
                        }
                        uri.getQueryParameter("type")!!.toInt() == 0 -> {
                            if (CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
                        }
                        else -> {
                            if (CameraModeUtils.isEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) -1 else 0
                        }
                    }
                )
                .setMaxCount(count)
                .setAllowCamera(!album)
                .setPhotoFirst(photoFirst)
                .setSource(QfConstant.Picture.Source.PUBLISH)
                .setVideoConfig(QfConstant.Picture.Video.PUBLISH)
                .setImageConfig(QfConstant.Picture.Image.PUBLISH)
                .setSingleChoice(false)
                .forResult { list ->
                    navigateAfterSelect(list, uri, context)
                }
        }
        return null
    }

    /**
     * Routes the picked files by the URL's type. With no type, PaiPublishActivity opens without
     * content. With type=0, it opens with content. Any other type goes to forum publishing, which
     * depends on the configured publish mode.
     */
    fun navigateAfterSelect(
        result: List<FileEntity>,
        uri: Uri,
        context: Context
    ) {
        uri.getQueryParameter("type")?.let {
            if (uri.getQueryParameter("type")?.toInt() == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("BEFORESELECTLIST", result as Serializable)
                intent.putExtra("content", AppNavigator.getContent(uri))
                context.startActivity(intent)
            } else {
                if (BaseSettingUtils.getInstance().getPublishMode() == 1) {
                    // fid starts as the default forum id and is replaced by the URL's fid when
                    // that parses. For example, fid=15 gives 15.
                    var fid: Int = BaseSettingUtils.getInstance().getDefaultFid()
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        fid = uri.getQueryParameter("fid")?.toInt() ?: fid
                    }
                    // Publish mode 1 uses NewForumPublish2Activity with an Int fid. Other modes go
                    // through openForumPublish.
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid, result)
                } else {
                    openForumPublish(result, uri, context)
                }
            }
        } ?: run {
            // With no type, the content extra is not set, unlike the type=0 path.
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Starts ForumPublishActivity with the picked files under the lowercase key
     * "beforeselectlist". The fid goes as a String: the URL value when non-empty, otherwise the
     * default fid turned into text. In both cases FaceAuthLimitUtil.isLimited(0) is checked first
     * and stops the launch.
     */
    fun openForumPublish(
        result: List<FileEntity>,
        uri: Uri,
        context: Context
    ) {
        val fid = uri.getQueryParameter("fid")
        if (!StringUtils.isEmpty(fid)) {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", fid)
            context.startActivity(intent)
        } else {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", "" + BaseSettingUtils.getInstance().getDefaultFid())
            context.startActivity(intent)
        }
    }
}
