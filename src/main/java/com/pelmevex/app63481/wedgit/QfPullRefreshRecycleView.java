package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged pull-to-refresh list: a SwipeRefreshLayout around a RecyclerView. It keeps the page
 * number, asks its listener for page 1 on a pull and for the next page when the list is scrolled
 * to the end. Either it shows info-flow modules (a BaseQfDelegateAdapter on a
 * VirtualLayoutManager, fed with setData), or plain items (a BaseQuickAdapter bound with
 * bindAdapter, fed with loadData).
 */
public class QfPullRefreshRecycleView extends SwipeRefreshLayout {

    /** Called with the page to load, on a pull (page 1) or at the end of the list. */
    public interface OnRefreshListener {
        void refrishOrLoadMore(int page);
    }

    /** For a bound BaseQuickAdapter: the page to load and the count of items already shown. */
    public interface OnRefreshOrLoadMoreListener {
        void refrishOrLoadMore(int page, int indexOfItem);
    }

    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private OnRefreshListener listener;
    private LoadingView loadingView;
    private String emptyMessage;
    private int mPage = 1;
    private boolean loading;
    private BaseQuickAdapter quickAdapter;
    private OnRefreshOrLoadMoreListener quickListener;
    private boolean loadMoreEnabled;
    private boolean hasMore;
    private int mPageSize = 10;

    public QfPullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            mPage = 1;
            load();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (quickAdapter != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && loadMoreEnabled && hasMore && !loading
                            && !rv.canScrollVertically(1)) {
                        mPage++;
                        load();
                    }
                    return;
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE || adapter == null || loading) {
                    return;
                }
                boolean atEnd = mLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
                if (atEnd && adapter.getFooterState() == BaseQfDelegateAdapter.FooterViewHolder.LOAD_HAS_MORE) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FooterViewHolder.LOADING);
                    load();
                }
            }
        });
    }

    private void load() {
        loading = true;
        if (quickListener != null) {
            quickListener.refrishOrLoadMore(mPage, quickAdapter == null ? 0 : quickAdapter.getItemCount());
        } else if (listener != null) {
            listener.refrishOrLoadMore(mPage);
        }
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        mPage = 1;
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    public QfPullRefreshRecycleView setOnLoadListener(OnRefreshListener listener) {
        return setOnRefreshOrLoadMoreListener(listener);
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
        return this;
    }

    public QfPullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    /** Shows plain items through a BaseQuickAdapter, in a vertical list. */
    public QfPullRefreshRecycleView bindAdapter(BaseQuickAdapter adapter, OnRefreshOrLoadMoreListener listener) {
        this.quickAdapter = adapter;
        this.quickListener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return this;
    }

    public QfPullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** A page of fewer items than this is the last one. */
    public QfPullRefreshRecycleView setmPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    /** Shows one page of a bound BaseQuickAdapter: page 1 replaces the items, later pages append. */
    @SuppressWarnings("unchecked")
    public void loadData(List list) {
        List items = list == null ? new ArrayList<>() : list;
        if (quickAdapter != null) {
            if (mPage == 1) {
                quickAdapter.setNewData(items);
            } else {
                quickAdapter.addData(items);
            }
        }
        hasMore = items.size() >= mPageSize;
        finishRefresh();
    }

    public void finishRefresh() {
        loading = false;
        setRefreshing(false);
    }

    /** Shows a loaded page: page 1 replaces the modules, later pages are appended. */
    public void setData(BaseEntity<ModuleDataEntity.DataEntity> result) {
        finishRefresh();
        if (adapter == null) {
            return;
        }
        ModuleDataEntity.DataEntity data = result == null ? null : result.getData();
        if (data == null) {
            adapter.setFooterState(BaseQfDelegateAdapter.FooterViewHolder.LOAD_NO_MORE);
            return;
        }
        if (mPage == 1) {
            adapter.replaceData(data);
            if (adapter.getItemCount() <= 1 && loadingView != null) {
                if (emptyMessage != null) {
                    loadingView.showEmpty(emptyMessage);
                } else {
                    loadingView.showEmpty();
                }
            }
        } else {
            adapter.addDataEntity(data);
        }
        boolean more = data.getFeed() != null && !data.getFeed().isEmpty();
        adapter.setFooterState(more ? BaseQfDelegateAdapter.FooterViewHolder.LOAD_HAS_MORE
                : BaseQfDelegateAdapter.FooterViewHolder.LOAD_NO_MORE);
        if (more) {
            mPage++;
        }
    }

    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> result) {
        setData(result);
    }

    /** A failed first page shows the loading view's failure; a later page marks the footer. */
    public void setLoadFailed(int code) {
        finishRefresh();
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(code);
        } else if (adapter != null) {
            adapter.setFooterState(BaseQfDelegateAdapter.FooterViewHolder.LOAD_FAILED);
        }
        if (quickAdapter != null && mPage > 1) {
            mPage--;
        }
    }

    public void onLoadFailed(int code) {
        setLoadFailed(code);
    }
}
