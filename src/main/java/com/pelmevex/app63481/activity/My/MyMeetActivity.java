/*
 * Shows the signed-in user's meet lists as swipeable tabs, each a MyMeetFragment built with a type
 * code, and lets every tab be filtered through a status drop-down. init sends a logged-out user to
 * LoginActivity and finishes; otherwise it binds views, builds the pager adapter and registers on
 * the app bus for PaiGreetEvent. Fragments report back through likeChangeListener, which shows the
 * status row and creates the popup only when the meet status switch is 1. A popup selection then
 * refreshes the visible tab first and the others after, while dropDownShown tracks whether the
 * popup is open.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.fragment.my.MyMeetFragment;
import com.pelmevex.app63481.util.DatingHiUtil;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import session.UserSession;

import z2.MeetStatusPopupWindow;

/**
 * 我的邂逅
 */
public class MyMeetActivity extends BaseActivity {

    public Toolbar toolbar;
    public QFSlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tvToolbarTitle;
    public MyMeetPagerAdapter pagerAdapter;
    public LinearLayout llStatusMyMeet;
    public TextView tvStatusMyMeet;
    public ImageView ivStatusMyMeet;
    public boolean dropDownShown = false;//下拉状态,打开/关闭
    /**
     * Stays null until a fragment's like-change callback runs with the status switch at 1; the
     * status row that opens it is made visible only in that same path.
     */
    public MeetStatusPopupWindow dropDownWindow;

