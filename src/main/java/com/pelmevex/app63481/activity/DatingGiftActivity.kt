/*
 * Shows received and sent gifts as two DatingGiftFragment pages in a pager with a linked tab
 * strip. Unlike the ranking screens, it passes no uid. Each page gets only a type, 0 for received
 * and 1 for sent, matching the title order in arrStr. The layout is inflated and set as the
 * content view on the first binding access in init.
 */
package com.pelmevex.app63481.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app63481.databinding.ActivityDatinggiftBinding
import com.pelmevex.app63481.fragment.DatingGiftFragment
import com.qianfanyun.base.base.BaseActivity

class DatingGiftActivity : BaseActivity() {

    // Inflated on first access, which also makes it the content view
    val binding: ActivityDatinggiftBinding by lazy {
        val inflated = ActivityDatinggiftBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatinggiftBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        val arrStr = arrayOf(
            resources.getString(R.string.me_receive),
            resources.getString(R.string.me_send)
        )
        val fragments = mutableListOf<Fragment>()
        val mBundle = Bundle()
        mBundle.putInt("type", 0)
        val scrollTabFragment = DatingGiftFragment()
        scrollTabFragment.arguments = mBundle
        fragments.add(scrollTabFragment)

        val mBundle2 = Bundle()
        // Type 1 pairs with me_send at index 1 of arrStr, so reordering either the fragments or
        // the titles mislabels the tabs.
        mBundle2.putInt("type", 1)
        val scrollTabFragment2 = DatingGiftFragment()
        scrollTabFragment2.arguments = mBundle2
        fragments.add(scrollTabFragment2)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, arrStr)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener { onBackClicked(it) }
    }

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    /**
     * Empty override with no super call, so no base-class theme setup runs for this screen.
     */
    override fun setAppTheme() {
    }
}
