/*
 * Shows one tab of a tribe's index as a paged module list fetched from TribeService.getTribeIndex
 * with the tribe id, tab id, current page and a server cursor. initView reads the arguments
 * written by newInstance. onLazyLoad shows the loading view and fetches the first page, the list's
 * load listener fetches later pages, and refresh restarts from the start. The cursors field
 * carries state between calls: each successful response with data replaces it, and the next
 * request sends it.
 */
package com.pelmevex.app63481.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app63481.base.module.QfModuleAdapter;

import network.ApiClient;

import callback.ApiCallback;

import java.util.List;

import api.TribeService;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    public int tabId = -1;
    public int tribeId = -1;

    /**
     * "0" marks the first request; refresh resets it together with the page.
     */
    public String cursors = "0";

    public static DangZhiBuChildFragment newInstance(int tabId, int tribeId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabid", tabId);
        bundle.putInt("tribe_id", tribeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets paging and the cursor, then loads the first page again.
     */
    public void refresh() {
        this.recyclerView.resetPage();
        this.cursors = "0";
        this.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void initView() {
        // The keys must match those written in newInstance, and the unboxing casts expect both
        // ints to be present.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");
        // A zero change duration keeps rebound items from cross-fading when the list updates.
        if (this.recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView
                .setLoadingView(loadingView)
                .setEmptyMessage(context.getString(R.string.loading_empty))
                .setPullRefreshEnabled(false)
                .setOnLoadListener(page -> {
                    reload(page);
                })
                .setAdapter(
                        new BaseQfDelegateAdapter(
                                getActivity(),
                                this.recyclerView.getRecycleView().getRecycledViewPool(),
                                this.recyclerView.getmLayoutManager()) {
                            // No extra module adapters are added beyond those the base adapter
                            // supplies.
                            @Override
                            public void addExtraAdapters(List<QfModuleAdapter> adapterList, ModuleItemEntity itemEntity) {
                            }
                        }
                );
    }

    @Override
    public void onLazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    private void reload(int page) {
        loadData();
    }

    private void loadData() {
        // The page is read from the list view at call time, so refresh resets it before calling
        // here.
        ApiClient.getInstance().create(TribeService.class).getTribeIndex(tribeId, tabId + "", this.recyclerView.getmPage() + "", cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                loadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(result);
                // The list view gets the result even when data is null; only the cursor update is
                // skipped, so the old cursor is sent again.
                if (result.getData() != null) {
                    cursors = result.getData().getCursors();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int id) {
                // A failure leaves cursors as it was, so a retry asks for the same position.
                recyclerView.onLoadFailed(id);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int code) {
                // Non-success return codes go to the list view the same way as network failures.
                recyclerView.onLoadFailed(code);
            }

            @Override
            public void onAfter() {

            }
        });
    }
}
