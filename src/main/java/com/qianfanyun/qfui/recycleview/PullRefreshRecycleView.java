package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: a RecyclerView under a pull-to-refresh layout. Pulling asks the listener for
 * page 1; scrolling to the end asks for the next page while the last page came back full
 * (mPageSize items). The caller hands each page's items to {@link #setDataList(List)}.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {

    /** Asked for a page: page 1 on refresh, the next page on load-more (indexOfItem = items so far). */
    public interface RefrishAndLoadMoreListener {
        void refrishOrLoadMore(int page, int indexOfItem);
    }

    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private RefrishAndLoadMoreListener listener;
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean loadMoreEnabled = true;
    private boolean hasMore = true;
    private boolean loading;

    public PullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // a vertical list unless the caller sets another manager (the uploads list sets none)
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            mPage = 1;
            request(0);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && loadMoreEnabled && hasMore && !loading && adapter != null
                        && !view.canScrollVertically(1)) {
                    mPage++;
                    request(adapter.getItemCount());
                }
            }
        });
    }

    private void request(int indexOfItem) {
        if (listener == null) {
            setRefreshing(false);
            return;
        }
        loading = true;
        listener.refrishOrLoadMore(mPage, indexOfItem);
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public PullRefreshRecycleView setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        return this;
    }

    public PullRefreshRecycleView setAdapter(BaseQuickAdapter adapter, RefrishAndLoadMoreListener listener) {
        this.listener = listener;
        return setAdapter(adapter);
    }

    public PullRefreshRecycleView setQuickAdapter(BaseQuickAdapter adapter) {
        return setAdapter(adapter);
    }

    public PullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public PullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public PullRefreshRecycleView setmPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int page) {
        mPage = page;
    }

    /** The adapter's items (empty before an adapter is set). */
    @SuppressWarnings("unchecked")
    public List getData() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    /** Shows one page of items: page 1 replaces the list, later pages append. */
    @SuppressWarnings("unchecked")
    public void setDataList(List list) {
        List items = list == null ? new ArrayList<>() : list;
        if (adapter != null) {
            if (mPage == 1) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
            }
        }
        hasMore = items.size() >= mPageSize;
        resetState();
    }

    /** Ends the refresh / load-more in progress. */
    public void resetState() {
        loading = false;
        setRefreshing(false);
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
