/*
 * Shows one forum board's home page: a header list, a tabbed pager of post lists, and type and
 * filter popups. initData takes the board id (fid) from the fragment arguments, from a deep-link
 * URI, or from intent extras. It then builds the views and listeners and starts the board-index
 * request. The request's callback reads typesList, typePopup and filterPopup, which initData
 * creates after it enqueues the request. The success callback fills the header, builds the pager
 * only once, and refreshes the filter icon, type list, title and share data. Bus events registered
 * in initData then drive type selection, refresh completion and the publish button.
 */
package com.pelmevex.app63481.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity;
import com.pelmevex.app63481.activity.Forum.SelectTypeActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app63481.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app63481.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.wedgit.AlphaMaskLayout;
import com.pelmevex.app63481.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app63481.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app63481.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app63481.wedgit.dialog.ShareDialog;
import com.pelmevex.app63481.wedgit.ForumFilterPopup;
import com.pelmevex.app63481.wedgit.ForumTypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app63481.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.pelmevex.app63481.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.BindPhoneUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.wedgit.doubleclick.OnDoubleClickListener;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.UrlHelper;

import network.ApiClient;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import event.RefreshDoneEvent;
import com.pelmevex.app63481.event.forum.ForumRefreshEvent;
import event.PublishButtonEvent;
import event.TypeSelectEvent;

import session.UserSession;

/**
 * 论坛小版块首页
 */
