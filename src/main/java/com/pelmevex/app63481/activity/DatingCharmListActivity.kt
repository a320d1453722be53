/*
 * Shows two ranking pages, week and total, in a swipeable pager with a linked tab strip. Both
 * pages are DatingCharmFragment instances for the same uid. init reads uid from the launching
 * intent and builds one argument Bundle per page, with type 0 or 1. It then hands the fragments
 * and tab titles to DatingCharmPagerAdapter. The first binding access inside init inflates the
 * layout and sets it as the content view.
 */
package com.pelmevex.app63481.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app63481.databinding.ActivityDatingcharmBinding
import com.pelmevex.app63481.fragment.DatingCharmFragment
import com.qianfanyun.base.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {

    // Inflated on first access, which also makes it the content view
    val binding: ActivityDatingcharmBinding by lazy {
        val inflated = ActivityDatingcharmBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingcharmBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    @JvmField
    var uid: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        intent?.let {
            // Falls back to "0" when the extra is absent, and uid also stays "0" if there is no
            // intent at all.
            uid = it.getStringExtra("uid") ?: "0"
        }
        val arrStr = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        val fragments = mutableListOf<Fragment>()
        val mBundle = Bundle()
        // Page order must match arrStr: type 0 is paired with week_rank at index 0, and type 1
        // with total_rank at index 1.
        mBundle.putInt("type", 0)
        mBundle.putString("uid", uid)
        val scrollTabFragment = DatingCharmFragment()
        scrollTabFragment.arguments = mBundle
        fragments.add(scrollTabFragment)

        val mBundle2 = Bundle()
        mBundle2.putInt("type", 1)
        mBundle2.putString("uid", uid)
        val scrollTabFragment2 = DatingCharmFragment()
        scrollTabFragment2.arguments = mBundle2
        fragments.add(scrollTabFragment2)
        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, arrStr)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener {
            onBackClicked(it)
        }
    }

    fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    override fun setAppTheme() {
    }
}
