/*
 * Shows the paged list of wallet messages, with pull-to-refresh and loading more when the list is
 * scrolled to its end. initData binds the views, marks one fixed chat conversation as read, builds
 * the adapter and listeners, then requests the first page. Paging uses lastId as a cursor: each
 * non-empty page is appended and its last entry's id is stored, and a refresh resets lastId to 0
 * so the next response replaces the list. canLoadMore is false from onBefore to onAfter, so
 * scrolling cannot start a second request while one is running. The detail_url from the last
 * successful response is what rl_clean opens in a web view.
 */
package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ApiRequester;
import com.pelmevex.app63481.activity.Chat.adapter.WalletDetailAdapter;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.base.ActivityRegistry;
import com.pelmevex.app63481.easemob.applib.helper.EasemobHelper;
import com.pelmevex.app63481.entity.chat.WalletEntity;
import com.pelmevex.app63481.util.StringUtils;
import dialog.ConfirmDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity {

    /**
     * Static, so every instance shares it. It is set from getLocalClassName() in initData, sent
     * with each wallet request, and used as the ActivityRegistry key in onDestroy.
     */
    private static String className;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    private WalletDetailAdapter adapter;
    private List<WalletEntity.WalletDetailData.WalletMessageData> messageList;
    private LinearLayoutManager layoutManager;
    private ConfirmDialog loadingDialog;
    /**
     * Created in the field initializer so that it exists before initData passes it to the adapter.
     * The adapter can post FootView_GET_DATA_AGAIN through it.
     */
    private MessageHandler handler = new MessageHandler(this);
    private ApiRequester<WalletEntity> dataRequest;
    /**
     * Stays true until the first response with ret 0. While it is true, progress and failures use
     * the full-screen loadingView; afterwards they only change the adapter footer.
     */
    private boolean isFirstLoad = true;
    /**
     * Cursor sent as the request's id: the id of the last item in the latest non-empty page, or 0
     * for a fresh load. For example, if a page ends with id 57, the next request sends "57".
     */
    private int lastId = 0;
    /**
     * Checked by the scroll listener before it calls loadData; the request callbacks clear and
     * restore it around each request.
     */
    private boolean canLoadMore = true;

    /**
     * Empty until a response with ret 0 sets it. While it is empty, tapping rl_clean shows a toast
     * instead of opening the page.
     */
    private String detailUrl = "";
    /**
     * Used both as an adapter footer state and as the Message.what that MessageHandler answers
     * with loadData.
     */
    public static final int FootView_GET_DATA_AGAIN = 1103;


    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_detail);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout and throws if a required id is missing.
        ButterKnife.bind(this);
        setSlidrCanBack();
        className = getLocalClassName();
        messageList = new ArrayList<>();
        dataRequest = new ApiRequester<>();
        // Has to run after ButterKnife.bind and after messageList is created, because it uses the
        // bound toolbar and recyclerView and hands messageList to the adapter.
        clearCurrentActivity();
        // Opens the conversation and marks all its messages read, then resets the notifier, so
        // opening this screen counts as reading those notifications.
        EMConversation conversation = EMChatManager.getInstance().getConversationByType("qianfan_gold_pocket", EMConversation.EMConversationType.Chat);
        conversation.markAllMessagesAsRead();
        EasemobHelper.getInstance().getMessageNotifier().reset();
        // The first request goes out with lastId 0 and isFirstLoad true, so it shows the
        // full-screen loading view.
        loadData();
    }

    /**
     * Sets up the toolbar insets, the dialog, the adapter with the shared list and handler, the
     * RecyclerView, and the refresh colours. It ends with initListener, which needs the dialog
     * created here.
     */
    private void clearCurrentActivity() {
        toolbar.setContentInsetsAbsolute(0, 0);
        loadingDialog = new ConfirmDialog(this, R.style.DialogTheme);
        adapter = new WalletDetailAdapter(this, messageList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        initListener();
    }

    @Override
    protected void initBeforeCreate() {
    }

    @OnClick({R.id.rl_finish, R.id.rl_clean})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_clean:
                // detailUrl is empty until a successful response has arrived, so in that case this
                // shows the network-error toast.
                if (!StringUtils.isEmpty(detailUrl)) {
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtra("url", detailUrl);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }


    /**
     * 设置监听
     */
    public void initListener() {
        loadingDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastId is nonzero only after at least one non-empty page has loaded. Otherwise
                // the "list is empty" toast is shown. The dialog is dismissed in both cases.
                if (lastId != 0) {
                    onConfirm();
                } else {
                    Toast.makeText(WalletDetailActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                loadingDialog.dismiss();
            }
        });
        loadingDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting lastId to 0 makes handleResponse clear the adapter before it adds the
                // new page, so a refresh replaces the list instead of appending to it.
                resetPage();
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滑动且已到最后一项时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1 == adapter.getItemCount())) {
                    if (canLoadMore) {
                        // Sets the footer state before the request, so the footer changes while
                        // the next page loads.
                        adapter.setFooterState(FootView_GET_DATA_AGAIN);
                        loadData();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible position on every scroll step, for onScrollStateChanged
                // to compare once scrolling becomes idle.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadData() {
        // Sends lastId as a string cursor together with className. The result reaches
        // handleResponse only through onResponse.
        dataRequest.requestWalletDetail(lastId + "", className, new ResponseCallback<WalletEntity>() {

            @Override
            public void onResponse(WalletEntity response) {
                super.onResponse(response);
                handleResponse(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    // Blocks further scroll-triggered loads until onAfter sets this back to true.
                    canLoadMore = false;
                    if (isFirstLoad) {
                        loadingView.showLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Allows loading again and stops the pull-to-refresh spinner if it is still
                    // showing.
                    canLoadMore = true;
                    if (swiperefreshlayout != null) {
                        if (swiperefreshlayout.isRefreshing()) {
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A failure before any successful load shows the full-screen failed view, and
                // tapping it retries loadData. Later failures only set footer state 1106.
                if (isFirstLoad) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }

            }
        });
    }


    private void handleResponse(WalletEntity response) {
        try {
            // Only ret 0 counts as success. Any other value is treated like a request error.
            switch (response.getRet()) {
                case 0:
                    if (isFirstLoad) {
                        loadingView.dismissLoading();
                        // Cleared only here, so a first load that fails keeps using the
                        // full-screen failed view on each retry.
                        isFirstLoad = false;
                    }
                    detailUrl = response.getData().getDetail_url();
                    Log.e("wallet", "url" + response.getData().getDetail_url());
                    if (response.getData().getList().size() != 0) {
                        // lastId 0 means a first load or a refresh, so the old rows are cleared
                        // before the page is added.
                        if (lastId == 0) {
                            adapter.clearData();
                            adapter.addData(response.getData().getList());
                            // The last element's id becomes the next cursor. For example, a page
                            // whose ids run 80…61 leaves lastId at 61.
                            lastId = response.getData().getList().get(response.getData().getList().size() - 1).getId();
                        } else {
                            adapter.addData(response.getData().getList());
                            lastId = response.getData().getList().get(response.getData().getList().size() - 1).getId();
                        }
                        adapter.setFooterState(1104);
                    } else {
                        // An empty page sets footer state 1105. The empty-state view appears only
                        // if the adapter has no rows, or its one row is of type 1203.
                        adapter.setFooterState(1105);
                        if (adapter.getItemCount() == 0) {
                            loadingView.showEmpty(R.mipmap.icon_empty, "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
                        } else if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                            loadingView.showEmpty(R.mipmap.icon_empty, "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
                        }
                    }
                    break;
                default:
                    if (isFirstLoad) {
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void onConfirm() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from ActivityRegistry under the shared className.
        ActivityRegistry.remove(className);
        layoutManager = null;
        handler = null;
        dataRequest = null;
        recyclerView.setAdapter(null);
    }

    /**
     * Holds the activity through a WeakReference. It acts only while that activity exists and is
     * not finishing, and otherwise drops every pending message.
     */
    private class MessageHandler extends Handler {
        private WeakReference<WalletDetailActivity> activityRef;

        MessageHandler(WalletDetailActivity activity) {
            activityRef = new WeakReference<WalletDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WalletDetailActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case FootView_GET_DATA_AGAIN:
                        // Requests the next page with the current lastId, as the footer retry
                        // path.
                        loadData();
                        break;
                }
            } else {
                removeCallbacksAndMessages(null);
            }
        }
    }

    private void resetPage() {
        lastId = 0;
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