    public LinearLayout flMatchmakerMeet;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        // The bus is registered only in the logged-in branch, which is why onDestroy checks
        // isRegistered before unregistering.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            this.finish();
        } else {
            initView();
            initData();
            MyApplication.getBus().register(this);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {

        toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        llStatusMyMeet = findViewById(R.id.ll_status_my_meet);
        tvStatusMyMeet = findViewById(R.id.tv_status_my_meet);
        ivStatusMyMeet = findViewById(R.id.iv_status_my_meet);
        flMatchmakerMeet = findViewById(R.id.fl_matchmaker_meet);
        flMatchmakerMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llStatusMyMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDownWindow();
            }
        });
        ivStatusMyMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDownWindow();
            }
        });
    }

    /**
     * Toggles the popup by flipping dropDownShown, swapping the arrow icon and then dismissing or
     * showing it under the status row; both the text row and the arrow call this, so they share
     * one open or closed state.
     */
    private void showDropDownWindow() {
        if (dropDownShown) {// 如果popWindow显示
            dropDownShown = false;// 设置状态，popWindow以隐藏
            dropDownWindow.dismiss();
            ivStatusMyMeet.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            dropDownShown = true;// 设置状态，popWindow以显示
            ivStatusMyMeet.setImageResource(R.mipmap.ic_forum_drop_up);
            dropDownWindow.showAsDropDown(llStatusMyMeet);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(tvToolbarTitle);
        pagerAdapter = new MyMeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        if (getIntent() != null) {
            // The type extra picks the first tab: missing or empty falls back to "2" and opens tab
            // 0, "0" opens tab 2 (the fragment built with type 0), "3" opens tab 3, and any other
            // number opens tab 0; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            String type = getIntent().getStringExtra("type");
            int typeInt = Integer.valueOf(StringUtils.isEmpty(type) ? "2" : type);
            if (typeInt == 0) {
                viewPager.setCurrentItem(2);
            } else if (typeInt == 3) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }

    public final void initDropDownWindow() {
        if (dropDownWindow == null) {
            // The callback gets the chosen label and status code; it shows the label, closes the
            // popup, then calls refreshByStatus on the visible tab before looping over the rest
            // and skipping that index.
            dropDownWindow = new MeetStatusPopupWindow(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String name, Integer status) {

                    tvStatusMyMeet.setText(name);

                    dropDownWindow.dismiss();

                    ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).refreshByStatus(status);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        if (i == viewPager.getCurrentItem()) {
                            continue;
                        }
                        ((MyMeetFragment) pagerAdapter.fragments.get(i)).refreshByStatus(status);
                    }
                    return null;
                }
            });
        }

        // Set on every call, so the latest listener wins; however the popup closes, it resets
        // dropDownShown and the arrow icon so the next tap in showDropDownWindow opens it again.
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dropDownShown = false;
                ivStatusMyMeet.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }


    /**
     * Builds all tab fragments up front, so an index in fragments equals the tab position and
     * titles gives the label for that index; the list has three entries, or four when the meet
     * status switch is 1 at construction time.
     */
    public class MyMeetPagerAdapter extends FragmentStatePagerAdapter {
        public String[] titles = {mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like)
                , mContext.getString(R.string.like_me), mContext.getString(R.string.special_remind)};
        public ArrayList<Fragment> fragments = new ArrayList<>();

        public MyMeetPagerAdapter(FragmentManager fm) {
            super(fm);
            Bundle likeEachOtherBundle = new Bundle();
            int statusLike = 2;//相互喜欢
            likeEachOtherBundle.putInt("type", statusLike);
            Fragment likeEachOtherFragment = MyMeetFragment.newInstance(likeEachOtherBundle, likeChangeListener);
            fragments.add(likeEachOtherFragment);
            //我喜欢
            Bundle likeMeBundle = new Bundle();
            int statusMeLike = 1;//我喜欢
            likeMeBundle.putInt("type", statusMeLike);
            Fragment likeMeFragment = MyMeetFragment.newInstance(likeMeBundle, likeChangeListener);
            fragments.add(likeMeFragment);
            //喜欢我
            Bundle likeMeStatusBundle = new Bundle();
            int likeMeStatus = 0;//喜欢我
            likeMeStatusBundle.putInt("type", likeMeStatus);
            Fragment likeMeStatusFragment = MyMeetFragment.newInstance(likeMeStatusBundle, likeChangeListener);
            fragments.add(likeMeStatusFragment);

            // The fourth tab, with type 3, exists only when the switch is 1; titles always holds
            // four labels, but getCount limits positions to the list size, so the fourth label is
            // read only when that tab exists.
            if (BaseSettingUtils.getInstance().getMeetStatusSwitch() == 1) {
                //特别关注
                Bundle mSpecialBundle = new Bundle();
                int mSpecialLike = 3;//特别关注
                mSpecialBundle.putInt("type", mSpecialLike);
                Fragment mSpecialFragment = MyMeetFragment.newInstance(mSpecialBundle, likeChangeListener);
                fragments.add(mSpecialFragment);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment for positions 0 to 3 and falls back to the first
            // fragment for any other position.
            switch (position) {
                case 0:
                    return (MyMeetFragment) fragments.get(0);
                case 1:
                    return (MyMeetFragment) fragments.get(1);
                case 2:
                    return (MyMeetFragment) fragments.get(2);
                case 3:
                    return (MyMeetFragment) fragments.get(3);
            }
            return (MyMeetFragment) fragments.get(0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the state adapter's own handling, the fragment is also removed from its
            // manager in a separate committed transaction; the same instance stays in fragments
            // and getItem returns it again when the page comes back.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    /**
     * 根据设置显示状态筛选栏，并更新下拉框的刷新数量
     */
    public MyMeetFragment.OnLikeChangeListener likeChangeListener = new MyMeetFragment.OnLikeChangeListener() {

        // As a field initializer this listener exists before initData builds the adapter that
        // passes it to each fragment. With the switch at 1, every call shows the status row, makes
        // sure the popup exists, resets the label to like time with status 3 selected and passes
        // mLastRefreshCount to the popup; with the switch off the row is hidden.
        @Override
        public void onLikeChange(int mLastRefreshCount) {
            if (BaseSettingUtils.getInstance().getMeetStatusSwitch() == 1) {
                llStatusMyMeet.setVisibility(View.VISIBLE);
                initDropDownWindow();
                tvStatusMyMeet.setText(getString(R.string.like_time));
                //默认当前按照点赞时间进行排序
                dropDownWindow.setSelectedStatus(3);
                dropDownWindow.setRefreshCount(mLastRefreshCount);
            } else {
                llStatusMyMeet.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /** A greeting picked in one of this screen's lists (the tag the adapter gives its dialog). */
    public void onEvent(PaiGreetEvent event) {
        // Only events tagged "MyMeetActivity" are handled, so the same event type posted from
        // other screens is ignored here; a match sends the greeting to the event's uid with its
        // text id.
        if ("MyMeetActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
    }
}
