/*
 * Runs a paged list of activity modules for a home or channel tab. onLazyLoad registers for bus
 * events, builds the RecyclerView with a VirtualLayoutManager and HomeActivityAdapterNew, attaches
 * the refresh, retry and load-more listeners, then checks the cache and requests data. Every load
 * path ends in requestColumnData. Its callback updates the footer, hasMore, cursor and page, and
 * its onAfter clears the loading flag. The fields page, cursor, hasMore and loading carry paging
 * state from one call to the next, and resetState rewinds them to the first page before a full
 * reload.
 */
package com.pelmevex.app63481.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.home.HomeActivitysEntity;
import com.pelmevex.app63481.fragment.adapter.HomeActivityAdapterNew;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.util.RequestParamsHelper;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.LogUtils;

import network.ApiClient;

import callback.ApiCallback;

import event.Event;

import retrofit2.Call;

import cache.DataCache;

public class MultiHomeActivityFragment extends BaseColumnFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    public VirtualLayoutManager layoutManager;
    /**
     * Page number sent with the next request. It advances by one only after a successful response
     * is appended, so a failed first page or one with no module data leaves it unchanged.
     */
    public int page = 1;
    /**
     * Starts true so the load-more listener, which reads this through isLoading, stays idle until
     * the first request's onAfter sets it to false.
     */
    public boolean loading = true;
    /**
     * Cursor sent with the next request. Each successful response replaces it with the response's
     * cursors value, and resetState puts it back to "0".
     */
    public String cursor="0";


        /**
         * Backs hasMoreData for the load-more listener. It turns false when a response has null or
         * empty top, head and feed lists.
         */
        public boolean hasMore = true;
    public HomeActivityAdapterNew adapter;
    public DataCache dataCache;
    public String cacheKey;
    /**
     * Holds only the latest call, because each requestColumnData overwrites it, so resetState can
     * cancel only the most recent request.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    public static final int FIRST_PAGE = 1;

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public void setModule(Module module) {

    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void refreshData() {
        scrollToTop();

        // While a refresh is already showing, nothing new is scheduled, so repeated calls during a
        // refresh do not queue extra reloads from page 1.
        if (!swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetState();
                    requestColumnData(tabId, channelId, "", page,cursor);
                }
            }, 1000); // 延时1秒

        }
    }

    @Override
    public int getContentHeight() {
        // Returns 0 while the views are not bound or after unbind has set the field to null.
        return swiperefreshlayout == null ? 0 : swiperefreshlayout.getMeasuredHeight();
    }

    @Override
    public void onDestroy() {
        // Registration happens in onLazyLoad behind an isRegistered check, so the fragment
        // is registered at most once.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeactivity;
    }

    @Override
    public void init() {
        super.init();
        LogUtils.e("MultiHomeActivityFragment", "init");
    }

    public void onEvent(Event event) { // 订阅活动tab列表事件
        // Reloads only when the fragment is inside a channel and the event's tag matches its
        // channel auth tag. All other events are ignored.
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetState(); // 重置状态
            scrollToTop(); // 滚动到顶部
            requestColumnData(tabId, channelId, "", page,cursor);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // When the list is far down, jumping to item 20 first keeps the smooth scroll to about
            // 20 items instead of the whole list.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            if (!swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetState();
                        requestColumnData(tabId, channelId, "", page,cursor);
                    }
                }, 1000); // 延时1秒
            }
        }
    }

    @Override
    public void releaseData() {
        // Drops this tab's cache entry. Nothing is released if onLazyLoad has not yet created
        // dataCache.
        if (dataCache != null) dataCache.release(cacheKey);
    }

    @Override
    public void onLazyLoad() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        LogUtils.e("MultiHomeActivityFragment", "onLazyLoad");

        mLoadingView.showLoading(false);

        dataCache = DataCache.getInstance(mContext);
        // The order matters: dataCache must exist before loadCachedOrRequest, and initViews
        // creates the layout manager and adapter that the listeners and the response callback use.
        initViews();
        initListeners();
        loadCachedOrRequest();
    }

    private void initListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh rewinds to page 1 and cancels the pending request before
                // reloading, so the response clears the list instead of appending to it.
                resetState();
                requestColumnData(tabId, channelId, "", page,cursor);
            }

        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                // Retry keeps the current page and cursor instead of resetting them, so a failed
                // first page is requested again as that same page.
                requestColumnData(tabId, channelId, "", page,cursor);
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                requestColumnData(tabId, channelId, "", page,cursor);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh is enabled only while item 0 is fully
                    // visible, so a downward drag in the middle of the list scrolls instead of
                    // refreshing.
                    swiperefreshlayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public void getMoreData() {
                // Sets loading before the request as well as inside it, so the listener cannot
                // fire again while the footer switches to its loading state.
                loading = true;
                adapter.setFooterState(1103); // 加载中
                requestColumnData(tabId, channelId, "", page,cursor);

            }
        }));
    }

    private void initViews() {
        if (getArguments() != null) {
            // A bundle without "page" gives 0, not FIRST_PAGE, so the first response skips the
            // first-page branch and is appended without clearing. newInstance always writes this
            // key.
            page = getArguments().getInt("page", 0);
            cursor = getArguments().getString("last_time","0");
        }
        // One cache entry per tab: for example, tabId 12 gives "homeActivity12", so tabs do not
        // share cached data.
        cacheKey = "homeActivity" + tabId;


        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        if (isInChannel) {

            // Inside a channel, pull-to-refresh is disabled when the channel has its own header.
            // The scroll listener does not change this setting in that case.
            swiperefreshlayout.setEnabled(!ChannelFragment.hasChannelHeader(MultiHomeActivityFragment.this));
        }
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeActivityAdapterNew(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        if (recyclerView.getItemAnimator() != null)
            recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setAdapter(adapter);
    }

    public final void loadCachedOrRequest() {
        Object cache = dataCache.get(cacheKey);
        // The cast below expects ModuleDataEntity.DataEntity, so the whole cache is cleared when a
        // HomeActivitysEntity is stored under this key.
        if (cache instanceof HomeActivitysEntity) {
            dataCache.clear();
        }
        ModuleDataEntity.DataEntity homeActivitysEntity = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);
        // With a non-empty cached feed, the loading view is hidden and the refresh spinner shown
        // while page 1 is requested again. showCachedState only hides the loading view, and the
        // list is filled by the response. Without such a feed, the request uses the page and
        // cursor taken from the arguments.
        if (homeActivitysEntity != null && homeActivitysEntity.getFeed() != null && homeActivitysEntity.getFeed().size() > 0) {
            showCachedState(homeActivitysEntity, true);
            swiperefreshlayout.setRefreshing(true);
            resetState();
            requestColumnData(tabId, channelId, "", page,cursor);
        } else {
            requestColumnData(tabId, channelId, "", page,cursor);
        }
    }

    private void showCachedState(ModuleDataEntity.DataEntity homeActivitysEntity, boolean fromCache) {
        if (mLoadingView.isShowing()) {
            mLoadingView.dismissLoadingView();
        }


    }

    public final void requestColumnData(int columnId, int moduleId, String queryLabel, final int currentPage,final  String cursor) {
        // Every load path passes through here, so loading is set for refreshes and retries as well
        // as load-more.
        loading = true;
        request = ApiClient.getInstance().getService(HomeService.class)
                .getColumData(columnId, moduleId, currentPage, cursor, queryLabel, RequestParamsHelper.INSTANCE.getParams()); // 请求第page页

        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                try {
                    mLoadingView.showFailed(false, errorType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                try {
                    mLoadingView.dismissLoadingView();
                    // More data is assumed whenever any of top, head or feed has items. For
                    // example, a page with only top items sets hasMore true even though its feed
                    // is empty.
                    if ((result.getData().getTop() != null && result.getData().getTop().size() > 0)
                            || (result.getData().getHead() != null && result.getData().getHead().size() > 0)
                            || (result.getData().getFeed() != null && result.getData().getFeed().size() > 0)) {
                        adapter.setFooterState(1104); // 可加载更多
                        hasMore = true;
                    } else {
                        adapter.setFooterState(1105); // 没有更多
                        hasMore = false;
                    }
                    // Stored on the fragment field, not the cursor parameter, so the next call
                    // picks it up.
                    MultiHomeActivityFragment.this.cursor = result.getData().getCursors();
                    int currentSize = result.getData().getFeed() == null ? 0 : result.getData().getFeed().size();
                    // The check uses the page field, not currentPage. Callers always pass the
                    // field, so the two match.
                    if (page == FIRST_PAGE) {
                        onFirstPageData(result.getData());
                        // Without module data, the loading view becomes empty or is dismissed when
                        // a channel header is present. The early return then skips addData and the
                        // page increment.
                        if (result.getData().hasModuleData()) {
                            adapter.cleanData();
                            // A first page can keep hasMore true, through top or head items, and
                            // still show the empty view, because only the feed count is checked
                            // here.
                            if (currentSize == 0) {
                                // 没有活动时显示空页面
                                mLoadingView.showEmptyWithIcon(R.mipmap.icon_empty, "这两天没有活动安排哦，敬请期待~");
                            }
                            // Only first-page data with module content is cached, so later pages
                            // never overwrite the entry.
                            dataCache.put(cacheKey, result.getData());
                        } else {

                            // 没有模块数据
                            if (isInChannel) {
                                if (ChannelFragment.hasChannelHeader(MultiHomeActivityFragment.this)) {
                                    mLoadingView.dismissLoadingView();
                                } else {
                                    mLoadingView.showEmpty(false);
                                }
                            } else {
                                mLoadingView.showEmpty(false);
                            }

                            return;
                        }
                    }

                    // Worked case: a first page with 10 feed items sets footer 1104 and hasMore
                    // true, clears the list, caches the data, appends it, and page becomes 2. The
                    // next load-more then sends page 2 with the new cursor.
                    adapter.addData(result.getData());
                    //页数+1
                    page++;
                } catch (Exception e) {
                    // A null data object throws inside the try and is only printed, leaving page
                    // and the list unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int errorType) {
                try {
                    // Error type 1211 shows the topic error string. Other codes fall back to the
                    // cached state or to the failure view.
                    if (errorType == 1211) {
                        mLoadingView.showErrorMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        Object cache = dataCache.get(cacheKey);
                        if (cache instanceof HomeActivitysEntity) {
                            dataCache.clear();
                        }
                        //缓存实体
                        ModuleDataEntity.DataEntity homeActivitysEntity = (ModuleDataEntity.DataEntity) dataCache.get(cacheKey);
                        // Only page 1 changes the loading view, so a rejected load-more leaves the
                        // current list as it is.
                        if (page == 1) {

                            if (homeActivitysEntity != null) {
                                showCachedState(homeActivitysEntity, false);
                            } else {
                                mLoadingView.showFailed(false, errorType);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Clearing loading lets the load-more listener trigger again. The null check
                    // covers a callback that arrives after unbind has cleared the field.
                    loading = false;
                    MultiHomeActivityFragment.this.onLoadFinished();
                    if (swiperefreshlayout != null)
                        swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static MultiHomeActivityFragment newInstance(int columnId, int moduleId, boolean isInChannel, String queryLabel, final int currentPage, String cursor, ChannelAuthEntity channelAuth) {

        // Only "page" and "last_time" are read back in this class, in initViews. "city" is stored,
        // but every request here sends an empty label.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", columnId);   // 栏目id
        bundle.putInt("channel_id", moduleId);    // 频道id
        bundle.putBoolean("is_in_channel", isInChannel);    // 是否在频道首页
        bundle.putSerializable("channel_auth", channelAuth);
        bundle.putString("city", queryLabel);
        bundle.putInt("page", currentPage);
        bundle.putString("last_time", cursor);
        return newInstanceWithArgs(bundle);
    }

    public static MultiHomeActivityFragment newInstanceWithArgs(Bundle bundle) {
        MultiHomeActivityFragment fragment = new MultiHomeActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetState() {
        //重置状态
        page = FIRST_PAGE;
        cursor = "0";
        if (request != null) request.cancel();
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            // Same jump-then-smooth-scroll as scrollToTopAndRefresh, but without starting a
            // reload.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
