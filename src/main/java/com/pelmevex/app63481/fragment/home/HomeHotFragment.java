/*
 * Shows a paged list of home entries in a RecyclerView, with pull-to-refresh reloading page 1 and
 * scrolling to the bottom requesting the next page. The shared fields pageNumber and isLoading
 * decide which page is asked for and whether another request may start. Each response goes through
 * handleEntity, which clears the adapter on page 1, appends the new items and sets the footer
 * state. A page shorter than 5 items leaves isLoading true, which stops further paging until a
 * page 1 response resets it.
 */
package com.pelmevex.app63481.fragment.home;

import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ApiRequest;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseFragment;
import com.pelmevex.app63481.entity.home.HomeHotEntity;
import com.pelmevex.app63481.fragment.adapter.HomeHotAdapter;
import com.pelmevex.app63481.util.LogUtil;
import okhttp3.Request;

import java.util.List;

public class HomeHotFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeHotAdapter hotAdapter;
    private LinearLayoutManager layoutManager;

    private List<HomeHotEntity.DataEntity> dataList;
    private ApiRequest<HomeHotEntity> hotRequest;

    /**
     * Blocks scroll-triggered loads while a page is in flight. It stays true after a short page
     * and becomes false after a full page or a failed later page.
     */
    private boolean isLoading;
    /**
     * 1-based page index. Refresh resets it to 1, and the scroll listener increments it before
     * each request.
     */
    private int pageNumber = 1;
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homehot;
    }

    @Override
    protected void initData() {
        // Must run first: initViews creates hotRequest and hotAdapter, which loadData and its
        // callback use.
        initViews();
        loadData(pageNumber);
    }

    private void initViews() {
        hotRequest = new ApiRequest<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isLoading is left as is here; the page 1 response sets it from the page size.
                pageNumber = 1;
                loadData(pageNumber);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so that onScrollStateChanged can compare it with the item
            // count once scrolling stops. For example, last visible 9 with 10 items triggers a
            // load.
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ( lastVisiblePosition + 1 == hotAdapter.getItemCount())) {
                    // Prevents a second request for the same bottom position while one is pending
                    // or after the last page.
                    if (!isLoading) {
                        isLoading = true;
                        pageNumber++;
                        loadData(pageNumber);
                        LogUtil.log("onScrollStateChanged==\u300b", "\u5230\u5e95\u5566");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        hotAdapter = new HomeHotAdapter(getActivity(), dataList, handler);
        recyclerView.setAdapter(hotAdapter);
    }

    /**
     * 请求数据
     */
    private void loadData(final int page) {
        hotRequest.requestHomeHot(page, new ResponseCallback() {

            @Override
            public void onResponse(Object response) {
                HomeHotEntity entity = (HomeHotEntity) response;
                handleEntity(entity);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // unbind sets this field to null, so the callback may arrive after the view is
                // gone.
                if (null != swiperefreshlayout && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A failed first page replaces the screen with the failed view, and tapping it
                // retries the current pageNumber.
                if(page == 1){
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(pageNumber);
                        }
                    });
                } else {
                    // Step back so the next scroll to the bottom requests this page again.
                    pageNumber = page - 1;
                    isLoading = false;
                }

            }

            public void handleEntity(HomeHotEntity entity) {
                // Passes the entity to the base callback before applying it.
                super.onResponse(entity);
                try {
                    loadingView.dismissLoadingView();
                    // Only ret 0 is treated as success; any other value shows the server text and
                    // the failed view.
                    if (entity.getRet() == 0) {
                        int ListSize = entity.getData().size();
                        if (page == 1) {
                            // Clearing on page 1 makes a refresh replace the list instead of
                            // appending to it.
                            hotAdapter.clear();
                            if(ListSize==0){
                                loadingView.showEmpty();
                            }
                        }
                        // Appends at the current end, so later pages follow earlier ones.
                        hotAdapter.addData(entity.getData(), hotAdapter.getItemCount());
                        updateLoadState(entity.getData().size());

                        // Fewer than 5 items marks the last page. For example, 3 items sets
                        // isLoading to true, so scrolling to the bottom requests nothing more.
                        if (ListSize < 5) {
                            isLoading = true;
                        } else {
                            isLoading = false;
                        }

                    } else {
                        Toast.makeText(context, entity.getText(), Toast.LENGTH_LONG).show();
                        // Footer state 3 is used for a non-zero ret.
                        hotAdapter.setFooterState(3);
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(pageNumber);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置加载状态
     */
    private void updateLoadState(int state) {
        // 5 or more items gives footer state 1, and 0 to 4 gives state 2. For example, 5 gives 1
        // and 4 gives 2. A negative size leaves the footer unchanged.
        if (state >= 5) {
            hotAdapter.setFooterState(1);
        } else if (state >= 0 && state < 5) {
            hotAdapter.setFooterState(2);
        }
    }


}
