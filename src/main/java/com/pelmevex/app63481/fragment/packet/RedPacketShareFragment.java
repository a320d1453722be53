/*
 * Shows a paged list of red packet share records with pull-to-refresh, switching between two
 * record types. init builds the views and listeners, registers on the app bus and starts the first
 * load. loadRecords fetches the current type and page and hands the result to the adapter: page 1
 * replaces the list, later pages append to it. The scroll listener, the refresh listener, the
 * handler messages and the login event all share page, type, requesting and hasMore, and each sets
 * page before calling loadRecords. The bus registration in init is undone in onDestroy.
 */
package com.pelmevex.app63481.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.apiservice.PackageService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import network.ApiClient;

import callback.ApiCallback;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based page sent with each request. Every path that wants fresh data sets it to 1 first,
     * which makes onSuc call setData instead of addData.
     */
    public int page = 1;
    /**
     * Set to false when a request starts and to true in that request's onAfter. The scroll
     * listener loads the next page only while this is true. It starts false, so no paging happens
     * before the first response.
     */
    public boolean requesting;
    /**
     * Recomputed in onSuc from the size of the last page received, and read by the scroll listener
     * before it advances page.
     */
    public boolean hasMore = false;
    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Record type sent with every request. Handler message 1 flips it between 1 and 2.
     */
    public int type = 1;

    private void initViews() {
        // The adapter receives this fragment's handler, whose messages are handled below.
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_red_light);
    }

    /**
     * Message 1103 reloads the current page without changing page. Message 1 flips type and
     * restarts at page 1. For example, type 2 becomes 1, page becomes 1, and onSuc then replaces
     * the whole list through setData.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //下一页
                case 1103:
                    loadRecords();
                    break;
                //切换
                case 1:
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    page = 1;
                    loadRecords();
                    break;

            }
        }
    };

    /**
     * Arguments are an empty bundle; nothing is read back from them.
     */
    public static RedPacketShareFragment newInstance() {
        Bundle bundle = new Bundle();
        RedPacketShareFragment myRedPacketFragment = new RedPacketShareFragment();
        myRedPacketFragment.setArguments(bundle);
        return myRedPacketFragment;
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the response replaces the list rather than
                // appending to it.
                page = 1;
                loadRecords();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both values are updated in onScrolled and read when scrolling settles: the last
            // visible adapter position and the last vertical delta.
            int lastVisiblePosition;
            int dy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only if every condition holds. Scrolling has stopped, and
                // the last visible item is the adapter's last item (position 9 with 10 items). The
                // previous request has finished, the last page was full enough, and the last
                // scroll moved downward.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && requesting && hasMore && dy > 0) {
                    // Footer state is set and page advanced before loading, so the request asks
                    // for the next page.
                    adapter.setFooterState(1103);
                    page = page + 1;
                    loadRecords();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void resetAndLoad() {
        page = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        loadRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        // Views must exist before listeners are attached to them, and the bus is registered before
        // the first load.
        initViews();
        initListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        MyApplication.getBus().register(this);
        loadRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * A login event from the app bus reloads from page 1 with the loading view shown.
     */
    public void onEvent(LoginEvent event) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        loadRecords();
    }


    /**
     * 红包分享记录
     */
    private void loadRecords() {
        requesting = false;
        // The request carries the current type and page.
        ApiClient.getInstance().create(PackageService.class).getRedPacketRecord(type, page).enqueue(new ApiCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onAfter() {
                requesting = true;
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int throwStatus) {
                // Any running refresh spinner is stopped first. If a loading view exists it shows
                // the failure, with a retry that repeats the same type and page; otherwise the
                // footer switches to state 1106.
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mLoadingView != null) {
                    mLoadingView.showFailed(throwStatus);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecords();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> redPacketShareEntity, int ret) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mLoadingView != null) {
                    // Shows the ret code taken from the response body itself.
                    mLoadingView.showFailed(redPacketShareEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecords();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> redPacketShareEntity) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // Page 1 passes type and the whole data object so the adapter can rebuild. Later
                // pages append only the list, and append nothing when data is null.
                if (page == 1) {
                    adapter.setData(type, redPacketShareEntity.getData());
                } else if (redPacketShareEntity.getData() != null) {
                    adapter.addData(redPacketShareEntity.getData().getList());
                }

                // More than 5 items counts as more to come. For example, 6 items gives footer 1104
                // and hasMore true, while 5, an empty list or null data gives 1105 and false.
                if (redPacketShareEntity.getData() != null && redPacketShareEntity.getData().getList() != null && redPacketShareEntity.getData().getList().size() > 5) {
                    adapter.setFooterState(1104);
                    hasMore = true;//还有更多
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;//没有更多
                }
            }
        });
    }

}
