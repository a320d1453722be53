/*
 * Shows a guide screen whose back button finishes the activity; init replaces the guide text with
 * person_info_guide_suqian only when AppConstants.SITE_ID equals 1566.
 */
package com.pelmevex.app63481.activity.My

import android.os.Bundle
import android.view.View
import com.pelmevex.app63481.R
import com.pelmevex.app63481.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity
import config.AppConstants

class PersonInfoGuideActivity : BaseActivity() {

    // Inflates the layout and sets it as content on first access
    private val binding by lazy {
        val viewBinding = ActivityPersonInfoGuideBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * This first binding access inflates the layout and sets it as content.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        if (AppConstants.SITE_ID == 1566) {
            binding.guideText.setText(R.string.person_info_guide_suqian)
        }
    }

    override fun setAppTheme() {
    }

    fun onBackClick(view: View) {
        this.finish()
    }
}
