/*
 * Shows the viewer's end screen for a finished live broadcast, filled from intent extras for the
 * host's name, avatar, view count, follow state and uid. Clicks reach onClick through
 * ButterKnife's @OnClick binding, not through listeners set in code. From there the viewer can
 * open the host's profile, follow the host, open the host's replay list as a web page, or leave.
 * Following needs a logged-in session, and without one the login screen opens instead.
 */
package com.pelmevex.app63481.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.LoginActivity
import com.pelmevex.app63481.activity.My.PersonHomeActivity
import com.pelmevex.app63481.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app63481.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app63481.util.ActivityLauncher
import com.qianfanyun.base.apiservice.UserService
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import host.HostConfig
import image.ImageLoader
import statusbar.StatusBarUtils
import com.qianfanyun.base.util.TaskRewardUtils
import network.ApiClient
import callback.ApiCallback
import session.UserSession
import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {

    // Inflating the binding also sets it as the content view
    private val binding: ActivityLivelookfinishBinding by lazy {
        val binding = ActivityLivelookfinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityLivelookfinishBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    /**
     * These are copied from the extras in init and read later by onClick and followUser.
     */
    var username: String? = null
    var avatar: String? = null
    var looknum: String? = null
    var isFollow: Int = 0
    var uid = 0


    override fun init(savedInstanceState: Bundle?) {
        // Shadows the activity's binding. Reading binding.root here triggers the lazy inflation
        // and content view setup before ButterKnife binds the views.
        val binding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)

        // Must run after the content view is set, since it attaches the @OnClick handler below to
        // views in the inflated layout.
        ButterKnife.bind(this)
        try {
            val intent = intent
            val bundle = intent.extras
            username = bundle?.getString("username")
            avatar = bundle?.getString("avatar")

            looknum = bundle?.getString("looknum")
            isFollow = bundle?.getInt("isfollow") ?: 0
            // The -1 default applies only when there are no extras at all, because a bundle
            // without the uid key gives 0.
            uid = bundle?.getInt("uid") ?: -1

            val rl = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rl.height = StatusBarUtils.getStatusBarHeight(this)
            binding.topSpace.layoutParams = rl
            ImageLoader.loadImage(findViewById(R.id.iv_avatar_livelookfinish), Uri.parse(avatar ?: ""), R.mipmap.icon_default_avatar_female)
            this@LiveLookFinishActivity.binding.tvNameLivelookfinish.
            text = username ?: ""
            this@LiveLookFinishActivity.binding.tvLooknumLivelookfinish.
            text = (looknum ?: "1") + "人看过"

            // The follow button shows only when isfollow is 0, so a host who is already followed
            // gets no button.
            if (isFollow == 0) {
                this@LiveLookFinishActivity.binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                this@LiveLookFinishActivity.binding.btnFollowLivelookfinish.visibility = View.GONE
            }

            this@LiveLookFinishActivity.binding.btnGoReservetlist.setText(username + "的回放列表")
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }


    @OnClick(R.id.btn_go_reservetlist, R.id.iv_back_livelookfinish, R.id.btn_back_livelookfinish, R.id.btn_user_livelookfinish, R.id.btn_follow_livelookfinish)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> finish()
            R.id.btn_user_livelookfinish -> {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                // uid is passed as a String extra.
                intent.putExtra("uid", "" + uid)
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> {
                followUser()
            }
            R.id.btn_go_reservetlist -> {
                // Opens the replay list filtered by this host. The name is URL-encoded so that
                // spaces or Chinese characters keep the query valid.
                ActivityLauncher.openUrl(this@LiveLookFinishActivity.mContext, host.HostConfig.getBaseUrl() + "store-view/live/list?user_id=" + uid + "&userName=" + Uri.encode(username), false)
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                // When launched from the live list, closing this screen is enough. Otherwise the
                // live list page is opened before this screen closes.
                if (intent != null && intent!!.hasExtra("isFromLiveList") && intent!!.getBooleanExtra("isFromLiveList", false)) {
                    this.finish()
                } else {
                    ActivityLauncher.openUrl(this@LiveLookFinishActivity.mContext, host.HostConfig.getBaseUrl() + "store-view/live/list", false)
                    finish()
                }
            }
        }
    }

    /**
     * 关注用户
     */
    private fun followUser() {
        // Sends a follow request for uid with a second argument of 1. Only success gives feedback:
        // it shows a toast, hides the follow button and passes 2 to TaskRewardUtils.completeTask.
        // Failures and other return codes do nothing.
        if (UserSession.getInstance().isLogin()) {
            val mSmallvideoWall = ApiClient.getInstance().create(UserService::class.java)
            val call = mSmallvideoWall.followUser("" + uid, 1)
            if (call != null) {
                call.enqueue(object : ApiCallback<BaseEntity<String>>() {
                    override fun onAfter() {}
                    override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
                    override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {}
                    override fun onSuc(response: BaseEntity<String>?) {
                        Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                        this@LiveLookFinishActivity.binding.btnFollowLivelookfinish.setVisibility(View.GONE)
                        TaskRewardUtils.completeTask(mContext, 2)
                    }

                })
            }
        } else {

            // When not logged in, the login screen opens and no follow request is sent.
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

}
