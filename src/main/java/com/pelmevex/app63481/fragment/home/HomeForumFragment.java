/*
 * Shows a forum column as a paged info-flow list under a forum header, loading pages from
 * HomeService.getColumData and keeping the first page in a DataCache under a per-tab key. initData
 * wires the views, shows any cached first page at once and then requests page 1. loadPage's
 * callbacks fill the adapter, advance the shared page and cursor fields, and fall back to the
 * cache or an error view with retry when page 1 fails. Pull-to-refresh, refreshData, scrollToTop
 * and a matching RefreshEvent call resetPaging before loading again, while a more-loader near the
 * list's end requests the next page.
 */
package com.pelmevex.app63481.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.util.RequestParamsHelper;
import com.pelmevex.app63481.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;

import network.ApiClient;

import image.ImageLoader;
import image.ImageOptions;

import retrofit2.Call;

import cache.DataCache;

import callback.ApiCallback;

import preferences.AppPreferences;

import event.RefreshEvent;

public class HomeForumFragment extends BaseColumnFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * Stays true until the list's first scroll settles into the idle state; the scroll listener
     * then hides the loading view once and clears it.
     */
    public boolean searchBarPending = true;
    /**
     * Next page to request, starting at 1; it advances only after a successful response and goes
     * back to 1 in resetPaging.
     */
    public int page = 1;
    /**
     * Paging cursor sent with each request; it starts at "0", is replaced by the cursor from each
     * successful response and is reset together with page.
     */
    public String cursor="0";
    /**
     * Latest request, kept so that resetPaging and onDestroy can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    /**
     * Stays -1 until updateForumInfo stores a forum id; while it is -1 the header click does
     * nothing.
     */
    public int forumId = -1;
    public CoordinatorLayout mainContent;
    public DataCache cache;
    /**
     * Holds the first-page data last read from the cache; showCachedData renders it.
     */
    public ModuleDataEntity.DataEntity entity;
    /**
     * Set in initData to "forum_cache_key" plus the tab id, so each tab caches its own first page;
     * tab 5, for example, uses "forum_cache_key5".
     */
    public String cacheKey = null;
    /**
     * Threshold for the footer state in updateFooterState, and the distance beyond which scrolling
     * to the top first jumps to this position.
     */
    public static final int PAGE_SIZE = 20;
    public CommonBehavior scrollBehavior;
    /**
     * Reported to the more-loader. It is set from whether the latest response carried module data,
     * or from the size of the cached feed.
     */
    public boolean hasMoreData = true;
    /**
     * Reported to the more-loader through isLoading; it is true from getMoreData until onAfter.
     */
    public boolean loading;
    /**
     * Loads the current page on message code 1. The same handler also runs the delayed reload and
     * hide-loading tasks, which onDestroy clears.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadPage(page);
            }
        }
    };

    /**
     * Stores tab id, channel id, channel flag and channel auth in the arguments under named keys;
     * getLayoutId reads is_in_channel back from them.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applySkin(Module module) {
    }

    @Override
    public int getHeaderHeight() {
        // Returns zero until the swipe layout is bound, and its measured height after that.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getColumnTag() {
        return tag;
    }

    /**
     * Jumps the list to the top and shows the header behavior. Unless a refresh is already
     * showing, it turns the spinner on and one second later resets paging and reloads page 1; if a
     * refresh is already showing, it starts no new load.
     */
    @Override
    public void refreshData() {
        try {
            scrollListToTop();
            if (scrollBehavior != null) {
                scrollBehavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadPage(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Also reads the channel flag from the arguments, using false when the key is absent.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void initData() {
        // The check stops a repeated initData from registering this fragment on the bus a second
        // time.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        cacheKey = "forum_cache_key" + tabId;
        statusLayout.showLoading(false);
        cache = DataCache.getInstance(context);

        // Must run before showCachedData below, because initViews creates the adapter that
        // showCachedData fills.
        initViews();

        // The cached value may be of another type; a ClassCastException is treated the same as
        // having no cache.
        try {
            entity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
        } catch (ClassCastException e) {
            entity = null;
            e.printStackTrace();
        }
        // Cached data appears at once with the spinner on, and page 1 is still requested; onAfter
        // turns the spinner off.
        if (entity != null) {
            swipeRefreshLayout.setRefreshing(true);
            showCachedData();
        }
        loadPage(page);
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    public final void showCachedData() {
        // Requires entity to be non-null. A null ext leaves the forum header as it is.
        HomeColumnForumExt mForumInfo = entity.getExt() == null ? null : entity.getExt().getForumInfo();
        if (mForumInfo != null) {
            updateForumInfo(mForumInfo);
        }

        statusLayout.hideLoading();
        // Replaces the whole list with the cached page, then sets the footer from the cached feed
        // size: 20 items allow more loading, 7 items do not.
        adapter.cleanDataWithNotify();
        adapter.addData(entity);
        updateFooterState(entity.getFeed().size());
    }

    @Override
    public void onDestroy() {
        // Cancels the request and drops all pending handler tasks and messages, so no delayed
        // reload or hide-loading task runs after destruction.
        MyApplication.getBus().unregister(this);
        if (call != null) {
            call.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Reloads from page 1 only when the fragment sits in a channel, has channel auth, and the
     * event's tag equals that auth's tag; any other event is ignored.
     */
    public void onEvent(RefreshEvent event) {
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetPaging();
            scrollListToTop();
            loadPage(page);
        }
    }

    /**
     * Works like refreshData but smooth-scrolls. When the first visible item is beyond position
     * 20, it first jumps to position 20, so the animation starts from there.
     */
    public void scrollToTop() {
        try {
            if (recyclerView != null) {
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (scrollBehavior != null) {
                    scrollBehavior.show();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadPage(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        mainContent = getView().findViewById(R.id.main_content);
        scrollBehavior = CommonBehavior.attach(rl_top_forum)
                .setInChannel(isInChannel)
                .setMinHeight(80)
                .setMaxHeight(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            //去掉局部刷新时的动画
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider reads the adapter's module list, so the adapter has to be created first.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getModules()));

        // 下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        // A pull resets paging, shows any cached first page at once and then requests page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging();
                entity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
                if (entity != null) {
                    showCachedData();
                }
                loadPage(page);
            }
        });
        // Inside a channel, pull-to-refresh is disabled in channel mode and stays that way,
        // because onScrolled changes it only outside a channel.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isChannelMode(this));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchBarPending) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        statusLayout.hideLoading();
                        searchBarPending = false;
                        LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Outside a channel, the pull gesture is enabled only while item 0 is fully
                // visible, so a downward swipe in the middle of the list scrolls it instead of
                // refreshing.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public void getMoreData() {
                // Sets loading and footer state 1103 before requesting the current page; onAfter
                // clears the flag again.
                loading = true;
                adapter.setFooterState(1103);
                loadPage(page);
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean openPreLoad() {
                // 开启预加载
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                // 和底部的距离为4时触发加载
                return 4;
            }
        }));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forum plate only once updateForumInfo has stored an id, and passes
                // that id as the string extra "fid".
                if (forumId != -1) {
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Rewinds to page 1 with cursor "0" and cancels any in-flight request, so the next loadPage
     * starts from the first page.
     */
    private void resetPaging() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Sends the page and cursor fields together with the stored select_name preference. targetPage
     * does not go into the request; it only tells onFail whether the first page failed.
     */
    private void loadPage(final int targetPage) {
        String select_name = AppPreferences.getInstance().getString("select_name", "");
        call = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, select_name, RequestParamsHelper.INSTANCE.getParams());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    // Clearing loading lets the more-loader's isLoading report false again after
                    // each request.
                    loading = false;
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable excepion, int connectStatus) {
                try {
                    // A first-page failure falls back to the cached page, or, with no cache, to
                    // the error view, whose retry shows loading and requests page again. A
                    // later-page failure only sets footer 1106 and leaves page unchanged, so the
                    // next load asks for the same page.
                    if (targetPage == 1) {
                        entity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
                        if (entity == null) {
                            statusLayout.showError(false, connectStatus);
                            statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statusLayout.showLoading(false);
                                    loadPage(page);
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                try {
                    // Return code 1211 shows the topic error message and nothing else. Any other
                    // code sets footer 1106 and, on page 1, uses the same cache-or-error fallback
                    // as onFail.
                    if (code == 1211) {
                        statusLayout.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            // The parameter entity here is the response, so the cached value goes
                            // into the field through HomeForumFragment.this.
                            HomeForumFragment.this.entity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
                            if (HomeForumFragment.this.entity == null) {
                                statusLayout.showError(false, entity.getRet());
                                statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        statusLayout.showLoading(false);
                                        loadPage(page);
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // Only ret 0 with non-null data counts as success; the footer and hasMoreData
                    // then follow whether this response carries module data.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMoreData = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMoreData = false;
                        }
                        // Page 1 replaces the list and rewrites the cache, while later pages are
                        // appended.
                        if (page == 1) {
                            onFirstPageData(entity.getData());
                            // A first page with no module data but with forum ext only updates the
                            // status view and returns early, leaving the adapter, cache, header,
                            // cursor and page unchanged.
                            if (!entity.getData().hasModuleData() &&
                                    entity.getData().getExt() != null &&
                                    entity.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isChannelMode(HomeForumFragment.this)) {
                                        statusLayout.showContent(false);
                                    } else {
                                        statusLayout.hideLoading();
                                    }
                                } else {
                                    statusLayout.showContent(false);
                                }
                                return;
                            }
                            adapter.cleanDataWithNotify();
                            // The cache holds the latest first page that got this far, and
                            // initData, pull-to-refresh and the failure paths read it back.
                            cache.put(cacheKey, entity.getData());
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                        // The forum header is refreshed from ext on every successful page, later
                        // pages included.
                        if (entity.getData().getExt() != null) {//用于论坛头部
                            HomeColumnForumExt mForumInfo = entity.getData().getExt().getForumInfo();
                            updateForumInfo(mForumInfo);
                        }
                        // The loading view is hidden 200 ms after the data has been set.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                statusLayout.hideLoading();
                            }
                        }, 200);
                        // Cursor and page advance together and only on success: after page 1
                        // succeeds, the next load asks for page 2 with the returned cursor.
                        cursor= entity.getData().getCursors();
                        page++;
                    } else {
                        // A nonzero ret or missing data sets footer 1106 and, on page 1, uses the
                        // same cache-or-error fallback.
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            HomeForumFragment.this.entity = (ModuleDataEntity.DataEntity) cache.get(cacheKey);
                            if (HomeForumFragment.this.entity == null) {
                                statusLayout.showError(false, entity.getRet());
                                statusLayout.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        statusLayout.showLoading(false);
                                        loadPage(page);
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据帖子数量改变footer状态
     */
    private void updateFooterState(int dataSize) {
        // For example, 20 items set footer 1104 and allow more loading, 7 items set 1105 and stop
        // it; a negative size changes nothing.
        if (dataSize >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMoreData = true;
        } else if (dataSize >= 0 && dataSize < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMoreData = false;
        }
    }

    @Override
    public void refreshCache() {
        // Removes only this tab's cached first page; the list on screen stays as it is.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    /**
     * 将滚动的列表回滚到顶部
     */
    private void scrollListToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }


    public final void updateForumInfo(HomeColumnForumExt mForumInfo) {
        if (mForumInfo != null) {
            // show_entrance 1 shows the header and pads the list top by 70 dp so the first item
            // starts below it; any other value hides the header and removes that padding.
            if (mForumInfo.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 70.0F), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            tv_forum_name.setText(mForumInfo.getFname());
            tv_describe.setText(mForumInfo.getDescrip());
            // An empty logo leaves the image as it was; a logo that fails to load shows the
            // default forum icon.
            if (!StringUtils.isEmpty(mForumInfo.getLogo())) {
                ImageLoader.INSTANCE.display(img_forum, mForumInfo.getLogo(), ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
            }
            // Stored for the header click, which uses it to open the forum plate.
            forumId = mForumInfo.getFid();
        }
    }
}
