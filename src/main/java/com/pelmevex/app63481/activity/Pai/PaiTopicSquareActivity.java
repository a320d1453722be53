/*
 * Shows two tabbed pages whose titles come from titles. initData() sets the layout, binds the
 * annotated fields with ButterKnife, then builds the pager and tab strip and hooks up the close
 * control. bind must run after setContentView, otherwise the required ids are not found.
 */
package com.pelmevex.app63481.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.adapter.TitledFragmentAdapter;
import com.pelmevex.app63481.base.BaseActivity;

/**
 * 话题广场
 */
public class PaiTopicSquareActivity extends BaseActivity {

    /**
     * Tab titles in page order, handed to TitledFragmentAdapter.
     */
    private static final String[] titles = new String[]{"话题排行榜", "最新话题"};

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private TitledFragmentAdapter pagerAdapter;

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paitopicsquare);
        ButterKnife.bind(this);
        setSlidrCanBack();
        clearCurrentActivity();
        setupListeners();
    }

    private void clearCurrentActivity() {

        // A limit of 2 keeps pages up to two positions away alive. With only two pages, neither
        // page is torn down when switching tabs.
        viewpager.setOffscreenPageLimit(2);
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        // Unselected tab text is gray and the selected tab's text is black. MODE_FIXED shows all
        // tabs at once without scrolling.
        tabLayout.setTabTextColors(Color.GRAY, Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Runs after setAdapter so the tabs can take their titles from the adapter.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Opens on the first title, "话题排行榜".
        viewpager.setCurrentItem(0);
    }

    private void setupListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen, the same as tapping rl_finish.
        finish();
    }
}
