/*
 * Shows one forum section as three swipeable post lists: latest replies, latest posts and featured
 * posts. The section comes from a deep-link URI or from intent extras, and the screen closes at
 * once if no fid is present. Child fragments talk back over the application event bus: they report
 * the header's filter options, the thread types, scrolling and tab changes, and the onEvent
 * handlers update the toolbar, the type and filter popups and the publish button. The header's
 * collect button sends a favour request and then posts a FavorEvent so other screens can update.
 */
package com.pelmevex.app63481.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.api.ForumFavorRequest;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.base.BaseFragment;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.entity.forum.ThemeTypeEntity;
import com.pelmevex.app63481.event.FavorEvent;
import com.pelmevex.app63481.event.forum.FilterEvent;
import com.pelmevex.app63481.event.forum.ForumScrollEvent;
import com.pelmevex.app63481.event.forum.ForumSortEvent;
import com.pelmevex.app63481.event.forum.TabSwitchEvent;
import com.pelmevex.app63481.event.forum.ThemeTypeListEvent;
import com.pelmevex.app63481.util.DisplayUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.pelmevex.app63481.util.IndicatorUtils;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.StringUtils;
import com.pelmevex.app63481.wedgit.AlphaMaskLayout;
import com.pelmevex.app63481.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app63481.wedgit.ForumFilterPopup;
import com.pelmevex.app63481.wedgit.ForumSwitchPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块
 */
public class ForumListActivity extends BaseActivity {
    /**
     * Created in initData only after the fid check passes, and shown only while a favour request
     * is in flight (from onBefore to onAfter).
     */
    private ProgressDialog progressDialog;
    /**
     * Passed as both the left and the right padding to IndicatorUtils.setIndicator.
     */
    private static int indicatorPadding = 26;

