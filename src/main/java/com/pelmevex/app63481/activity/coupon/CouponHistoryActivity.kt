/*
 * Shows a coupon history screen: init builds three tab titles and three CouponHistoryFragment
 * pages, hands both lists to a CouponPagerAdapter on the ViewPager, and links the tab layout to
 * that pager. The first read of binding in init inflates the layout, so the views exist before any
 * of them is touched.
 */
package com.pelmevex.app63481.activity.coupon

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.adapter.CouponPagerAdapter
import com.pelmevex.app63481.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app63481.fragment.coupon.CouponHistoryFragment
import com.qianfanyun.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {

    // Inflating the binding also sets it as the content view
    private val binding: ActivityCouponHistoryBinding by lazy {
        val binding = ActivityCouponHistoryBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityCouponHistoryBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }


    override fun init(savedInstanceState: Bundle?) {

        //导航
        val stringArrayList = ArrayList<String>()
        stringArrayList.add(resources.getString(R.string.already_used))
        stringArrayList.add(resources.getString(R.string.already_expired))
        stringArrayList.add(resources.getString(R.string.already_deleted))

        // Pages are added in the same order as the titles above, so index 0 is the used tab, 1 the
        // expired tab and 2 the deleted tab.
        val fragments = ArrayList<Fragment>()
        fragments.add(CouponHistoryFragment(2))
        //未领取已过期
        fragments.add(CouponHistoryFragment(4))
        //	管理员删除
        fragments.add(CouponHistoryFragment(3))

        val adapter = CouponPagerAdapter(supportFragmentManager, fragments, stringArrayList)

        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {
    }


}
