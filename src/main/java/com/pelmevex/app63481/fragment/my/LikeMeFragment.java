/*
 * Shows a paged list of like entries with pull-to-refresh and scroll-triggered loading of the next
 * page. init sets up the list and adapter and issues the first request. After that, the refresh
 * listener, the scroll listener, the failed-screen retry and the handler all go through loadData.
 * The loading flag is raised when a request starts and lowered in onAfter, and the scroll trigger
 * checks it, so stopping at the bottom while a page is still in flight starts no second request.
 * Non-empty pages are appended and advance page; a refresh restarts from page 1.
 */
package com.pelmevex.app63481.fragment.my;

import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.adapter.MyLikeAdapter;
import com.pelmevex.app63481.api.ApiRequest;
import com.pelmevex.app63481.base.LazyLoadFragment;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.my.MyLikeEntity;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LikeMeFragment extends LazyLoadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MyLikeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Filled in place and followed by notifyDataSetChanged; it is never reassigned after init.
     */
    private List<MyLikeEntity.MyLikeData> likeList;
    private boolean hasMore = true;
    private ApiRequest<MyLikeEntity> dataLoader;
    private LikeMeHandler handler = new LikeMeHandler(this);
    /**
     * Starts at 1 and rises by one after each non-empty page. A refresh sets it back to 1, so that
     * refresh fetches page 1 again.
     */
    private int page = 1;
    private boolean refreshing = false; //是否是下拉刷新
    /**
     * True from the start of loadData until onAfter; read only by the scroll trigger.
     */
    private boolean loading = false;

    /**
     * Does nothing; the first request is made in init.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like_me;
    }

    @Override
    public void init() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        likeList = new ArrayList<>();
        // The handler lets the adapter post what 1103 to ask for a reload.
        adapter = new MyLikeAdapter(context, likeList, handler);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        setupListeners();
        loadData();
        if (statusView != null) {
            statusView.showLoading(false);
        }
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requires the scroll to settle with the last adapter item visible; with 8 items,
                // last visible position 7 satisfies 7 + 1 == 8.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // The !loading check keeps a second settle at the bottom from starting a
                    // second request while a page is still loading.
                    if (hasMore && !loading) {
                        adapter.setFooterState(1103); //加载中
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Updated on each scroll so the idle check above has the latest value.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadData() {
        // Raised before the request is built; only onAfter lowers it.
        loading = true;
        if (dataLoader == null) {
            dataLoader = new ApiRequest<>();
        }
        // Passes 0 as the first argument; the sibling fragments pass 1 and 2 to the same request.
        dataLoader.requestLikeList(0, page, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleResult((MyLikeEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clearing the flag here reopens the scroll trigger. The spinner is stopped only
                // when it is showing and the view is still bound.
                loading = false;
                if(swipeRefreshLayout!=null&& swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A failure either covers the screen with a retry view that reloads the current
                // page or, without a status view, only marks the footer as failed.
                if (statusView != null) {
                    statusView.showFailed(false);
                    statusView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else
                    adapter.setFooterState(1106); //加载失败

            }

            public void handleResult(MyLikeEntity result) {
                // Only ret codes 0 and 1 lead to any action below.
                super.onResponse(result);
                switch (result.getRet()) {
                    case 0:
                        if (statusView != null && statusView.isShown()) {
                            statusView.dismissLoadingView();
                        }
                        // A null or empty page sets the footer to 1105 and leaves page unchanged,
                        // so a later load asks for the same page again.
                        if (null != result.getData() && result.getData().size() > 0) {
                            // Old rows are dropped only once a refresh brings back rows, so an
                            // empty refresh keeps what was shown.
                            if (refreshing) {
                                likeList.clear();
                                refreshing = false;
                            }
                            likeList.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                            page++;
                            adapter.setFooterState(1104); //加载完成
                        } else {
                            adapter.setFooterState(1105); //没有更多
                            // The empty screen is used only when the adapter reports a single item
                            // of view type 1203, and only if a status view exists.
                            if (statusView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                                statusView.showEmpty(R.mipmap.draft_empty, "空空如也～", false);
                            }
                        }
                        break;
                    case 1:
                        if (statusView != null) {
                            statusView.showFailed(false);
                            statusView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                        } else
                        adapter.setFooterState(1106);
                        // Outside the unbraced else, so the server's message is toasted in both
                        // branches.
                        Toast.makeText(context, result.getText(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the adapter from the list when the fragment is destroyed.
        recyclerView.setAdapter(null);
    }

    /**
     * Built during field initialisation, so it runs on the looper of the thread that constructs
     * the fragment. Message 1103 triggers loadData on the enclosing fragment.
     */
    public class LikeMeHandler extends Handler {
        private WeakReference<LikeMeFragment> fragmentRef;

        LikeMeHandler(LikeMeFragment chatF) {
            fragmentRef = new WeakReference<>(chatF);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == fragmentRef) {
                return;
            }
            switch (msg.what) {
                case 1103: //适配器请求重新加载
                    loadData();
                    break;
            }

        }
    }
}
