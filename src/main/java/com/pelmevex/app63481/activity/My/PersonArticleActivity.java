/*
 * Shows one user's content feed in a RecyclerView run by PersonArticleAdapter on a
 * VirtualLayoutManager, loading it page by page from UserService.payList with the uid extra, the
 * page number and a server-given cursor. init makes the first request. Pull-to-refresh goes back
 * to page 1, and stopping a scroll on the last item while hasMore is true loads the next page.
 * Page 1 results also fill the header avatar and name, and the title bar fades from transparent to
 * white as the list scrolls. onSuc and showFail set the adapter's footer state, and a footer click
 * in state 1106 repeats the request.
 */
package com.pelmevex.app63481.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.adapter.PersonArticleAdapter;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.wangjing.utilslibrary.ColorBlender;

import network.ApiClient;

import callback.ApiCallback;

import image.ImageOptions;
import image.ImageLoader;

import retrofit2.Call;

public class PersonArticleActivity extends BaseActivity {
    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;
    public PersonArticleAdapter adapter;

    public VirtualLayoutManager layoutManager;
    /**
     * Taken from each successful response and sent with the next request.
     */
    public int cursor;
    public int page = 1;
    public String userId = "";
    /**
     * Gates the next-page load: it is cleared as soon as a load starts, so repeated idle events
     * can't send a second request, and set again only when a response carries module data or on
     * refresh.
     */
    public boolean hasMore = false;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The loading view stays up until a response with data dismisses it or the empty or
            // failure view replaces it.
            mLoadingView.showLoading(false);
            userId = getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getModules()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int lastVisibleItemPosition;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Fires only when scrolling stops with the adapter's last item visible, using
                    // the position that onScrolled recorded; the page number is raised before
                    // getData reads it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition + 1 == adapter.getItemCount()) {
                        if (hasMore) {
                            hasMore = false;
                            adapter.setFooterState(1103);
                            page++;
                            getData();
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Title fade: a distance of 0 or less gives a transparent bar with the info
                    // row hidden, up to 350 px the white alpha grows linearly (175 px gives scale
                    // 0.5), and past 350 px the bar is solid white and the user info row appears.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(Color.TRANSPARENT);
                        ll_info.setVisibility(View.GONE);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) {
                        float scale = (float) getScollYDistance() / 350;
                        rl_title.setBackgroundColor(ColorBlender.INSTANCE.withAlpha(
                                ContextCompat.getColor(mContext, R.color.white), scale));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(Color.WHITE);
                        ll_info.setVisibility(View.VISIBLE);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            adapter.setFooterListener(new BaseQfDelegateAdapter.FooterClickListener() {
                @Override
                public void onFooterClick(int footType) {
                    // Only state 1106, the one showFail sets, retries, and it reuses the current
                    // page number.
                    if (footType == 1106) {
                        getData();
                    }

                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh reopens paging even if an earlier response had ended it.
                    hasMore = true;
                    page = 1;
                    getData();
                }
            });
            getData();
        }
    }

    /**
     * Estimates the scroll offset as the first visible position times that item's height minus its
     * top, which counts every item above as the same height; position 2, height 300, top -50 gives
     * 650, and with no view found it returns 0.
     */
    public int getScollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }

    private void getData() {
        ApiClient.getInstance().create(UserService.class).payList(userId, page, cursor).enqueue(new ApiCallback<BaseEntity<PayListEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int errorType) {
                showFail(errorType);
            }

            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> response, int errorType) {
                showFail(errorType);
            }

            @Override
            public void onAfter() {
                // Runs after success and after failure, so the refresh spinner stops whichever way
                // the request ended.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> response) {
                if (response.getData() != null) {
                    cursor = response.getData().getCursor();
                    // Page 1 always adds the data and fills the avatar and the name line from
                    // getExt(); later pages add data only when the feed list is non-empty.
                    if (page == 1) {
                        adapter.addData(response.getData());
                        PayListEntity.DataEntity.UserEntity ext = response.getData().getExt();
                        ImageLoader.INSTANCE.loadImage(avatarIv, ext.getIcon() + "", ImageOptions.Companion.builder()
                                .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());

                        nameTv.setText(ext.getUsername() + "的内容作品");
                    } else {
                        if (response.getData().getFeed() != null && response.getData().getFeed().size() > 0) {
                            adapter.addData(response.getData());
                        }
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    // A null data body shows the empty view only on page 1; on later pages the
                    // list is left as it was.
                    if (page == 1) {
                        mLoadingView.showEmpty(true);
                    }
                }
                // Module data decides paging: with it the footer goes to 1104 and the next scroll
                // to the end may load more; without it hasMore is cleared and the footer goes to
                // 1105.
                if (response.getData() != null && response.getData().hasModuleData()) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(1105);
                }
            }
        });
    }

    private void showFail(int errorType) {
        // The footer always shows retry state 1106. The full-screen failure view with a retry appears
        // only on page 1.
        adapter.setFooterState(1106);
        if (page == 1) {
            mLoadingView.showFailed(true, errorType);
            // The retry listener is replaced on each page-1 failure and repeats the request for
            // the same page.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
    }

    @Override
    public void setAppTheme() {

    }
}
