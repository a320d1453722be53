package com.pelmevex.app63481.activity.My.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app63481.activity.Pai.adapter.TitledFragmentAdapter;
import com.pelmevex.app63481.fragment.my.LikeEachOtherFragment;
import com.pelmevex.app63481.fragment.my.LikeMeFragment;
import com.pelmevex.app63481.fragment.my.MeLikeFragment;

/**
 * The three tabs of "my likes", in the order of the titles: who likes me, whom I like, mutual.
 */
public class MyLikePagerAdapter extends TitledFragmentAdapter {

    public MyLikePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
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
}
