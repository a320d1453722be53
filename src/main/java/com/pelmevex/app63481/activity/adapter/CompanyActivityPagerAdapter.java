package com.pelmevex.app63481.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

/**
 * Pages of a user (or company) home page: one fragment per tab, titled by the tab's name.
 */
public class CompanyActivityPagerAdapter extends FragmentListPagerAdapter {

    private final List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs,
                                       List<Fragment> fragments) {
        super(fm, fragments);
        this.tabs = tabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs != null && position < tabs.size() ? tabs.get(position).getName() : "";
    }
}
