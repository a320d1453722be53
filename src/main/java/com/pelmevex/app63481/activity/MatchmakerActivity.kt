/*
 * Shows the matchmaker account text and QR code image, both read from BaseSettingUtils, plus a
 * back control that finishes the activity. A long press on the QR image opens ImageLongClickDialog
 * for the URL captured during init.
 */
package com.pelmevex.app63481.activity

import android.os.Bundle
import android.view.View

import com.pelmevex.app63481.R
import com.pelmevex.app63481.databinding.ActivityMatchmakerBinding
import com.pelmevex.app63481.wedgit.dialog.ImageLongClickDialog
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.basesetting.BaseSettingUtils

import image.ImageLoader
import image.ImageOptions

class MatchmakerActivity : BaseActivity() {

    private var dialog: ImageLongClickDialog? = null
    private val binding: ActivityMatchmakerBinding by lazy {
        ActivityMatchmakerBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }


    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Returning true consumes the long press; if dialog were still null, the safe call would skip
     * showing it.
     */
    fun onQrLongClick(imgUrl: String?, v: View): Boolean {
        dialog?.showForUrl(imgUrl)
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.d.text =
            resources.getString(R.string.wx_account) + "：" + BaseSettingUtils.getInstance()
                .getMatchmakerWxAccount()
        val imgUrl = BaseSettingUtils.getInstance().getMatchmakerQrCode()
        // The placeholder and error options get the same color resource.
        ImageLoader.INSTANCE.loadImage(
            binding.c, imgUrl,
            ImageOptions.builder().placeholder(R.color.color_e3e3e3)
                .error(R.color.color_e3e3e3).build()
        )
        // The dialog is created before the long-click listener is attached, so a long press always
        // finds a dialog.
        dialog = ImageLongClickDialog(mContext)

        binding.b.setOnClickListener { v -> onBackClick(v) }
        binding.c.setOnLongClickListener { v -> onQrLongClick(imgUrl, v) }
    }

    override fun setAppTheme() {
    }

}
