/*
 * Shows the detail screen of one forum section, identified by an id passed in the launching
 * Intent, and loads its header data (forum info, masters and active users) into a list. initData
 * reads the id and title, finishes at once if the id is empty, then binds views, wires up the
 * list, toolbar and buttons in clearCurrentActivity, and fires the first request. reportUserStatus
 * sends the request through ForumFavorRequest and handles the result in an anonymous callback: it
 * fills the adapter, shows a failure view with a retry click, or stops the refresh spinner. The
 * shared pageNum field is read by the refresh listener, the Handler's TRYAGAIN message and every
 * retry click. Views, presenter and adapter must exist before the first request.
 */
package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ForumFavorRequest;
import com.pelmevex.app63481.activity.Forum.adapter.ForumDetailAdapter;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.entity.forum.ForumResultEntity;
import com.pelmevex.app63481.util.StringUtils;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivity extends BaseActivity{

    @BindView(R.id.forumdetail_recyclerView_tiezi)
    RecyclerView recyclerView;

    @BindView(R.id.forumdetail_swiperefreshlayout)
    SwipeRefreshLayout forumdetail_swiperefreshlayout;

    @BindView(R.id.forumdetail_tv_forum_name)
    TextView forumdetail_tv_forum_name;

    @BindView(R.id.forumdetail_toolbar)
    Toolbar forumdetail_toolbar;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.forumdetail_imv_publish)
    ImageButton forumdetail_imv_publish;

    private ForumDetailAdapter adapter;
    private String forumId = "";                //版块ID
    private String forumTitle = "";             //版块名称

    /**
     * Page of the request; the callback treats page 1 as a full reload, clearing and refilling the
     * adapter and showing the failure view only then. Pull-to-refresh resets it to 1.
     */
    private int pageNum = 1;
    private boolean loadingMore = false;
    private LinearLayoutManager layoutManager;
    /**
     * Intent extra keys that initData reads for the section id and title.
     */
    public static final String FID = "fid";
    public static final String TITLE = "title";

    /**
     * Empty lists handed to the adapter at construction; the real data arrives later through the
     * adapter's setters in handleResult.
     */
    private List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers = new ArrayList<>();
    private List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters = new ArrayList<>();
    /**
     * Never assigned in this class, so the adapter is built with null here and receives forum info
     * only through setForumInfo.
     */
    private ForumResultEntity.ForumThreadEntity.ForumEntity forumInfo;

    /**
     * Message code that makes the handler re-request with the current pageNum.
     */
    public static final int    TRYAGAIN = 1;
    private ForumFavorRequest<ForumResultEntity> presenter;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case TRYAGAIN:
                    reportUserStatus(pageNum);
                    break;
            }
        }
    };

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumdetail);

        try{
            // getExtras() can return null when the Intent carries no extras; the resulting
            // exception is caught and both values fall back to empty, which then ends the screen
            // below.
            forumId = getIntent().getExtras().getString(FID, "");
            forumTitle = getIntent().getExtras().getString(TITLE, "");
        }catch (Exception e){
            e.printStackTrace();
            forumId = "";
            forumTitle = "";
        }

        // Without a section id there is nothing to request, so the screen closes; the return skips
        // view binding and the request entirely.
        if(StringUtils.isEmpty(forumId)) {
            Toast.makeText(context, "fid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Binding must come before clearCurrentActivity, which dereferences the bound views.
        ButterKnife.bind(this);
        setSlidrCanBack();
        clearCurrentActivity();
        // The loading view stays up until handleResult dismisses it or onError switches it to
        // failed.
        loadingView.showLoading();
        reportUserStatus(pageNum);
    }

    /**
     * 初始化控件
     */
    private void clearCurrentActivity(){
        forumdetail_toolbar.setContentInsetsAbsolute(0, 0);
        forumdetail_tv_forum_name.setText(forumTitle);

        // Created here, so reportUserStatus must not run before this method.
        presenter = new ForumFavorRequest<>();
        //设置下拉刷新样式
        forumdetail_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        forumdetail_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the adapter's data rather than keep
                // the old header.
                pageNum = 1;
                reportUserStatus(pageNum);
            }
        });

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Index of the last visible item, refreshed on every scroll so the idle check below
            // can compare it with the item count.
            int lastPosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // True only when scrolling stopped on the last item, e.g. 10 items with last
                // visible index 9 gives 9 + 1 == 10, and no load-more is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastPosition + 1 == adapter.getItemCount() && !loadingMore) {
                    // 已滑动到列表底部
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastPosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        forumdetail_imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to SelectTypeActivity with the section id and name as "fid"
                // and "fname"; others are sent to the login screen instead.
                if(MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(context, SelectTypeActivity.class);
                    intent.putExtra("fid", ""+forumId);
                    intent.putExtra("fname", ""+forumTitle);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // Created after the lists exist and before any request, since the callbacks call the
        // adapter.
        adapter = new ForumDetailAdapter(this, activeUsers, masters, forumInfo);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 获取版块详情信息
     * @param page
     */
    private void reportUserStatus(final int page) {
        // Only forumId is sent; page is captured solely to choose the branches in the callbacks.
        presenter.requestForumDetail(forumId, new ResponseCallback<ForumResultEntity>() {
            @Override
            public void onResponse(ForumResultEntity response) {
                handleResult(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after a request ends in success or error, so the refresh spinner stops
                // either way; the null check guards against views no longer being bound.
                try {
                    if (forumdetail_swiperefreshlayout != null && forumdetail_swiperefreshlayout.isRefreshing())
                        forumdetail_swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                try {
                    // Only a failed first page replaces the screen with the failure view; its
                    // click shows loading again and re-requests.
                    if (page == 1) {
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //重新获取数据
                                loadingView.showLoading();
                                // Retries with the pageNum field, not the captured page, so a
                                // refresh that happened meanwhile is respected.
                                reportUserStatus(pageNum);
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            public void handleResult(ForumResultEntity entity) {
                // onResponse delegates here, so the base class's onResponse runs from this point
                // instead.
                super.onResponse(entity);
                try {
                    loadingView.dismissLoading();
                    // ret 0 marks success; on page 1 the adapter is cleared and then given forum
                    // info, masters and active users in turn.
                    if (entity.getRet() == 0) {
                        if (page == 1) {
                            adapter.clearData();
                            adapter.setForumInfo(entity.getData().getForum());
                            adapter.setMasters(entity.getData().getMaster());
                            adapter.setActiveUsers(entity.getData().getActiveuser());
                        }
                    } else {
                        // On a nonzero ret the server's text is shown and the adapter footer is
                        // set to state 3; page 1 also gets the failure view with retry.
                        Toast.makeText(ForumDetailActivity.this, entity.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        if (page == 1) {
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //重新获取数据
                                    loadingView.showLoading();
                                    reportUserStatus(pageNum);
                                }
                            });
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Back simply closes the screen.
     */
    @Override public void onBackPressed() {
        finish();
    }
}
