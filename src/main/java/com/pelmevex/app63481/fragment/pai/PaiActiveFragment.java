/*
 * Lazily loads a paged list of hot users for one tab into a pull-to-refresh list view. Setup waits
 * for lazyLoad, which registers on the app bus, builds the adapter, reads the tab id, shows
 * loading and requests the first page. After that the list view keeps the page number and calls
 * loadHotUsers on refresh or load-more. Follow-state events update activeAdapter when it is set,
 * and the bus registration is removed in onDestroy.
 */
package com.pelmevex.app63481.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app63481.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtils;

import network.ApiClient;

import callback.ApiCallback;

import retrofit2.Call;

import event.ActiveFollowStateEvent;

public class PaiActiveFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    public Pai24hActiveAdapter activeAdapter;
    public PaiActiveDeletgateAdapter delegateAdapter;
    /**
     * Read from the "tab_id" argument in lazyLoad; stays 0 until then.
     */
    public int tabId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void init() {

    }

    private void initRecyclerView() {
        // Sets the change duration to zero, when an item animator exists, so changed items update
        // without a change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The delegate adapter shares the list's recycled view pool and layout manager.
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                loadHotUsers();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    /**
     * Stores tabId under "tab_id", which lazyLoad reads back.
     */
    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        MyApplication.getBus().register(this);
        initRecyclerView();
        // Must run before loadHotUsers, because tabId is sent with the request.
        tabId = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        loadHotUsers();
    }

    private void loadHotUsers() {
        // Page comes from the list view, which handles refresh versus load-more. onAfter ends the
        // refresh indicator.
        ApiClient.getInstance().create(PaiService.class).getHotUserList(recyclerView.getmPage(), tabId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                recyclerView.finishRefresh();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int throwStatus) {
                recyclerView.setLoadFailed(throwStatus);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int ret) {
                // The list view receives the ret code to display the failure.
                mLoadingView.dismissLoadingView();
                recyclerView.setLoadFailed(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                mLoadingView.dismissLoadingView();
                recyclerView.setData(dataEntityBaseEntity);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEventMainThread(ActiveFollowStateEvent event) {
        LogUtils.e("onEventMainThread", "24 active: " + event.isChanged());
        // Unchanged events are ignored, as are events that arrive while activeAdapter is null.
        if (event.isChanged() && activeAdapter != null) {
            activeAdapter.updateFollowState(event.getUid(), event.getFollowStatus());
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // From deep in the list it first jumps to position 20, so the smooth scroll covers at
            // most 20 items. For example, from position 150 it jumps to 20 and then smooth-scrolls
            // to 0.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After one second the page is reset and the first page reloaded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activeAdapter.setFooterState(5);
                    recyclerView.resetPage();
                    loadHotUsers();
                }
            }, 1000);
        }
    }
}
