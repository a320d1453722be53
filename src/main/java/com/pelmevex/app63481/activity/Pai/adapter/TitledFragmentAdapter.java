/*
 * Pager adapter that makes one page per title and uses the same titles as tab labels. showTabs
 * builds a tab strip over a ViewPager in code, sets it as the activity's content, and installs an
 * anonymous subclass whose getItem calls a caller's position-to-fragment function instead of
 * building the default title pages. The title array sets both the page count and the labels, so
 * the function must handle every index from 0 to titles.length - 1.
 */
package com.pelmevex.app63481.activity.Pai.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.function.IntFunction;

/**
 * One titled page per title (the topic square: topic ranking and newest topics).
 */
public class TitledFragmentAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public TitledFragmentAdapter(FragmentManager fm, String[] titles) {
        // With this behavior only the visible page's fragment is moved to resumed; the other pages
        // stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Default pages only show their own title; showTabs replaces them with the caller's
        // fragments.
        return TitledPageFragment.newInstance(titles[position]);
    }

    /** Makes the activity's content a tab strip over a pager of the titled pages; returns the pager. */
    public static ViewPager showTabs(AppCompatActivity activity, String[] titles, IntFunction<Fragment> pages) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(activity);
        root.addView(tabs);
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter needs the pager to have an id, because it adds its fragments to
        // that container and names them by it; a generated id keeps it distinct from the other
        // views.
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        pager.setAdapter(new TitledFragmentAdapter(activity.getSupportFragmentManager(), titles) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Called only for positions the fragment manager has no fragment for, so pages
                // restored after recreation do not run the function again.
                return pages.apply(position);
            }
        });
        // The tabs take their labels from getPageTitle.
        tabs.setupWithViewPager(pager);
        return pager;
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
            // Shows an empty text when the fragment was created without arguments.
            titleView.setText(getArguments() != null ? getArguments().getString("title") : "");
            return titleView;
        }
    }
}
