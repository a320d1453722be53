package com.pelmevex.app63481.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages made of a given list of fragments, one page each, only the current one resumed; the
 * subclass gives the page titles.
 */
public abstract class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    protected FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public abstract CharSequence getPageTitle(int position);
}
