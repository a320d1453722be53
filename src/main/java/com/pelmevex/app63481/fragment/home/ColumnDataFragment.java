package com.pelmevex.app63481.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.util.RequestParamsHelper;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import callback.ApiCallback;
import event.RefreshEvent;
import network.ApiClient;
import preferences.AppPreferences;
import retrofit2.Call;

/**
 * A column page, as its siblings HomeForumFragment and HomeTopicFragment: it loads its tab of the
 * channel with HomeService.getColumData into a module list when first shown, a page at a time (page
 * and cursor) as the list nears its end. Inside a channel the channel's pull-to-refresh reloads it
 * (a RefreshEvent with the column's auth tag); outside, its own.
 */
public abstract class ColumnDataFragment extends BaseColumnFragment {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected VirtualLayoutManager layoutManager;
    protected BaseQfDelegateAdapter adapter;
    protected int page = 1;
    protected String cursor = "0";
    protected boolean hasMoreData = true;
    protected boolean loading;
    private Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_column_data;
    }

    @Override
    public void initData() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        swipeRefreshLayout = getRootView().findViewById(R.id.swiperefreshlayout);
        recyclerView = getRootView().findViewById(R.id.recyclerView);
        initList();
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshDisabled(this));
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new NextPage() {
            @Override
            public void getMoreData() {
                loading = true;
                setFooterState(1103);
                loadPage();
            }

            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

        }));
        statusLayout.showLoading(false);
    }

    @Override
    public void onLazyLoad() {
        loadPage();
    }

    /** Asks for the next page 4 rows before the end of a list (preloading). */
    public abstract static class NextPage implements InfLoaderExecutor {
        @Override
        public boolean openPreLoad() {
            return true;
        }

        @Override
        public int getPreLoadOffset() {
            return 4;
        }
    }

    /** Sets the list up: its layout manager and adapter (by default a module list). */
    protected void initList() {
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    /** The module list's adapter. */
    protected BaseQfDelegateAdapter createAdapter() {
        return new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
    }

    /** Shows a loaded page; the first replaces the list. */
    protected void showPage(ModuleDataEntity.DataEntity data, boolean first) {
        if (first) {
            adapter.replaceData(data);
        } else {
            adapter.addDataEntity(data);
        }
    }

    protected void setFooterState(int state) {
        adapter.setFooterState(state);
    }

    /** Loads the first page again. */
    public void reload() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
        loadPage();
    }

    protected void loadPage() {
        call = pageCall();
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loading = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                showFailure(code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                showFailure(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                ModuleDataEntity.DataEntity data = entity.getData();
                if (data == null || getView() == null) {
                    return;
                }
                hasMoreData = data.hasModuleData();
                if (page == 1) {
                    onFirstPageData(data);
                }
                showPage(data, page == 1);
                setFooterState(hasMoreData ? 1104 : 1105);
                onLoadFinished();
                cursor = data.getCursors();
                page++;
            }
        });
    }

    /** The request of the next page (page and cursor): the column's data. */
    protected Call<BaseEntity<ModuleDataEntity.DataEntity>> pageCall() {
        String selectName = AppPreferences.getInstance().getString("select_name", "");
        return ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, selectName, RequestParamsHelper.INSTANCE.getParams());
    }

    /** A failed first page shows the failure (tap to retry); a later one the footer's retry. */
    private void showFailure(int code) {
        if (getView() == null) {
            return;
        }
        if (page == 1) {
            statusLayout.showFailed(code);
            statusLayout.setOnFailedClickListener(v -> {
                statusLayout.showLoading(false);
                loadPage();
            });
        } else {
            setFooterState(1106);
        }
    }

    @Override
    public void refreshData() {
        recyclerView.scrollToPosition(0);
        swipeRefreshLayout.setRefreshing(true);
        reload();
    }

    @Override
    public void scrollToTopAndRefresh() {
        refreshData();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /** The channel reloads the column with this auth tag. */
    public void onEvent(RefreshEvent event) {
        if (isInChannel && channelAuth != null && channelAuth.getTag() != null && channelAuth.getTag().equals(event.getTag())) {
            recyclerView.scrollToPosition(0);
            reload();
        }
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
