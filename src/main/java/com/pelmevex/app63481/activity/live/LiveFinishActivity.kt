/*
 * Shows the summary screen after a live broadcast ends, filled from the launching intent's extras.
 * The avatar, duration, hot, look and gift strings go straight into views, and num is placed
 * inside a count sentence with one part colored. The back icon and the back button both close the
 * activity through the shared onClick.
 */
package com.pelmevex.app63481.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelmevex.app63481.R
import com.pelmevex.app63481.databinding.ActivityLivefinishBinding
import com.pelmevex.app63481.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.base.BaseActivity
import image.ImageLoader
import statusbar.StatusBarUtils

class LiveFinishActivity : BaseActivity(), View.OnClickListener {

    // Inflating the binding also sets it as the content view
    private val binding: ActivityLivefinishBinding by lazy {
        val binding = ActivityLivefinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityLivefinishBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    override fun init(savedInstanceState: Bundle?) {
        val binding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)

        // Sets the top spacer's height to the status bar height so the content starts below the
        // status bar.
        val rl = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rl.height = StatusBarUtils.getStatusBarHeight(this)
        binding.topSpace.layoutParams = rl

        // Any exception during setup is only printed, so views after the failing line stay unset
        // and their click listeners are not attached.
        try {
            val bundle = intent.extras
            ImageLoader.loadImage(this@LiveFinishActivity.binding.ivAvatarLivefinish, Uri.parse(bundle?.getString("avatar") ?: ""), R.mipmap.icon_default_avatar_female)
            this@LiveFinishActivity.binding.tvDurationLivefinish.
            text = bundle?.getString("duration")
            this@LiveFinishActivity.binding.tvHotLivefinish.
            text = bundle?.getString("hot")
            this@LiveFinishActivity.binding.tvLookLivefinish.
            text = bundle?.getString("look")
            this@LiveFinishActivity.binding.tvGiftLivefinish.
            text = bundle?.getString("gift")

            val text1 = "这是您的第" + bundle?.getString("num") + "次直播"

            val builder = SpannableStringBuilder(text1)
            val span_yellow_21b = ForegroundColorSpan(Color.parseColor("#F93952"))
            // The text before num is 5 characters and the text after it is 3, so the span covers
            // just num. For num "12" the text is 10 characters long and the color runs from index
            // 5 to 7.
            builder.setSpan(span_yellow_21b, 5, text1.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this@LiveFinishActivity.binding.tvCountLivefinish.setText(builder)

            this@LiveFinishActivity.binding.ivBackLivefinish.setOnClickListener(this)
            this@LiveFinishActivity.binding.btnBackLivefinish.setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish -> finish()
            R.id.btn_back_livefinish -> finish()
        }
    }
}
