/*
 * Shows the signed-in user's collected classify entries as a paged, pull-to-refresh list and lets
 * the user cancel a collection. init sends guests to LoginActivity; for a signed-in user it
 * registers on the app bus, builds the RecyclerView and loads page 0 through getData. Refresh and
 * load-more both use the shared page cursor: page 0 clears the adapter, later pages append, and
 * the cursor from the server becomes the next page. Cancel requests arrive as ClassifyCollectEvent
 * through onEvent, and a successful cancel updates the adapter at the event's position.
 */
package com.pelmevex.app63481.classify.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.ModuleDivider;
import com.pelmevex.app63481.classify.adapter.ClassifyHomeAdapter;
import com.pelmevex.app63481.classify.entity.MyClassifyResultEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import session.UserSession;
import app.base.core.api.ClassifyService;
import app.base.core.classify.event.ClassifyCollectEvent;
import app.base.core.callback.HttpCallback;
import okhttp3.Request;

public class ClassifyCollectionActivity extends BaseActivity {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ClassifyHomeAdapter homeAdapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Set when a scroll starts load-more and cleared in onAfter, so scrolling does not start a
     * second request while one is running.
     */
    public boolean loadingMore = false;
    /**
     * Sent with each request: 0 asks for the first page, and after each success it takes the
     * cursor returned by the server.
     */
    public int page;// 当前页索引
    public ProgressDialog progressDialog;//加载圈
    /**
     * Created on the first getData call and reused for every page.
     */
    public ClassifyService<ModuleDataEntity> dataLoader;
    public ClassifyService<MyClassifyResultEntity> collectionLoader;


    @Override
    public void initExtras() {
    }


    /**
     * Fetches the page at the current cursor. Refresh and the empty-view tap reset page to 0
     * first; load-more and footer taps leave it unchanged.
     */
    public void getData() {
        if (dataLoader == null)
            dataLoader = new ClassifyService<>();
        dataLoader.getMyCollections(page, new HttpCallback<ModuleDataEntity>() {
            @Override
            public void onSuccess(ModuleDataEntity data) {
                super.onSuccess(data);
                // Stops the pull-to-refresh spinner as soon as data arrives; onAfter also does
                // this.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (data.getRet() == 0) {
                    mLoadingView.dismissLoadingView();
                    // The footer state depends on the feed size. For example, 6 items set 1104,
                    // while 5 or fewer items, or a missing feed, set 1105.
                    if (data.getData() != null && data.getData().getFeed() != null && data.getData().getFeed().size() > 5) {
                        homeAdapter.setFooterState(1104);
                    } else {
                        homeAdapter.setFooterState(1105);
                    }
                    // 如果请求第一页需要清理原来的列表数据
                    if (page == 0) {
                        homeAdapter.clearData();
                        // An empty first page shows the empty view, and tapping it reloads from
                        // page 0.
                        if (data.getData() == null || data.getData().getFeed() == null || data.getData().getFeed().size() == 0) {
                            if (mLoadingView != null) {
                                mLoadingView.showEmpty();
                                mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 0;
                                        mLoadingView.showLoading();
                                        getData();
                                    }

                                });
                            }
                        }
                        homeAdapter.addData(data.getData());
                    } else {
                        homeAdapter.addData(data.getData());
                    }
                    // The cursor moves only when data is present. For example, a response with
                    // cursor 20 makes the next getData call request page 20.
                    if (data.getData() != null)
                        page = data.getData().getCursor();
                } else {
                    // A non-zero ret shows the failed view with that code. Retrying keeps the
                    // current page, so the same page is requested again.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                // Re-enables scroll-triggered load-more once the request has finished.
                loadingMore = false;
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                super.onError(request, e, id);
                // Shows the failed view with the callback's id; retrying shows the loading view
                // and requests the same page again.
                mLoadingView.showFailed(id);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(true);
                        getData();
                    }
                });

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Acts only on events of type 100 with a non-negative position, and the spinner dialog stays
     * up until the cancel request returns.
     */
    public void onEvent(ClassifyCollectEvent event) {
        if (event != null && event.getType() == 100) {
            if (event.getPosition() >= 0) {
                if (progressDialog == null)
                    progressDialog = new ProgressDialog(mContext);
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                if (collectionLoader == null)
                    collectionLoader = new ClassifyService<>();
                collectionLoader.cancelCollection(event.getId(), new HttpCallback<MyClassifyResultEntity>() {
                    @Override
                    public void onSuccess(MyClassifyResultEntity classifyResultEntity) {
                        super.onSuccess(classifyResultEntity);
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // The list changes only when ret is 0; with any other ret or an error, the
                        // dialog closes and the adapter is left as it is.
                        if (classifyResultEntity.getRet() == 0)
                            homeAdapter.replaceItems(event.getPosition());

                    }

                    @Override
                    public void onError(Request request, Exception e, int id) {
                        super.onError(request, e, id);
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Must run after init has found refreshLayout and recyclerView. It wires the adapter, layout
     * manager, divider, footer retry, pull-to-refresh and scroll-triggered load-more.
     */
    public final void setupRecyclerView() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        homeAdapter = new ClassifyHomeAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager, 100);
        recyclerView.setAdapter(homeAdapter);
        // The divider reads homeAdapter.getModules(), so the adapter must be created before this
        // decoration is added.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, homeAdapter.getModules()));
        homeAdapter.setFooterListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int status) {
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped on the last adapter item, the adapter
                // allows more, and no load is running. For example, with 20 items the last visible
                // position must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1 == homeAdapter.getItemCount())
                        && homeAdapter.canLoadMore() && !loadingMore) {
                    loadingMore = true;
                    homeAdapter.setFooterState(1103);
                    getData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_collection);
        // Guests are sent to LoginActivity, and this screen closes without registering on the bus
        // or loading any data.
        if (!UserSession.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            setSlidrCanBack();
            MyApplication.getBus().register(this);
            if (mLoadingView != null)
                mLoadingView.showLoading();
            Toolbar mToolbar = ((Toolbar) findViewById(R.id.tool_bar_base));
            refreshLayout = findViewById(R.id.swiperefreshlayout);
            recyclerView = findViewById(R.id.recyclerView);
            initToolbar(mToolbar, "我的收藏");
            setupRecyclerView();
            getData();
        }
    }
}