public class ForumPlateFragment extends BaseHomeFragment {
    public static final String TAG = "ForumPlateActivity";
    public static final String EXTRA_FID = "fid"; //版块主键
    public static final String EXTRA_FNAME = "FNAME"; //版块名
    /**
     * Read in initData with a default of false, and passed to LocalShareEntity when sharing.
     */
    public static final String EXTRA_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat"; //是否从全部版块跳过来
    /**
     * Read in initData with a default of -1, which childPlatIndex also starts with.
     */
    public static final String EXTRA_F_CHILD_PLAT_INDEX = "f_child_plat_index"; //子版块的位置
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.fl_ad)  //广告栏
            FrameLayout flAd;
    @BindView(R.id.imv_search)
    ImageView imvSearch;  // 搜索按钮

    /**
     * Filled from the activity intent in initData, whichever way the fid was obtained, and only
     * used to build the LocalShareEntity in showShareDialog.
     */
    public boolean fromAllPlat = false; // 是否来自全部版块页面
    public int childPlatIndex = -1;  //子版块的位置
    public List<TypesBean> typesList; // 主题类型列表
    public ForumTypePopup typePopup;
    public ForumPlatePagerAdapter pagerAdapter;
    public String[] tabNames = new String[3];
    public String fid = null, fname = null; // 论坛板块id  论坛板块名称
    public List<ForumPlateFilterEntity> filterList;
    public ForumFilterPopup filterPopup;
    public boolean filterShowing;
    /**
     * Only set inside the deep-link branch of initData; in every other path it keeps its initial
     * false.
     */
    public boolean isTaskRoot = false; // 当前的activity 是否是当前task 的根页面
    /**
     * The service is created when the fragment instance is constructed, so every
     * loadForumPlateIndex call reuses it.
     */
    public ForumService forumService = ApiClient.getInstance().create(ForumService.class);
    public InfoFlowForumExtEntity forumSettings; // 基本设置
    public int isSort;
    /**
     * Set from the selected page when the tabs are first built, and again on each page change. The
     * swipe-refresh listener sends it as the fid of the ForumRefreshEvent.
     */
    public int currentTabId = -1; //当前tab_id
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs; // 基本列表
    public InfoFlowForumExtEntity forumDetail; // 版块详情基本信息
    public ThemeTypeEntity themeType; // 主题类型
    /**
     * Set by swipe refresh. While it is true, a reload leaves filterPopup with the data it already
     * holds.
     */
    public boolean isRefreshing = false; //是否正在刷新
    public ForumPlateHeadDelegateAdapter headAdapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Guards the pager setup in onSuc, so later reloads keep the existing adapter and the selected
     * page.
     */
    public boolean tabsInitialized = false; //tabs 是否初始化过了
    /**
     * Zero means no theme type is chosen. It comes from the deep link's typeid, or from a
     * TypeSelectEvent. It is sent with every index request and decides whether setForumInfo
     * overwrites the title.
     */
    public int typeId = 0; //主题id
    /**
     * Comes from the deep link's sortid, with 0 when absent or unparsable. It is sent with the
     * request and handed to the filter popup and the pager adapter.
     */
    public int sortId = 0; //分类筛选项id
    /**
     * True from the start of loadForumPlateIndex until the callback's onAfter. showShareDialog
     * refuses to open while it is set.
     */
    public boolean isLoading;
    /**
     * Replaced in initViews by the bbs_publish string resource. Only "1" lets the floating publish
     * button be shown, both at start and on a PublishButtonEvent with state 1.
     */
    public String publishEnabled = "1"; //是否开启发表
    public String pageTitle = ""; //页面title
    /**
     * From the arguments. When true, the intent is not parsed for fid and the pager uses the child
     * fragment manager.
     */
    public boolean isFromModule;
    /**
     * Taken from the response's ext block. While it is null, tapping share does nothing.
     */
    public ForumPlateShareEntity shareEntity; //分享内容
    public ShareDialog shareDialog;

    /**
     * Opens the share sheet for this board. It is built from the share data and the board details
     * of the last successful load. The dialog is built once and reused on later taps. The same
     * constant 6 goes to the builder and to both entity constructors.
     */
    private void showShareDialog() {
        if (isLoading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog
                        .ShareDialogBuilder(context, 6).build();
            }
            String logUrl = shareEntity.getUrl();
            ShareEntity shareEntity1 =
                    new ShareEntity(fid, shareEntity.getTitle(), shareEntity.getUrl(),
                            shareEntity.getDesc(), shareEntity.getImage(), 6, 0, 0, 1, shareEntity.getDirect());
            LocalShareEntity shareEntity2 =
                    new LocalShareEntity(fid, logUrl, 6, forumDetail.getIsfavor(), fromAllPlat, childPlatIndex, forumDetail);
            shareDialog.show(shareEntity1, shareEntity2, null);

        }
    }

    /**
     * Requests the board index with the current typeId, fid and sortId, and routes the result
     * through statusLayout. A transport failure shows the failed view, and tapping it calls this
     * method again. A non-success ret also shows the failed view, but without a retry listener.
     */
    private void loadForumPlateIndex() {
        isLoading = true;

        forumService.getForumPlateIndex(1, typeId, fid, 0, sortId, null).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {


            @Override
            public void onAfter() {
                isLoading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                statusLayout.showFailed(code);
                statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadForumPlateIndex();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                statusLayout.showFailed(baseEntity.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                // The header is cleared before the new head data is set, so a refresh replaces the
                // modules rather than appending them.
                statusLayout.dismissLoadingView();
                if (baseEntity.getData() != null) {
                    headAdapter.cleanData();
                    headAdapter.setData(baseEntity.getData().getHead());

                    // The top ad goes into flAd only when GDTUtils is enabled. onDestroy tears
                    // down that view again.
                    if (GDTUtils.enabled) {
                        GDTUtils.showAd(getActivity(), baseEntity.getData().getTop(), flAd, "8_3");
                    }


                    ModuleDataEntity.DataEntity.ExtEntity dataExt = baseEntity.getData().getExt();
                    if (dataExt != null) {
                        int tab_id = dataExt.getTab_id();
                        new StringBuilder().append("getTab_id: ").append(tab_id);
                        tabs = dataExt.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            new StringBuilder().append("getTab_name: ").append(tabs.get(i).getTab_name());
                            new StringBuilder().append("getTab_id: ").append(tabs.get(i).getTab_id());
                        }
                        if (!tabsInitialized) { //tabs 只初始化一次
                            // Clears any pager children before the adapter is set on first
                            // initialisation.
                            viewpager.removeAllViews();
                            // An embedded fragment (isFromModule) hosts its pages in the child
                            // fragment manager. Otherwise it uses its own manager, or the
                            // activity's as a fallback. If the activity is already gone, the
                            // return abandons the rest of this success handling.
                            FragmentManager fm;
                            if (isFromModule) {
                                fm = getChildFragmentManager();
                            } else {
                                fm = getFragmentManager();
                                if (fm == null && isAdded()) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    fm = getActivity().getSupportFragmentManager();
                                }
                            }
                            // typeId and sortId are fixed into the adapter here. The pager is
                            // built only once, so later changes to them do not rebuild it.
                            pagerAdapter =
                                    new ForumPlatePagerAdapter(fm, fid, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);

                            // Keeps three pages around the current one alive, so switching tabs
                            // does not recreate their fragments.
                            viewpager.setOffscreenPageLimit(3);
                            // Picks the page whose tab id matches ext's getTabid, and the last
                            // match wins. With tab ids [10, 20, 30] and getTabid 20, page 1 is
                            // selected. With no match, page 0 is kept.
                            int currentPage = 0;
                            for (int i = 0; i < tabs.size(); i++) {
                                if (dataExt.getTabid() == tabs.get(i).getTab_id()) {
                                    currentPage = i;
                                }
                            }
                            viewpager.setCurrentItem(currentPage);
                            currentTabId = tabs.get(currentPage).getTab_id();
                            tabsInitialized = true;
                        }

                        forumSettings = dataExt.getForum();
                        if (forumSettings != null) {
                            filterList = forumSettings.getSort(); // 筛选列表
                            // The filter icon is shown only when the board supplies at least one
                            // sort option.
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!isRefreshing) {
                                    //更新筛选数据
                                    filterPopup.setData(filterList, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }

                            themeType = forumSettings.getType(); // 主题分类
                            if (themeType != null) {
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    // A typeId that arrived from the deep link is preferred. With
                                    // typeId 5 and types [3, 5], type 5 is marked selected and
                                    // titles the page. An unselected "全部" entry with id 0 is
                                    // inserted at index 0. If no type matches, "全部" is selected
                                    // and the title falls back to the board name.
                                    if (typeId > 0) { //优先选择url 过来的
                                        boolean isContain = false;
                                        for (TypesBean typesBean : types) {
                                            if (typesBean.getTypeid() == typeId) {
                                                typesBean.setSelect(true);
                                                isContain = true;
                                                tv_forum_name.setText("" + typesBean.getTypename());
                                                break;
                                            }
                                        }
                                        TypesBean bean = new TypesBean();
                                        bean.setTypeid(0);
                                        bean.setTypename("全部");
                                        bean.setSelect(!isContain);
                                        // The insertion changes the list held by themeType itself.
                                        // That is why the publish click later strips the id-0
                                        // entry before passing themeType on.
                                        types.add(0, bean); // 第0个位置加个`全部`
                                        if (!isContain) {
                                            tv_forum_name.setText("" + dataExt.getForum().getName()); //如果不包含 就是主版块
                                        }
                                    } else {
                                        TypesBean bean = new TypesBean();
                                        bean.setTypeid(0);
                                        bean.setTypename("全部");
                                        bean.setSelect(true);
                                        types.add(0, bean); // 第0个位置加个`全部`
                                    }
                                    // typesList keeps the same list object created in
                                    // initTypePopup. Only its contents are replaced, and the popup
                                    // is then given the new list.
                                    typesList.clear();
                                    typesList.addAll(types);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setData(typesList);
                                } else {
                                    // With no theme types, the arrow is hidden and the title is
                                    // disabled, so tapping the title opens no type popup.
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            // Stored for the publish button. A value of 1 sends the user to
                            // SelectTypeActivity instead of a publish screen.
                            isSort = forumSettings.getIs_sort();
                        }
                        shareEntity = dataExt.getShare();
                        // setForumInfo runs before forumDetail is assigned. It only needs the
                        // passed entity, not the field.
                        if (dataExt.getForum() != null) {
                            setForumInfo(dataExt.getForum());
                        }
                        forumDetail = dataExt.getForum(); //版块详情基本信息
                    }
                }
            }
        });

    }


    /**
     * 设置论坛Title
     *
     * @param forumInfo
     */
    public void setForumInfo(InfoFlowForumExtEntity forumInfo) {
        // The board name replaces the title only when no theme type is active, because otherwise
        // the type name occupies the title. fname is still updated, since TypeSelectEvent and the
        // publish extras use it.
        if (typeId == 0) {
            tv_forum_name.setText(forumInfo.getName());
        }
        fname = "" + forumInfo.getName();
    }

    /**
     * Wires the back, publish, double-tap, refresh, page-change and share handlers. initData calls
     * it only when a fid is present.
     */
    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to LoginActivity. Logged-in users must pass the
                // phone-binding check. Then isSort equal to 1 opens SelectTypeActivity. Otherwise
                // publish style 0 opens ForumPublishActivity and style 1 opens
                // NewForumPublish2Activity. Any other style does nothing.
                if (UserSession.getInstance().isLogin()) {
                    if (!BindPhoneUtils.checkBindPhone(context, 1)) {
                        return;
                    }
                    if (isSort == 1) {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", "" + fname);
                        intent.putExtra("fid", "" + fid);
                        context.startActivity(intent);
                    } else if (BaseSettingUtils.getInstance().getForumPublishStyle() == 0) {
                        // Style 0 also stops here when the face-auth limit check reports a limit.
                        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                            return;
                        }
                        if (themeType != null) {
                            List<TypesBean> types = themeType.getTypes();
                            if (types != null && types.size() > 0) {
                                TypesBean bean = null;
                                // Removes the first type with id 0, which is normally the "全部"
                                // entry that onSuc inserted. This keeps the publish screen from
                                // offering it as a real type.
                                for (int i = 0; i < types.size(); i++) {
                                    if (types.get(i).getTypeid() == 0) {
                                        bean = types.get(i);
                                        break;
                                    }
                                }
                                if (bean != null) {
                                    types.remove(bean);
                                }

                            }
                        }
                        Intent intent1 = new Intent(context, ForumPublishActivity.class);
                        intent1.putExtra("fname", "" + fname);
                        intent1.putExtra("fid", "" + fid);
                        intent1.putExtra("ftheme", themeType);
                        intent1.putExtra("type_id", typeId);
                        context.startActivity(intent1);
                    } else if (BaseSettingUtils.getInstance().getForumPublishStyle() == 1) {
                        // fid is converted with Integer.valueOf, so this path expects a numeric
                        // board id.
                        NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid));
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        rl_toolbar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // pagerAdapter is null until the first successful load, so a double tap before
                // then is ignored.
                if (pagerAdapter != null) {
                    pagerAdapter.scrollToTop(viewpager.getCurrentItem());
                }
            }
        });
        // Reloads the header and posts a ForumRefreshEvent for the current tab with type 1. The
        // spinner stays on until a RefreshDoneEvent arrives.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                loadForumPlateIndex();
                ForumRefreshEvent refreshEvent = new ForumRefreshEvent();
                refreshEvent.setFid(currentTabId);
                refreshEvent.setType(1);
                MyApplication.getBus().post(refreshEvent);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index 2 always hides the filter icon. Any other page shows it again when
                // filter options exist, and tells the popup which tab is current.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filterList != null && filterList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.setCurrentTab(position);
                    }
                }
                // tabs is null until the first successful load has set it.
                if (tabs != null) {
                    currentTabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(); //有数据时才显示分享
            }
        });
    }


    /**
     * Sets up the publish button, refresh colours, title, filter and search buttons, and the
     * header RecyclerView. It must run before loadForumPlateIndex, because the callback writes
     * into headAdapter.
     */
    private void initViews() {
        updateTabBar();
        publishEnabled = ResourceUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishEnabled)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText("" + fname);
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        // Only search style 2 shows the search button. It builds a "powerfulsearch" URL that
        // searches threads within this board's fid.
        if (BaseSettingUtils.getInstance().getSearchStyle() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap map = new HashMap<String, String>();
                    //搜索帖子
                    map.put("type", "thread");
                    map.put("category_id", fid);
                    String url = UrlHelper.INSTANCE.buildUrl(ResourceUtils.getString(R.string.app_name_pinyin), "powerfulsearch", map);
                    ActivityLauncher.openUrl(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }
        // The header list uses a VirtualLayoutManager, and the adapter shares the RecyclerView's
        // view pool. ModuleDivider reads the same module list that headAdapter fills.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        if (rv_content.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw at once, without the default change
            // animation.
            rv_content.getItemAnimator().setChangeDuration(0L);
        }
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getModules()));
        rv_content.setAdapter(headAdapter);


        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0).
                // A collapsed bar gives a negative offset and disables it.
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        setModuleTitle(tv_forum_name, pageTitle);
    }

    @Override
    public void onLazyLoad() {
    }


    /**
     * The argument keys written here ("fid", "isFromModule" and "pagettitle") are read back under
     * the same spellings in initData.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String title) {
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle", title);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 更新tabBar
     */
    private void updateTabBar() {
        // mainTabBar is null-checked, because this runs from onResume and from bus events.
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }

    }


    /**
     * Registers on the bus only once, then reads the arguments. Unless embedded, it overrides fid
     * from the launching intent. A deep link supplies fid, typeid and sortid as query parameters.
     * Other launches supply the fid and name as extras. Any exception in that block is caught and
     * printed, which leaves the argument values in place.
     */
    @Override
    public void initData() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (getArguments() != null) {
            isFromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString("fid");
            pageTitle = getArguments().getString("pagettitle");
        }
        if (!isFromModule) {
            try {
                // 来自外部link
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        fid = uri.getQueryParameter("fid");
                        String type_id = uri.getQueryParameter("typeid");
                        String sort_id = uri.getQueryParameter("sortid");
                        try {
                            // An unparsable typeid leaves typeId at its previous value, 0 on first
                            // use. An unparsable sortid resets sortId to 0.
                            if (!TextUtils.isEmpty(type_id)) {
                                typeId = Integer.parseInt(type_id);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        try {
                            if (!TextUtils.isEmpty(sort_id)) {
                                sortId = Integer.parseInt(sort_id);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sortId = 0;
                        }
                        fname = "";

                        if (getActivity().isTaskRoot()) {
                            isTaskRoot = true;
                        } else {
                            isTaskRoot = false;
                        }
                    }
                } else {
                    fid = getActivity().getIntent().getStringExtra(EXTRA_FID); //版块id
                    fname = getActivity().getIntent().getExtras().getString(EXTRA_FNAME, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a fid, only the empty state is shown. No views, listeners or request are set up
        // in that case.
        if (!StringUtils.isEmpty(fid)) {
            statusLayout.showLoading(true);
            initViews();
            initListeners();
            loadForumPlateIndex();
        } else {
            statusLayout.showEmpty(true);
        }

        fromAllPlat = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(EXTRA_F_CHILD_PLAT_INDEX, -1);


        // The popups are created after the request is enqueued, but before initData returns.
        initTypePopup();
        initFilterPopup();
        filterPopup.setCurrentTab(0); //初始化第一个tab

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the first child of flAd is treated as the ad view when it is torn down.
        if (flAd != null && flAd.getChildCount() > 0) {
            GDTUtils.destroyAd(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        // The popup is released and nulled. The filter click handler checks for null before its
        // release call, but the page-change handler uses the same check before it touches the
        // popup.
        if (filterPopup != null) {
            filterPopup.release();
            filterPopup = null;
        }
    }


    /**
     * State 0 hides the publish button. State 1 shows it only when publishing is enabled. Any
     * other state is ignored.
     */
    public void onEvent(PublishButtonEvent event) {
        if (event.getState() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.getState() == 1) {
            if (iv_publish != null && "1".equals(publishEnabled)) {
                iv_publish.show();
            }
        }

    }

    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        updateTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTabBar();

    }

    @Override
    public void onRetry() {

    }

    /**
     * When a module config is supplied, the main tab bar replaces the toolbar and the publish
     * button is hidden. Double-tapping the tab bar scrolls the current page to the top, just as
     * the toolbar does.
     */
    @Override
    public void onModuleChanged(Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.bindModule(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter != null) {
                        pagerAdapter.scrollToTop(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void onLoginChanged() {

    }


    /**
     * The filter icon toggles the popup. Opening it tints the icon with the main colour and shows
     * the mask. A second tap resets the flag and icon and calls release. The dismiss listener
     * resets the same state whenever the popup closes.
     */
    public final void initFilterPopup() {
        filterPopup = new ForumFilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterShowing) {
                    imv_filter.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShowing = true;
                    filterPopup.showPopup(toolbar);
                    // The mask is shown when the popup opens. Only the popup's dismiss listener
                    // hides it again.
                    aml_layout.showMask();
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.release();
                    }
                }
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));

            }
        });
    }

    /**
     * 初始化类型弹窗
     */
    public final void initTypePopup() {
        // typesList is created here, and onSuc later fills it and hands it to the popup. Both the
        // title and the arrow open the popup anchored to the title, but only when it is not
        // already showing.
        typesList = new ArrayList<>();
        typePopup = new ForumTypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.showPopup(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.showPopup(tv_forum_name);
                }
            }
        });
    }


    public void onEvent(UpdateUserInfoEvent event) {
        updateTabBar();
    }


    /**
     * Marks the chosen type as selected and all others as not selected. The title is set to fname
     * for id 0 and to the type name otherwise, and typeId is updated. No reload is started here,
     * so the new typeId takes effect on the next index request or publish. Any exception in the
     * loop is swallowed.
     */
    public void onEvent(TypeSelectEvent event) {
        typePopup.dismissPopup();
        try {
            for (int i = 0; i < typesList.size(); i++) {
                TypesBean bean = typesList.get(i);
                if (bean.getTypeid() == event.getTypeId()) {
                    bean.setSelect(true);
                    if (bean.getTypeid() == 0) {
                        tv_forum_name.setText(fname);
                    } else {
                        tv_forum_name.setText(bean.getTypename());
                    }
                    typeId = event.getTypeId();
                } else {
                    bean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Ends the swipe-refresh spinner that the refresh listener started.
     */
    public void onEvent(RefreshDoneEvent event) {
        srf_refresh.setRefreshing(false);
    }
}
