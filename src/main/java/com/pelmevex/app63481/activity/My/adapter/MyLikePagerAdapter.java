package com.pelmevex.app63481.activity.My.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app63481.fragment.my.LikeEachOtherFragment;
import com.pelmevex.app63481.fragment.my.LikeMeFragment;
import com.pelmevex.app63481.fragment.my.MeLikeFragment;

/**
 * The three tabs of "my likes", in the order of the titles: who likes me, whom I like, mutual.
 */
public class MyLikePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MyLikePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LikeMeFragment();
            case 1:
                return new MeLikeFragment();
            default:
                return new LikeEachOtherFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
