/*
 * Shows a topic column as a two-column staggered feed under a collapsible topic header, loaded
 * page by page from HomeService.getColumData. init registers on the event bus, binds views and
 * listeners, then loadCachedData renders any cached first page before requesting fresh data
 * through loadData. The callbacks in loadData update page, cursor, hasMore and loading; the
 * pre-loader reads these to decide when to fetch the next page. Pull-to-refresh, login events,
 * matching tag events and the scroll-to-top entry points all call resetState before reloading.
 * Only the first page is cached, under a key built from tabId.
 */
package com.pelmevex.app63481.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.PaiTagActivity;
import com.pelmevex.app63481.entity.home.HomeTopicEntity;
import com.pelmevex.app63481.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.util.RequestParamsHelper;
import com.pelmevex.app63481.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtils;

import image.ImageOptions;
import image.ImageLoader;

import retrofit2.Call;

import cache.CacheManager;

import network.ApiClient;
import callback.ApiCallback;
import preferences.AppPreferences;
import event.TagEvent;

public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "HomeTopicFragment";

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout topLayout;
    public RImageView topicIcon;
    public TextView topicNameView;
    public TextView topicContentView;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Assigned in loadCachedData, which must run before any successful network response, because
     * renderEntity writes the first page through it.
     */
    public CacheManager cacheManager;
    /**
     * Built in initViews as "topic_cache_key" plus tabId, so each tab keeps its own cached first
     * page.
     */
    public String cacheKey = null;
    public ColumnTopicAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public CommonBehavior behavior;
    /**
     * Next page to request. It starts at 1 and is incremented by renderEntity after each rendered
     * response, so page == 1 means the response being handled replaces the list.
     */
    public int page = 1;
    /**
     * "0" is sent with the first page. Each normal success replaces it with the server's cursors
     * value for the following request.
     */
    public String cursor = "0";
    /**
     * Set while a request is in flight and cleared in onAfter. The pre-loader reads it so it does
     * not start a second page load.
     */
    public boolean loading = false;
    public boolean hasMore = true;
    /**
     * Holds the most recent call so that resetState can cancel it before a reload.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    /**
     * Must run after the root view exists and before loadCachedData, since it sets cacheKey and
     * creates the adapter and layout manager used later. Inside a channel, pull-to-refresh is
     * enabled once here according to ChannelFragment. Outside one, the scroll listener in
     * initListeners keeps toggling it.
     */
    private void initViews() {
        swipeRefreshLayout = getRootView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = getRootView().findViewById(R.id.recyclerview_topic);
        topLayout = getRootView().findViewById(R.id.ll_topic_top);
        topicIcon = getRootView().findViewById(R.id.smv_topic);
        topicNameView = getRootView().findViewById(R.id.tv_topic_name);
        topicContentView = getRootView().findViewById(R.id.tv_topic_content);
        coordinatorLayout = getRootView().findViewById(R.id.nested_coordinatorlayout);
        initHeader();
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(context);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        behavior = CommonBehavior.from(topLayout)
                .setGravity(Gravity.BOTTOM).setInChannel(isInChannel).setThreshold(100).setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshDisabled(this));
        }
    }

    /**
     * Packs the constructor values into the fragment arguments. In this class only is_in_channel
     * is read back, in getLayoutId.
     */
    public static HomeTopicFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity
            channelAuthEntity) {
        final HomeTopicFragment fragment = new HomeTopicFragment();
        final Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty hook, called from initViews before the adapter is created.
     */
    public void initHeader() {
    }

    private void initListeners() {
        // Posting defers the spinner until the refresh layout is attached and laid out, so the
        // initial load shows as refreshing.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is enabled only when the list cannot scroll
                // further up, so a downward drag in mid-list scrolls rather than refreshes.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(!HomeTopicFragment.this.recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The loader consults hasMoreData and isLoading, which mirror hasMore and loading, before
        // calling getMoreData. The pre-load offset is 4.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void getMoreData() {
                loading = true;
                // Footer state 1103 is shown while the next page loads. onSuc later replaces it
                // with 1104 or 1105 depending on whether module data came back.
                adapter.setFooterState(1103);
                loadData();
            }
        }));
    }

    /**
     * Applies one response to the list. On page 1 it configures the topic header, optionally
     * caches the entity and replaces the adapter data; later pages are appended. The page counter
     * advances either way. For example, the first response renders with page 1 and leaves page at
     * 2, so the next pre-load requests page 2 and appends. A null entity only shows the empty
     * view.
     */
    private void renderEntity(ModuleDataEntity.DataEntity entity, boolean needCache) {
        if (null != entity) {
            if (page == 1) {
                if (entity.getExt() != null) {
                    final ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = entity.getExt().getTopic();
                    if (topic != null) {
                        // show_entrance equal to 1 shows the header and adds 70dp of top padding
                        // so the first items start below it. Any other value hides the header and
                        // removes the padding.
                        if (topic.getShow_entrance() == 1) {
                            topLayout.setVisibility(View.VISIBLE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 70f),
                                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 0f),
                                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        }
                        ImageLoader.INSTANCE.loadImage(topicIcon, topic.getIcon(),
                                ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                                        .error(R.color.color_f2f2f2).build());
                        topicNameView.setText(topic.getName());
                        topicContentView.setText(topic.getJoin_img_numStr());
                        // The listener captures this response's topic and passes its id, as a
                        // string, as the tag_id extra.
                        topLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                intent.putExtra("tag_id", topic.getId() + "");
                                startActivity(intent);
                            }
                        });
                    }
                }
                // The network path passes true and the cache path passes false, so rendering
                // cached data does not write it back.
                if (needCache) {
                    cacheManager.put(cacheKey, entity);
                }
                adapter.setData(entity);

            } else {
                adapter.addData(entity);
            }
            page++;
        } else {
            loadingView.showEmpty(false);
        }
    }


    /**
     * Returns paging to the first page with cursor "0" and cancels the previous call. hasMore and
     * loading are left as they are until the next response sets them.
     */
    private void resetState() {
        page = 1;
        cursor = "0";

        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Only the first span's first visible position is checked. For example, if it is 40, the list
     * jumps to 11 and then to 0; if it is 5, it goes straight to 0.
     */
    private void scrollToTop() {
        if (recyclerView != null) {
            int[] result = new int[2];
            result = layoutManager.findFirstVisibleItemPositions(result);
            if (result[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void clearCache() {
        if (cacheManager != null) {
            // Removes only this tab's cached first page.
            cacheManager.remove(cacheKey);
        }
    }

    @Override
    public void setModule(Module module) {

    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 before initViews has bound the views; otherwise it returns the last measured
        // height, which is also 0 before measurement.
        if (swipeRefreshLayout == null) {
            return 0;
        }
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageName() {
        return pageName;
    }


    // 加载数据
    public void loadData() {
        loading = true;
        String nowCity = AppPreferences.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, nowCity,
                RequestParamsHelper.INSTANCE.getParams());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Clearing loading here lets the pre-loader trigger the next page.
                    loading = false;
                    onLoadFinished();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorType) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingView.showFailed(false, errorType);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            loadData();
                        }
                    });

                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int errorCode) {
                // 接口返回不正常时
                try {
                    if (1211 == errorCode) {
                        loadingView.showEmptyMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        if (HomeTopicFragment.this.page == 1) {
                            loadingView.showFailed(false, entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadData();
                                }
                            });
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // 获取数据成功
                try {
                    loadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (entity.getData() != null) {
                        //设置数据
                        if (HomeTopicFragment.this.page == 1) {
                            onFirstPageData(entity.getData());
                        }
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // A first page with a topic but no module data shows the empty view and
                        // returns before rendering. The header is then not configured and page and
                        // cursor stay unchanged. A first page without a topic falls through and
                        // renders.
                        if (HomeTopicFragment.this.page == 1 && !entity.getData().hasModuleData()) {
                            if (entity.getData().getExt() != null && entity.getData().getExt().getTopic() != null) {
                                // Inside a channel, the empty view is shown only when
                                // ChannelFragment does not disable refresh for this fragment.
                                if (isInChannel) {
                                    if (!ChannelFragment.isRefreshDisabled(HomeTopicFragment.this)) {
                                        loadingView.showEmpty(false);
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                        }
                        //请求正常的情况下，设置cursor
                        HomeTopicFragment.this.cursor = entity.getData().getCursors();
                        renderEntity(entity.getData(), true);
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

        });
    }


    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();

            if (behavior != null) {
                behavior.show();
            }
            if (swipeRefreshLayout != null) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetState();
                            loadData();
                        }
                    }, 500);

                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    // 加载缓存数据
    public final void loadCachedData() {
        cacheManager = CacheManager.get(context);
        Object cache;
        cache = cacheManager.getAsObject(cacheKey);
        // A cached object of the HomeTopicEntity type clears the whole cache, not just this key,
        // before the cast below reads the key again.
        if (cache instanceof HomeTopicEntity.DataEntity) {
            cacheManager.clear();
        }
        ModuleDataEntity.DataEntity entity = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
        if (entity == null || entity.getFeed() == null || entity.getFeed().size() == 0) {
            loadData();
        } else {
            // renderEntity advances page to 2, so it is set back to 1 afterwards. The following
            // loadData then fetches page 1 again, and the fresh result replaces the cached items
            // and the cache.
            page = 1;
            renderEntity(entity, false);
            page = 1;
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            loadData();

        }
    }

    /**
     * @see com.qianfanyun.base.base.fragment.BaseColumnFragment
     */
    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // isInChannel is filled from the arguments here and defaults to false. initViews, the
        // scroll listener and both event handlers read it.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void init() {
        loadingView.showLoading(false);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initViews();
        initListeners();
        loadCachedData();
    }

    /**
     * After login the spinner is shown and the list reloads from page 1 through onRefresh.
     */
    public void onEvent(LoginEvent loginEvent) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init, so events stop reaching this fragment once its
        // views are gone.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Acts only inside a channel with channel auth present, and only when the event tag equals the
     * channel's tag. It then reloads from page 1 at the top of the list without turning on the
     * spinner.
     */
    public void onEvent(TagEvent event) {
        if (isInChannel && channelAuth != null) {
            if (event.getTag().equals(channelAuth.getTag())) {
                resetState();
                scrollToTop();
                loadData();
            }
        }
    }

    /**
     * Entry point for the swipe gesture, also used by the login handler: reset paging, then load
     * page 1.
     */
    @Override
    public void onRefresh() {
        resetState();
        loadData();
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                int[] result = new int[2];
                result = layoutManager.findFirstVisibleItemPositions(result);
                if (result[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                if (swipeRefreshLayout != null) {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(true);
                                resetState();
                                loadData();
                            }
                        }, 500);

                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
