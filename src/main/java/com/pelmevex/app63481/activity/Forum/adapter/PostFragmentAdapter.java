/*
 * Serves a pager from an internal list of fragments: the count is the list's size, and each
 * position returns the fragment stored there. Only the visible page is resumed.
 */
package com.pelmevex.app63481.activity.Forum.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a thread (one fragment per page of replies). It starts without pages.
 */
public class PostFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();

    public PostFragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount()-1, so this lookup stays inside
        // the list.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
