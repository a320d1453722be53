/*
 * Shows a paged, pull-to-refresh list of like entries for the user whose id arrives as the "uid"
 * extra. loadData asks ApiRequest for the current page, and its callback appends the results,
 * advances page and sets the adapter's footer state. A swipe refresh resets page to 1 and flags
 * isRefreshing, so the next non-empty result replaces the list instead of extending it. Scrolling
 * to the last row, or a 1103 message sent to the StrangerHandler given to the adapter, requests
 * the next page. isLoading stops two requests for the same page from overlapping.
 */
package com.pelmevex.app63481.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ApiRequest;
import com.pelmevex.app63481.activity.My.adapter.MyLikeAdapter;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.entity.my.MyLikeEntity;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyLikeStrangerActiivty extends BaseActivity {

    /**
     * Created on the first loadData call and reused for later pages.
     */
    private ApiRequest<MyLikeEntity> likeApi;
    private List<MyLikeEntity.MyLikeData> dataList;
    private MyLikeAdapter strangerAdapter;

    private LinearLayoutManager layoutManager;
    private boolean hasMore = true;
    private StrangerHandler handler = new StrangerHandler(this);
    /**
     * Next page to request, starting at 1; raised by one after each non-empty result and reset to
     * 1 by a refresh.
     */
    private int page = 1;
    private int uid = 0;
    /**
     * Set by a swipe refresh; the next non-empty result clears dataList before appending, then
     * resets this flag.
     */
    private boolean isRefreshing = false;
    /**
     * True while a page request is in flight, so load-more does not request the same page twice.
     */
    private boolean isLoading = false;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout finishLayout;

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like_stranger);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        finishLayout = findViewById(R.id.rl_finish);
        if (getIntent() != null) {
            uid = getIntent().getIntExtra("uid", 0);
        }
        // A missing intent or extra leaves uid at 0, which shows a toast and finishes the
        // activity.
        if (uid == 0) {
            Toast.makeText(context, "uid不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        dataList = new ArrayList<>();
        // dataList is shared with the adapter, so the later addAll and clear calls are what it
        // displays after notifyDataSetChanged; the handler lets the adapter send messages back to
        // this screen.
        strangerAdapter = new MyLikeAdapter(this, dataList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(strangerAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Attaches the refresh, scroll and close listeners; the first page then loads while the
        // base class's loading view, if any, shows progress.
        clearCurrentActivity();
        loadData();
        if (loadingView != null) {
            loadingView.showLoading();
        }

    }

    private void clearCurrentActivity() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing waits for the response, so the old rows stay visible until a non-empty
                // page arrives.
                isRefreshing = true;
                page = 1;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when scrolling stops; with 21 adapter items, the check passes once
                // position 20 is the last visible one and no load is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if ((lastVisibleItem + 1 == strangerAdapter.getItemCount()) && hasMore && !isLoading) {
                        strangerAdapter.setLoadingState(1103);
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible position on each scroll step for the idle check above.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadData() {
        if (likeApi == null) {
            likeApi = new ApiRequest<>();
        }
        // Raised before the request and cleared in onAfter, so the scroll check and the handler
        // skip loading while a request is pending.
        isLoading = true;
        likeApi.requestLikeData(uid, page, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleEntity((MyLikeEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                isLoading = false;
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // With a loading view, a failure shows its failed state, and a tap retries the
                // same page; without one, the adapter footer takes state 1106.
                if (loadingView != null) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                } else {
                    strangerAdapter.setLoadingState(1106);
                }
            }

            // onResponse casts each response to MyLikeEntity and delegates here; ret 0 and 1 are
            // handled, and any other ret changes nothing.
            public void handleEntity(MyLikeEntity entity) {
                super.onResponse(entity);
                switch (entity.getRet()) {
                    case 0: //请求成功
                        if (loadingView != null && loadingView.isShown()) {
                            loadingView.dismissLoadingView();
                        }
                        // A non-empty page, for example 10 rows for page 1, is appended, page
                        // becomes 2 and the footer moves to state 1104; an empty page leaves page
                        // unchanged and sets state 1105.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            if (isRefreshing) {
                                dataList.clear();
                                isRefreshing = false;
                            }
                            dataList.addAll(entity.getData());
                            strangerAdapter.notifyDataSetChanged();
                            page++;
                            strangerAdapter.setLoadingState(1104);
                        } else {
                            strangerAdapter.setLoadingState(1105);
                            // When the adapter reports a single item whose view type is 1203, the
                            // loading view switches to an empty state with a prompt.
                            if (strangerAdapter.getItemCount() == 1&&strangerAdapter.getItemViewType(0)== 1203){
                                loadingView.showEmpty(R.mipmap.draft_empty,"成为第一次喜欢TA的人吧～",true);
                            }
                        }
                        break;
                    case 1: //请求失败
                        if (loadingView != null) {
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadData();
                                }
                            });
                        } else {
                            strangerAdapter.setLoadingState(1106);
                        }
                        Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Message 1103 starts a page load unless one is already in flight; other message codes are
     * ignored.
     */
    public class StrangerHandler extends Handler {
        private WeakReference<MyLikeStrangerActiivty> activityRef;

        StrangerHandler(MyLikeStrangerActiivty activity) {
            activityRef = new WeakReference<MyLikeStrangerActiivty>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null) {
                switch (msg.what) {
                    case 1103: //加载更多
                        if (!isLoading) {
                            loadData();
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets the RecyclerView release its bound rows as the activity ends.
        recyclerView.setAdapter(null);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
