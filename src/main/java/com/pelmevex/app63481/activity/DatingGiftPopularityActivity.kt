/*
 * Shows week and total popularity rankings for a uid as two DatingGiftPopularityFragment pages
 * under a linked tab strip, plus a bottom bar for one ranked user. Each fragment reports a
 * GiftHotListEntity through its send listener. setCon copies that entity's rank, avatar and sender
 * name into the bottom bar, so the bar shows whichever page reported last. Tapping the bottom bar
 * opens LoginActivity when no one is logged in and otherwise closes the screen. The layout becomes
 * the content view at the first binding access, which is the title assignment in init.
 */
package com.pelmevex.app63481.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app63481.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app63481.entity.gift.GiftHotListEntity
import com.pelmevex.app63481.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import image.ImageLoader
import image.ImageOptions
import session.UserSession

class DatingGiftPopularityActivity : BaseActivity() {

    // Inflated on first access, which also makes it the content view
    val binding: ActivityDatinggiftpopuBinding by lazy {
        val inflated = ActivityDatinggiftpopuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    @JvmField
    var uid: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        intent?.let {
            // uid stays "0" without an intent or extra, and that value is still passed to both
            // pages.
            uid = it.getStringExtra("uid") ?: "0"
        }
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val arrStr = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        val fragments = mutableListOf<Fragment>()
        val mBundle = Bundle()
        mBundle.putInt("type", 0)
        mBundle.putString("uid", uid)
        val scrollTabFragment = DatingGiftPopularityFragment()
        scrollTabFragment.arguments = mBundle
        // Both pages feed the same setCon, so the bottom bar is not tied to the visible tab.
        scrollTabFragment.setOnUserSendListener {
            setCon(it)
        }
        fragments.add(scrollTabFragment)

        val mBundle2 = Bundle()
        mBundle2.putInt("type", 1)
        mBundle2.putString("uid", uid)
        val scrollTabFragment2 = DatingGiftPopularityFragment()
        scrollTabFragment2.arguments = mBundle2
        scrollTabFragment2.setOnUserSendListener {
            setCon(it)
        }
        fragments.add(scrollTabFragment2)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, arrStr)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.back.setOnClickListener { onBackClicked(it) }
        binding.bottomBar.setOnClickListener { onLoginOrFinishClicked(it) }
    }

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    override fun setAppTheme() {
    }

    @Suppress("UNUSED_PARAMETER")
    fun onLoginOrFinishClicked(view: View) {
        // A logged-out tap starts login and leaves this activity open underneath; a logged-in tap
        // just finishes.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            finish()
        }

    }

    fun setCon(user: GiftHotListEntity?) {
        // A null user shows rank "0" and a null username, with an empty avatar path whose
        // placeholder and error image are both icon_default_avatar.
        binding.tvRankBottom.text = user?.rank ?: "0"
        ImageLoader.INSTANCE.loadImage(
            binding.ivavatarBottomDatingpopu, user?.avatar ?: "", ImageOptions.Companion.builder()
                .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
        )
        binding.tvUsernameBottom.text = user?.sender_name
    }

}
