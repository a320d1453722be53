/*
 * Handles the user_face_authentication host by asking the server for the user's face-verification
 * result instead of building an Intent. Logged-out users are sent to login, while logged-in users
 * trigger a faceResult request whose FaceAuthCallback picks the next screen from the returned
 * status. The callback starts activities with the Context it was built with, but shows its dialog
 * on whichever activity is on top when the response arrives.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app63481.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app63481.util.AppNavigator
import com.pelmevex.app63481.wedgit.dialog.CommonDialog
import com.qianfan.baidu.R
import com.qianfanyun.base.apiservice.UserService
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.ActivityUtils
import network.ApiClient
import callback.ApiCallback
import retrofit2.Call
import route.UrlHostHandler
import session.UserSession

class FaceAuthRouteHandler :UrlHostHandler(){
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    /**
     * Returns null on both paths, so any navigation comes from the login screen or from the
     * asynchronous callback.
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?):Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }else{
            ApiClient.getInstance().create(UserService::class.java).faceResult(0).enqueue(FaceAuthCallback(context))
            return null
        }
    }

    class FaceAuthCallback(private val context:Context):ApiCallback<BaseEntity<FaceAuthResultEntity>>(){
        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            // Status -1 opens IdentificationInfoActivity and 1 shows a notice dialog. Every other
            // value, including a null response or null data, falls through to
            // VerifiedResultActivity.
            if(response?.data?.status == -1){
                context.startActivity(
                    Intent(
                        context,
                        IdentificationInfoActivity::class.java
                    )
                )
            }else if(response?.data?.status==1){
                // The dialog is attached to the current top activity, while its button colour is
                // read from the stored context's resources.
                val dialog = CommonDialog.newInstance(ActivityUtils.getTopActivity())
                dialog.setDialogTitle("提醒")
                    .setDialogContent("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                    .setConfirmText("好的")
                    .setConfirmTextColor(context.resources.getColor(R.color.color_4B8DFF))
                    .setOnConfirmClickListener { dialog.dismiss() }
                dialog.show()
            }else{
                context.startActivity(
                    Intent(
                        context,
                        VerifiedResultActivity::class.java
                    )
                )
            }
        }

        override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, httpCode: Int) {

        }

        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {

        }

        override fun onAfter() {

        }
    }
}
