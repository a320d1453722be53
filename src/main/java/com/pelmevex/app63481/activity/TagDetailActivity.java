/*
 * Shows a paged, pull-to-refresh list of modules for one tag, read from the intent extras "tag_id"
 * and "type". getData fetches the current page through HomeService. Its callback replaces the list
 * for page 1 and appends otherwise. A failure shows a full-screen error on page 1 and a footer
 * state on later pages. The fields page, loading and hasMore are shared by the scroll loader, the
 * refresh listener and the callback: the loader increments page and sets loading, and the callback
 * updates hasMore and clears loading.
 */
package com.pelmevex.app63481.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.adapter.TagDetailAdapter;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import network.ApiClient;

import callback.ApiCallback;

import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {
    /**
     * Stays null when the extra is absent, and is then sent as null with every request.
     */
    public String tagId;
    public String type;
    public boolean loading = false;
    public boolean hasMore = true;
    public int page = 1;

    @BindView(R.id.back_tag_detail)
    ImageView backIv;

    @BindView(R.id.title_tag_detail)
    TextView titleTv;

    @BindView(R.id.share_tag_detail)
    ImageView shareIv;

    @BindView(R.id.rv_tag_detail)
    RecyclerView rv;

    @BindView(R.id.sw_tag_detail)
    SwipeRefreshLayout swipeRefreshLayout;
    public TagDetailAdapter adapter;
    public VirtualLayoutManager layoutManager;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();

        // getStringExtra returns null rather than throwing for a missing key, so a missing extra
        // just leaves the fields null.
        try {
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(this, rv.getRecycledViewPool(), layoutManager);
        // The divider reads the adapter's module list, so the adapter has to be created first.
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getModules()));
        rv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mLoadingView.showLoading(true);
        getData();
        // A retry from the failure view keeps the current page, so it requests the same page
        // again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only page is reset here. Because the response is for page 1, the list is cleared
                // and rebuilt only once data arrives, so old items stay visible while refreshing.
                page = 1;
                getData();
            }
        });

        rv.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void getMoreData() {
                // Setting loading before the request makes isLoading report true, which stops the
                // scroll loader from firing another page until onAfter clears it.
                loading = true;
                adapter.setFooterState(1103);
                // page is advanced before the request, so a failed page stays current and the
                // footer retry below re-requests it.
                page++;
                getData();
            }
        }));
        adapter.setFooterListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // 1106 is the footer state set when a later page fails. Calling getData without
                // touching page retries that same page.
                if (footerState == 1106) {
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Captures the page this request asked for. A refresh can reset page to 1 before an older
        // response arrives, and the callbacks must still judge first-page or later-page by the
        // request itself.
        final int requestPage = page;
        ApiClient.getInstance().create(HomeService.class)
                .getTagDetail(tagId, page, type)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int retCode) {
                        if (requestPage == 1) {
                            mLoadingView.showFailed(true, retCode);
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        // On an empty page hasMore becomes false, so hasMoreData stops further
                        // loads until a later response brings module data again.
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            hasMore = false;
                            adapter.setFooterState(1105);
                        }
                        // Example: page 1 with no module data sets footer 1105, shows the empty
                        // view, clears the list and then adds the empty data.
                        if (requestPage == 1) {
                            if (!entity.getData().hasModuleData()) {
                                mLoadingView.showEmpty(true);
                            }
                            adapter.cleanDataWithNotify();
                        }
                        adapter.addData(entity.getData());
                        // Every successful page can update the title, but an empty tag name leaves
                        // the previous title in place.
                        if (!TextUtils.isEmpty(entity.getData().getExt().getTag_name())) {
                            titleTv.setText(entity.getData().getExt().getTag_name() + "");
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                        if (requestPage == 1) {
                            mLoadingView.showFailed(true, errCode);
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // The bound field is null-checked because unbind in the view binding sets
                        // it to null.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Runs after each outcome, so a failed load cannot leave loading stuck at
                        // true.
                        loading = false;
                    }
                });
    }

    @Override
    public void setAppTheme() {

    }

}
