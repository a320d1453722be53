package com.pelmevex.app63481.activity.Pai.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * One titled page per title (the topic square: topic ranking and newest topics).
 */
public class TitledFragmentAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public TitledFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TitledPageFragment.newInstance(titles[position]);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /** A page that shows its title. */
    public static class TitledPageFragment extends Fragment {

        public static TitledPageFragment newInstance(String title) {
            Bundle args = new Bundle();
            args.putString("title", title);
            TitledPageFragment fragment = new TitledPageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setText(getArguments() != null ? getArguments().getString("title") : "");
            return titleView;
        }
    }
}