    public static final int TRYAGAIN = 1;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_head_forum)
    LinearLayout ll_head_forum;
    @BindView(R.id.sdv_forum_icon)
    SimpleDraweeView sdv_forum_icon;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_forum_head_name)
    TextView tv_forum_head_name;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.btn_collect_plat)
    ImageButton btn_collect_plat;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.imv_collect)
    ImageView imv_collect;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;

    /**
     * themeType and isSort are set only by a FilterEvent tagged "is_sort", and they decide which
     * screen the publish button opens.
     */
    private ThemeTypeEntity themeType;
    /**
     * Filled by the ThemeTypeListEvent handler with an extra "全部" entry whose typeid is 0.
     * ForumSortEvent then marks exactly the entries that match the chosen typeid as selected.
     */
    private List<ThemeTypeEntity.TypesBean> typeList;
    private int isSort;
    private ForumSwitchPopup forumSwitchPopup;
    private ForumFilterPopup filterPopup;
    /**
     * Tracks whether the filter popup is open, so the icon tap knows whether to show or hide it.
     * The dismiss listener also clears it, so closing the popup by some other route leaves the
     * icon in step.
     */
    private boolean filterShowing;
    /**
     * Must be non-empty for the filter icon to appear again when the user switches back from the
     * featured tab.
     */
    private List<ForumListActivityEntity.DataEntity.SortEntity> sortList;
    private ForumPagerAdapter pagerAdapter;
    private ForumFavorRequest<SimpleReplyEntity> favorRequest;
    private int currentPage;//当前页
    private boolean fromAllPlat = false; //是否是从全部板块栏目进入
    /**
     * Sent with the FavorEvent only when fromAllPlat is true; otherwise it keeps its default of -1
     * and is not sent.
     */
    private int childPlatIndex = -1; //二级栏目的下标
    public static final String F_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String F_CHILD_PLAT_INDEX = "f_child_plat_index"; //二级栏目的下标
    public static final String F_DEFAULT_ORDER = "f_default_order";

    /**
     * The array length fixes the page count at three, and its order must match the position cases
     * in ForumPagerAdapter and the position-2 check in the page listener.
     */
    private String tabTitles[] = new String[]{"最新回复", "最新发布", "精华热帖"};
    public static final String FID = "fid";
    public static final String FNAME = "FNAME";
    /**
     * Both entry paths treat an empty fid as fatal and finish the activity.
     */
    private String fid = null;
    private String forumName = null;

    private boolean enterAfterPublish = false;
    private boolean goToMain = false;

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        try {
            enterAfterPublish = intent.getBooleanExtra("enter_after_publish_forum", false);
            fromAllPlat = intent.getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
            childPlatIndex = intent.getIntExtra(F_CHILD_PLAT_INDEX, -1);
            fid = intent.getStringExtra(FID);
            // getIntent() already returns the new intent here, because setIntent was called above.
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            Bundle bundle = intent.getExtras();
            // If getExtras() returns null, the exception is caught. Fields assigned earlier in the
            // block keep their new values, and forumName keeps its old one.
            forumName = bundle.getString(FNAME, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (goToMain) {
            ShareSDK.initSDK(this);
        }

        if (StringUtils.isEmpty(fid)) {
            Toast.makeText(context, "fid不能为空", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            LogUtil.debug("ForumListActivity", "onNewIntent===>fid: " + fid + " ; fname: " + forumName);
            // The new adapter's getItemId depends on the new fid, so fragments tagged for the old
            // forum are not reused.
            pagerAdapter = null;
            initTabs();
            initClickListeners();
        }

    }

    @Override
    protected void initData(Bundle b) {
        setContentView(R.layout.activity_forumlist);

        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        enterAfterPublish = getIntent().getBooleanExtra("enter_after_publish_forum", false);
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        LogUtil.debug("forumListActivity init", "enterAfterPublishForum: " + enterAfterPublish);

        try {
            // For a VIEW deep link, fid and the name come from the URI query parameters "fid" and
            // "fname" instead of from extras.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri data = getIntent().getData();
                if (data != null) {
                    // A missing fid query parameter stays null and so fails the fid check below.
                    fid = data.getQueryParameter(FID);
                    // Appending "" turns a missing fname into the literal text "null", not a Java
                    // null.
                    forumName = data.getQueryParameter("fname") + "";
                }
            } else {
                fid = getIntent().getStringExtra(FID);
                Bundle bundle = getIntent().getExtras();
                forumName = bundle.getString(FNAME, "");
                LogUtil.debug("ForumListActivity", "fid: " + fid + ";fname" + forumName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views are bound only on this branch, and the steps after this block use bound views. The
        // early return after finish() keeps them from running when fid is empty.
        if (!StringUtils.isEmpty(fid)) {
            ButterKnife.bind(this);
            setSlidrCanBack();
            initTabs();
            initClickListeners();
        } else {
            Toast.makeText(context, "fid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Read only after the fid check. On a deep link without these extras they fall back to
        // false and -1.
        fromAllPlat = getIntent().getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getIntent().getIntExtra(F_CHILD_PLAT_INDEX, -1);

        // Sets up the type-switch popup and typeList. The ThemeTypeListEvent and ForumSortEvent
        // handlers dereference both.
        clearCurrentActivity();
        initFilter();
        // Tab 0 matches the ViewPager's first page when the screen opens.
        filterPopup.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 (featured posts) has no filter, so the icon is hidden and the popup's
                // tab is left unchanged. On pages 0 and 1 the icon reappears only if sortList has
                // entries. For example, an empty sortList keeps it hidden.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (sortList != null && sortList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    filterPopup.setCurrentTab(position);
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 初始化分类切换弹窗
     */
    private void clearCurrentActivity() {
        typeList = new ArrayList<>();
        forumSwitchPopup = new ForumSwitchPopup(this);

        // Tapping the name or the arrow opens the same popup, anchored below the name. The
        // isShowing check stops a second show while it is already open. initTabs disables the
        // name, and only the ThemeTypeListEvent handler enables it again, when types exist.
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forumSwitchPopup.isShowing()) {
                    forumSwitchPopup.showBelow(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forumSwitchPopup.isShowing()) {
                    forumSwitchPopup.showBelow(tv_forum_name);
                }
            }
        });
    }

    /**
     * 过滤
     */
    private void initFilter() {
        filterPopup = new ForumFilterPopup(this);
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two branches flip the popup state and the icon tint together. toggleMask
                // below dims or undims the content in both cases, so the mask follows the popup.
                if (!filterShowing) {
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ContextCompat.getColor(context, R.color.color_main)));
                    filterShowing = true;
                    filterPopup.showPopup(toolbar);
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.hide();
                    }
                }
                aml_layout.toggleMask();
            }
        });
        // Covers every way the popup can close, such as a tap outside it. It hides the mask and
        // puts the icon back in its normal state.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * 初始化Tablayout
     */
    private void initTabs() {
        // A new request object is created on each call, so onNewIntent also replaces it.
        favorRequest = new ForumFavorRequest<>();

        toolbar.setContentInsetsAbsolute(0, 0);

        // Appending "" shows a null forumName as "null" instead of throwing.
        tv_forum_name.setText("" + forumName);
        tv_forum_name.setEnabled(false);
        // Hidden until a FilterEvent brings a non-empty sort list.
        imv_filter.setVisibility(View.GONE);
        pagerAdapter = new ForumPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);


        // Starts with no indicator and the same colour for selected and unselected tabs. A
        // TabSwitchEvent later sets an 8dp indicator and a separate selected colour.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_666666));
        // With three pages, a limit of 2 keeps every fragment alive. This lets refreshFragment
        // reach the cached instance for any tab.
        viewPager.setOffscreenPageLimit(2);

        IndicatorUtils.setIndicator(this, tabLayout, indicatorPadding, indicatorPadding);
    }

    /**
     * 设置点击事件
     */
    private void initClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // When the screen was opened with isGoToMain, closing it also launches
                // MainTabActivity in a new task, the same as onBackPressed.
                if (goToMain) {
                    Intent intent = new Intent(ForumListActivity.this, MainTabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a login and then DisplayUtils.checkPublish(context, 1). When isSort is
                // 1 the user first picks a type in SelectTypeActivity. Otherwise
                // ForumPublishActivity opens directly with the current theme data and isSort.
                if (MyApplication.getInstance().isLogin()) {
                    if (DisplayUtils.checkPublish(context, 1)) {
                        if (isSort == 1) {
                            Intent intent = new Intent(ForumListActivity.this.context, SelectTypeActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + fid);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(ForumListActivity.this.context, ForumPublishActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + fid);
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("f_is_sort", isSort);
                            context.startActivity(intent);
                        }
                    }

                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        rl_toolbar.setOnDoubleTapListener(new DoubleTapRelativeLayout.OnDoubleTapListener() {
            @Override
            public void onDoubleTap(View v) {
                // A double tap on the toolbar reloads only the page currently on screen.
                pagerAdapter.refreshFragment(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * 头部信息设置
     *
     * @param forum 版块信息
     */
    public void setHeadInfo(final ForumListActivityEntity.DataEntity.ForumEntity forum) {

        sdv_forum_icon.setImageURI(Uri.parse("" + forum.getLogo()));

        tv_forum_head_name.setText("" + forum.getName());
        //初始化名称
        if (!forumName.equals("" + forum.getName())) {
            tv_forum_name.setText("" + forum.getName());
            forumName = "" + forum.getName();
        }
        tv_follow_num.setText(context.getString(R.string.plat_collect_title) + forum.getFavors());
        // An isfavor of 0 means not collected, which gives a grey outline icon. Any other value
        // shows the tinted selected icon.
        if (forum.getIsfavor() == 0) {
            imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(context, R.color.color_666666)));
        } else {
            imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));
        }

        imv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    // i is the state being requested. For example, isfavor 0 gives i = 1
                    // (collect), and isfavor 1 gives i = 0 (uncollect).
                    final int i;
                    if (forum.getIsfavor() == 0) {//如果没有收藏，是要收藏
                        i = 1;
                    } else {//如果已经收藏
                        i = 0;
                    }
                    if (i == 1) {
                        progressDialog.setMessage("正在收藏...");
                    } else {
                        progressDialog.setMessage("正在取消收藏...");
                    }
                    favorForum(forum, i);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

            }
        });

        // Tapping the header opens the forum detail screen for this forum's id and name.
        ll_head_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ForumDetailActivity.class);
                intent.putExtra("fid", "" + forum.getFid());
                intent.putExtra("title", "" + forum.getName());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 板块收藏
     *
     * @param forum     forum
     * @param finalI    1 收藏，0 取消收藏
     */

    private void favorForum(final ForumListActivityEntity.DataEntity.ForumEntity forum, final int finalI) {
        favorRequest.collectForum(forum.getFid() + "", finalI, new ResponseCallback<SimpleReplyEntity>() {
            @Override
            public void onResponse(SimpleReplyEntity response) {
                super.onResponse(response);
                if (response.getRet() == 0) {
                    String messageToast;
                    // 提示信息
                    if (finalI == 0) {
                        messageToast = "取消收藏成功";
                        forum.setIsfavor(0);
                        imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(context, R.color.color_666666)));
                    } else {
                        messageToast = "收藏成功";
                        forum.setIsfavor(1);
                        imv_collect.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.ic_forum_collection_selected), ContextCompat.getColor(context, R.color.color_pai_zan_tint)));

                    }
                    // This local int fid hides the activity's String field fid within this block.
                    int fid = forum.getFid();
                    String name = forum.getName();
                    String logo = forum.getLogo();
                    FavorEvent event = new FavorEvent();
                    event.setType(finalI);
                    event.setFromAllPlat(fromAllPlat);
                    event.setFid(fid);
                    event.setName(name);
                    event.setLogo(logo);
                    // The sub-section index only matters to listeners when the screen was opened
                    // from the all-sections list.
                    if (fromAllPlat) {
                        event.setChildPlatIndex(childPlatIndex);
                    }
                    MyApplication.getInstance().followForumPlate(fid + "", finalI);
                    MyApplication.getBus().post(event);
                    Toast.makeText(context, messageToast, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "" + response.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                imv_collect.setEnabled(false);
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                imv_collect.setEnabled(true);
                progressDialog.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
            }
        });

    }

    /**
     * Keeps one fragment per tab and caches references to them, so refreshFragment can call into
     * the live instance.
     */
    private class ForumPagerAdapter extends FragmentPagerAdapter {

        private ForumListLatestReplyFragment replyFragment;
        private ForumListLatestPublishFragment publishFragment;
        private ForumListHotFragment hotFragment;

        private List<Fragment> fragmentList = new ArrayList<>();

        public ForumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same arguments: the forum id, the after-publish flag and the
            // upload entity id, which defaults to -1 when absent.
            BaseFragment fragment = null;
            Bundle bundle = new Bundle();
            bundle.putString(FID, fid);
            bundle.putBoolean("enter_after_publish_forum", enterAfterPublish);
            bundle.putLong("upload_entity_id", getIntent().getLongExtra("upload_entity_id", -1));

            switch (position) {
                case 0:
                    if (replyFragment == null) {
                        replyFragment = new ForumListLatestReplyFragment();
                    }
                    replyFragment.setArguments(bundle);
                    fragmentList.add(0, replyFragment);
                    fragment = replyFragment;
                    break;
                case 1:
                    if (publishFragment == null) {
                        publishFragment = new ForumListLatestPublishFragment();
                    }
                    publishFragment.setArguments(bundle);
                    fragmentList.add(1, publishFragment);
                    fragment = publishFragment;
                    break;
                case 2:
                    if (hotFragment == null) {
                        hotFragment = new ForumListHotFragment();

                    }
                    hotFragment.setArguments(bundle);
                    fragmentList.add(2, hotFragment);
                    fragment = hotFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public long getItemId(int position) {
            return ((long) fid.hashCode() << 2) + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    replyFragment = (ForumListLatestReplyFragment) fragment;
                    break;
                case 1:
                    publishFragment = (ForumListLatestPublishFragment) fragment;
                    break;
                case 2:
                    hotFragment = (ForumListHotFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabTitles[position];
        }

        /**
         * type is a page index from 0 to 2. Any other value does nothing.
         */
        public void refreshFragment(int type) {
            switch (type) {
                case 0:
                    replyFragment.refresh();
                    break;
                case 1:
                    publishFragment.refresh();
                    break;
                case 2:
                    hotFragment.refresh();
                    break;
            }
        }

    }

    /**
     * Type 0 hides the publish button and type 1 shows it. Other values are ignored. The null
     * checks cover a screen whose views were never bound because fid was empty.
     */
    public void onEvent(ForumScrollEvent event) {
        if (event.getType() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.getType() == 1) {
            if (iv_publish != null) {
                iv_publish.show();
            }
        }
    }

    /**
     * One event class carries two payloads, told apart by the tag string. "fliter_image" delivers
     * the header's sort options and "is_sort" delivers the publish settings.
     */
    public void onEvent(FilterEvent event) {
        switch (event.getTag()) {
            case "fliter_image":
                sortList = event.getSortList();
                // A null or empty list hides the filter icon and leaves the popup's old data in
                // place.
                if (event.getSortList() == null || event.getSortList().size() == 0) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    imv_filter.setVisibility(View.VISIBLE);
                    //过滤筛选
                    filterPopup.setData(sortList);
                }
                break;
            case "is_sort":
                isSort = event.getIsSort();
                themeType = event.getThemeType();
                break;
        }

    }

    /**
     * The indicator and colour changes happen for any position. Only positions 0 and 1 also switch
     * the page.
     */
    public void onEvent(TabSwitchEvent event) {
        {
            tabLayout.setSelectedTabIndicatorHeight(DisplayUtils.dp2px(this, 8));
            tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_two_tab));
            if (event.getPosition() == 0) {
                viewPager.setCurrentItem(0);
            } else if (event.getPosition() == 1) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    public void onEvent(ThemeTypeListEvent event) {
        // The list is changed in place: an "all" entry with typeid 0 is inserted at index 0 of the
        // event's own list, then copied into typeList.
        final List<ThemeTypeEntity.TypesBean> types = event.getThemeTypeEntity().getTypes();
        if (types != null && types.size() > 0) {
            ThemeTypeEntity.TypesBean bean = new ThemeTypeEntity.TypesBean();
            bean.setTypeid(0);
            bean.setTypename("全部");
            bean.setSelect(true);
            types.add(0, bean);
            typeList.clear();
            typeList.addAll(types);
            iv_forward.setVisibility(View.VISIBLE);
            tv_forum_name.setEnabled(true);
            forumSwitchPopup.setData(typeList);
        } else {
            // With no types, the arrow is hidden and the name stays disabled, so the switch popup
            // cannot open.
            iv_forward.setVisibility(View.GONE);
            tv_forum_name.setEnabled(false);
        }
    }

    /**
     * Closes the switch popup and selects only the entries whose typeid matches the event. Type 0
     * ("all") puts the forum's own name back in the toolbar, and any other type shows that type's
     * name. Exceptions in the loop are ignored.
     */
    public void onEvent(ForumSortEvent event) {
        forumSwitchPopup.hide();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                ThemeTypeEntity.TypesBean bean = typeList.get(i);
                if (bean.getTypeid() == event.getTypeId()) {
                    bean.setSelect(true);
                    if (bean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(bean.getTypename());
                    }
                } else {
                    bean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            Intent intent = new Intent(ForumListActivity.this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.hide();
            filterPopup = null;
        }
    }
}
