/*
 * Shows a menu of debug entries and turns each row click into a launch of DebugDetailInfoActivity,
 * passing type 1 to 4 through the "type" extra to pick which set of rows that screen builds. One
 * more row opens X5SettingActivity instead. The lazily created binding sets the content view on
 * its first access in init.
 */
package com.pelmevex.app63481.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.Setting.help.X5SettingActivity
import com.pelmevex.app63481.databinding.ActivityDebuginfoBinding
import com.qianfanyun.base.base.BaseActivity

class DebugInfoActivity : BaseActivity() {

    private val binding: ActivityDebuginfoBinding by lazy {
        ActivityDebuginfoBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }


    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.h.setContentInsetsAbsolute(0, 0)
    }


    /**
     * Clicks are matched by view id; an unlisted id or a null view does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            R.id.rl_base_debuginfo -> {//基础信息
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 1)
                )
            }
            R.id.rl_device_debuginfo -> {//设备信息
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 2)
                )
            }
            R.id.rl_push_debuginfo -> {//友盟信息
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 3)
                )
            }
            R.id.rl_baidu_lbs_debuginfo -> {//百度定位信息
                startActivity(
                    Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 4)
                )
            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
        }
    }

    override fun setAppTheme() {
    }

}
