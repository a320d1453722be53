/*
 * Hosts a three-tab screen. The title array feeds MyLikePagerAdapter, the TabLayout is linked to
 * the ViewPager so tabs and pages follow each other, and a page-change listener keeps currentPage
 * in step with the selected page. ButterKnife is bound in initData and released through the stored
 * Unbinder in onDestroy. The close icon and the back key both just finish the activity.
 */
package com.pelmevex.app63481.activity.My;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.adapter.MyLikePagerAdapter;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.wedgit.PaiViewPager;

public class MyLikeActiivty extends BaseActivity {


    private TabLayout tabLayout;
    private PaiViewPager viewPager;
    private Toolbar toolBar;
    private ImageView finishIcon;

    private MyLikePagerAdapter pagerAdapter;
    private Unbinder unbinder;

    private final String[] titles = {"喜欢我的", "我喜欢的", "相互喜欢"};
    private int currentPage = 0;

    @Override
    protected void initBeforeCreate() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like);
        unbinder = ButterKnife.bind(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        toolBar = findViewById(R.id.tool_bar);
        finishIcon = findViewById(R.id.iv_finish);

        // Zero start and end insets let the toolbar's own content reach both edges.
        toolBar.setContentInsetsAbsolute(0, 0);
        setSlidrCanBack();

        // A limit of 3 keeps up to three pages on each side of the current one alive, so if the
        // adapter shows one page per title, no page is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new MyLikePagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        finishIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // finish() is called without super.onBackPressed(), so back closes the screen directly.
        finish();
    }
}
