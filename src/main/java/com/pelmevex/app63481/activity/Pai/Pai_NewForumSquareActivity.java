/*
 * Shows a paged, pull-to-refresh feed of square posts, with the current user's locally stored
 * pending or failed publishes placed in front of the server items. On create or on a new intent,
 * the views and adapter are built, local publish rows are read from the database into
 * publishFailedList, and the first page is requested with lastId 0. Each successful response
 * appends items and moves lastId to the last item's id, so an idle scroll at the bottom fetches
 * the next page. Upload state, progress, success and failure arrive as bus events that change
 * publishFailedList and the adapter at the same position. The publish button opens a choice dialog
 * that leads either to video recording, after a runtime permission check, or to the publish
 * screen.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.DataRequester;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.Pai.adapter.PaiRecommendAdapter;
import com.pelmevex.app63481.activity.video.RecordVideoActivity;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.event.UploadProgressEvent;
import com.pelmevex.app63481.event.UploadStateEvent;
import com.pelmevex.app63481.event.item.RemoveItemEvent;
import com.pelmevex.app63481.event.upload.UploadFailedEvent;
import com.pelmevex.app63481.event.upload.UploadSuccessEvent;
import com.qianfanyun.base.entity.AttachesEntity;
import com.pelmevex.app63481.entity.pai.PaiRecommendEntity;
import com.pelmevex.app63481.entity.pai.Pai_NewForumSquareEntity;
import com.pelmevex.app63481.entity.pai.Pai_PublishEntity;
import com.pelmevex.app63481.entity.pai.VideoEntity;
import com.pelmevex.app63481.util.CacheFileUtils;
import com.pelmevex.app63481.util.ConfigManager;
import com.pelmevex.app63481.util.DisplayUtils;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.StringUtils;
import com.pelmevex.app63481.wedgit.MyLinearLayoutManager;
import com.pelmevex.app63481.wedgit.PublishChoiceDialog;
import com.pelmevex.app63481.wedgit.listVideo.widget.ListTextureVideoView;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class Pai_NewForumSquareActivity extends BaseActivity {

    /**
     * Message code that the handler below answers by requesting the list again from the current
     * lastId; the handler is handed to the adapter when it is built.
     */
    public static final int TRYAGAIN = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_upload_size)
    TextView tvUploadSize;

    private MyLinearLayoutManager linearLayoutManager;
    private DataRequester<Pai_NewForumSquareEntity> dataRequester;
    private PaiRecommendAdapter adapter;
    private PaiRecommendEntity.DataEntity.ListEntity templateItem;
    /**
     * Paging cursor sent to the server: 0 asks for the first page, which also resets the adapter,
     * and any other value asks for the items after that id.
     */
    private int lastId = 0;
    /**
     * Starts true so that the scroll listener cannot request more before the first response. Only
     * a response that contains items sets it back to false.
     */
    private boolean isLoading = true;//是否正在加载更多
    /**
     * Read from the launching intent; when true, local publish rows in states 1, 2 or 3 are shown
     * as sending (1) instead of failed (2).
     */
    private boolean enterAfterPaiPublish = false;
    /**
     * Whether publishFailedList has been put into the adapter since the last reset. While true, a
     * first-page response neither clears the adapter nor adds the local items a second time.
     */
    boolean isUploadItemAdded = false;
    private int publishSendingIndex = 0;
    private boolean isRefreshing = false;
    private boolean isConfigEnabled = true;
    /**
     * Local publish rows turned into feed items, newest first. Upload events and the remove
     * listener address it by the same index they use for the adapter.
     */
    List<PaiRecommendEntity.DataEntity.ListEntity> publishFailedList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case TRYAGAIN:
                    reportUserStatus(lastId);
                    break;
                default:
                    break;
            }
        }
    };
    private int uploadedId = -1;
    private boolean stateFlag = false;

    /**
     * Reuses the running activity for a new launch: it rebuilds the list with a new adapter and
     * requester, rereads the local publishes and loads the first page again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent reads here and in loadLocalPublishes see
        // the new extras.
        setIntent(intent);
        enterAfterPaiPublish = getIntent().getBooleanExtra("enter_after_pai_publish", false);
        // Cleared so the coming first-page response clears the adapter and adds the freshly read
        // local items.
        isUploadItemAdded = false;
        templateItem = new PaiRecommendEntity.DataEntity.ListEntity();
        clearCurrentActivity();
        initClickListeners();
        loadingView.showLoading(true);
        lastId = 0;
        reportUserStatus(lastId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // in it.
        setContentView(R.layout.activity_pai_newforumsquare);
        ButterKnife.bind(this);
        setSlidrCanBack();
        // Needed for the onEvent and onEventMainThread handlers below to receive upload events. It
        // is paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);
        enterAfterPaiPublish = getIntent().getBooleanExtra("enter_after_pai_publish", false);
        isConfigEnabled = ConfigManager.getInstance().isEnabled();
        templateItem = new PaiRecommendEntity.DataEntity.ListEntity();
        clearCurrentActivity();
        initClickListeners();
        loadingView.showLoading(true);
        reportUserStatus(lastId);
    }

    /**
     * Configures the refresh layout and the RecyclerView, creates a new requester and adapter, and
     * fills publishFailedList. It must run before the first-page request so the response can place
     * the local items.
     */
    private void clearCurrentActivity() {
        toolbar.setContentInsetsAbsolute(0, 0);
        dataRequester = new DataRequester<>();

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull-to-refresh rereads the local rows and resets both the cursor and
        // isUploadItemAdded, so the response rebuilds the list from the top.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                isUploadItemAdded = false;
                loadLocalPublishes();
                lastId = 0;
                reportUserStatus(lastId);
            }
        });


        linearLayoutManager = new MyLinearLayoutManager(this, 1, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Loads more only when scrolling stops with the last adapter position visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 最后一个可见项的位置
            private int lastVisiblePosition;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Remembered on every scroll so the idle callback can compare it with the item
                // count.
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 12 adapter items, a last visible position of 11 gives 11 + 1 == 12
                // and triggers a request, unless one is already pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动且到达底部时加载更多
                    if (lastVisiblePosition + 1 == adapter.getItemCount() && !isLoading) {
                        // Set before requesting so that further idle events cannot send the same
                        // page again before the response arrives.
                        isLoading = true;
                        reportUserStatus(lastId);

                        LogUtil.info("onScrollStateChanged==》", "到底啦");
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter = new PaiRecommendAdapter(this, handler, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        // Removes the same index from publishFailedList so that later upload events still find the
        // right item. An index past the list's end throws, is caught, and leaves the list as it
        // was.
        adapter.setOnItemRemoveListener(new PaiRecommendAdapter.ItemRemoveListener() {
            @Override
            public void onItemRemove(int itemPosition) {
                try {
                    if (publishFailedList != null && publishFailedList.size() != 0) {
                        publishFailedList.remove(itemPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Reads the local rows now so the first response can put them in front of the server
        // items.
        loadLocalPublishes();
    }

    /**
     * Runs on every create and on every new intent, replacing the previous listeners on the same
     * views.
     */
    private void initClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users who are not logged in are sent to the login screen. For logged-in users,
                // the dialog opens only if DisplayUtils.isAllowed passes; otherwise the click does
                // nothing.
                if (MyApplication.getInstance().isLogin()) {
                    if (DisplayUtils.isAllowed(context, 2)) {
                        final PublishChoiceDialog publishChoiceDialog = new PublishChoiceDialog(
                                Pai_NewForumSquareActivity.this);
                        // The first listener records a video after the permission check, and the
                        // second opens the publish screen. Both close the dialog after starting
                        // their action.
                        publishChoiceDialog.setOnClickListeners(new View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View view) {
                                                                         checkPermissionsAndRecord();
                                                                         publishChoiceDialog.dismiss();
                                                                     }
                                                                 },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(Pai_NewForumSquareActivity.this, PaiPublishActivity.class);
                                        startActivity(intent);
                                        publishChoiceDialog.dismiss();
                                    }
                                });
                        publishChoiceDialog.show();
                    }
                } else {
                    Intent intent = new Intent(Pai_NewForumSquareActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    // Opens the publish screen in text mode and tells it not to start the photo
                    // picker.
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);
                    LogUtil.info("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                // Returning true consumes the long press, so the click listener above does not
                // also run when the finger lifts.
                return true;
            }
        });
        // The upload badge opens the upload list; it is visible only when updateUploadBadge counts
        // at least one item.
        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, UploadVideoActivity.class));
            }
        });
    }

    /**
     * Requests the page after requestLastId. On success, a first page clears the adapter unless
     * local items are already in it, then adds the local items. Every page is appended, sets the
     * footer (1 more, 2 end, 3 error) and moves lastId forward. Failures replace the screen with a
     * retry view only for the first page.
     */
    private void reportUserStatus(final int requestLastId) {
        dataRequester.requestSquareList(requestLastId, new ResponseCallback<Pai_NewForumSquareEntity>() {
            @Override
            public void onResponse(Pai_NewForumSquareEntity response) {
                super.onResponse(response);
                try {
                    // A ret of 0 means success; any other value carries a message in getText that
                    // is shown as a toast.
                    if (response.getRet() == 0) {
                        LogUtil.info("Publish_Pai_Success", "Pai_NewForumSquareActivity===>>>request data successfully...");
                        List<PaiRecommendEntity.DataEntity.ListEntity> mdata = response.getData();
                        int length = mdata.size();
                        if (requestLastId == 0) {
                            // Once local items are in the adapter, for example after an upload
                            // event added them, clearing would drop them.
                            if (!isUploadItemAdded) {
                                adapter.clearData();
                            }
                            if (!isUploadItemAdded && (publishFailedList != null
                                    && publishFailedList.size() != 0)) {
                                isUploadItemAdded = true;
                                LogUtil.info("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list success");
                                adapter.addUploadItems(publishFailedList);
                            } else {
                                LogUtil.info("Publish_Pai_Success", "onResponse_success===>>add pai_publishFailed_list fail; " +
                                        "isAddUploadItemToAdapter: " + isUploadItemAdded);
                            }

                            // The empty view is shown whenever the first page has no items, even
                            // if local items were just added.
                            if (length == 0) { //首次加载没有数据
                                loadingView.showEmpty(true);
                            }
                        }
                        if (length > 0) {
                            isLoading = false;
                            adapter.setFooterState(1);
                        } else {
                            isLoading = true;
                            adapter.setFooterState(2);
                        }

                        adapter.addData(mdata);

                        // A page of fewer than 5 items is treated as the end. For example, 3 items
                        // set isLoading to false and footer 1, which this step then overrides to
                        // footer 2; an idle scroll at the bottom can still request again.
                        if (length < 5) {
                            adapter.setFooterState(2);
                        }
                        // The next request continues after the id of the last item received; an
                        // empty page leaves lastId unchanged.
                        if (length > 0) {
                            lastId = response.getData().get(length - 1).getId();
                        }
                        //更新UI
                        loadingView.dismissLoadingView();
                        // Restarts any video view the adapter holds that is not playing, once the
                        // new items are in place.
                        if (adapter != null) {
                            for (ListTextureVideoView videoView : adapter.getVideoViews()) {
                                //恢复播放
                                if (!videoView.isPlaying()) {
                                    videoView.startPlay();
                                    LogUtil.debug("onstart start video");
                                }
                            }
                        }
                    } else {
                        // 数据获取有问题，显示占位图，显示异常
                        loadingView.dismissLoadingView();
                        Toast.makeText(Pai_NewForumSquareActivity.this,
                                "" + response.getText(), Toast.LENGTH_LONG).show();
                        // Footer 3 marks the failed load at the bottom of the list, even when
                        // items are already shown.
                        adapter.setFooterState(3);
                        // A failed first page takes over the screen; its retry button requests
                        // again with the current lastId field.
                        if (requestLastId == 0) {
                            loadingView.showFailed(true);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.startLoading();
                                    reportUserStatus(lastId);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            // Runs after both success and error, so the refresh spinner always stops. The null
            // check covers views that are already unbound.
            @Override
            public void onAfter() {
                super.onAfter();

                if (swiperefreshlayout != null) {
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);//不管加载没有加载成功，都停止刷新
                    }
                }

            }

            // Request failure, such as a network error. Only the first page shows the retry view.
            // After a failed later page, isLoading stays true, so scrolling does not retry until a
            // refresh.
            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // 数据获取异常，显示占位图，显示异常
                if (requestLastId == 0) {
                    loadingView.showFailed(true);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(true);
                            reportUserStatus(requestLastId);
                        }
                    });
                }
            }

        });
    }


    /**
     * Recounts pending uploads each time the screen returns, for example after visiting the upload
     * list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUploadBadge();
    }

    /**
     * Counts the user's publish rows that have a video in state 1 or 2 and whose video file still
     * exists. It hides the badge when the count is zero. Example: three rows, two of them videos
     * in state 2 with one file deleted, give a badge of 1.
     */
    private void updateUploadBadge() {
        int count = 0;
        for (Pai_PublishEntity entity : new Select().from(Pai_PublishEntity.class)
                .where(" uid = ? ", MyApplication.getInstance().getUid()).orderBy(" id desc").<Pai_PublishEntity>execute()) {
            if (entity.getVideo() != null && (entity.getState() == 1 || entity.getState() == 2)) {
                if (CacheFileUtils.isFileExist(entity.getVideo().getUrl())) {
                    count++;
                }
            }
        }
        if (count <= 0) {
            rlUpload.setVisibility(View.GONE);
        } else {
            rlUpload.setVisibility(View.VISIBLE);
            tvUploadSize.setText("" + count);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 更新上传项状态
    public void onEventMainThread(UploadStateEvent event) {
        // The event's position indexes the adapter; the new state is written and then only that
        // row is redrawn.
        int position = event.getPosition();
        int newState = event.getState();
        adapter.setItemState(newState, position);
        adapter.notifyItemChanged(position);
    }

    // 上传进度切换主线程
    public void onEventMainThread(UploadProgressEvent event) {
        int progress = event.getProgress();
        // Only a progress value is passed, with no position; the adapter decides which item it
        // belongs to.
        adapter.updateProgress(progress);
    }

    // 上传成功
    public void onEvent(UploadSuccessEvent event) {
        // Completes a local item: it copies the server id and share data into both the list entry
        // and the adapter row, sets state 0, and deletes the database row. Any index or lookup
        // failure is caught and logged.
        LogUtil.info("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; event: " + event);
        try {
            int position = event.getPosition();
            LogUtil.info("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent; position: " + position);
            // The event position indexes publishFailedList; a position outside it throws and ends
            // up in the catch below.
            PaiRecommendEntity.DataEntity.ListEntity bean = publishFailedList.get(position);
            uploadedId = event.getId();//更新上传成功的id
            if (bean != null) {
                bean.setId(event.getId());
                bean.setShare_img("" + event.getShareImg());
                bean.setShare_url("" + event.getShareUrl());
                LogUtil.info("Pai_NewForumSquareActivity", "UploadPaiSuccessEvent===>>bean.getShare_img: " + bean.getShare_img());

                // If the local items are already shown, the matching adapter row is updated in
                // place. Otherwise the whole list, now with state 0, is added.
                if (isUploadItemAdded) {
                    bean.setState(0);
                    adapter.getItem(position).setState(0);
                    adapter.getItem(position).setId(bean.getId());
                    adapter.getItem(position).setShare_img(bean.getShare_img());
                    adapter.getItem(position).setShare_url(bean.getShare_url());
                    adapter.notifyItemChanged(position);
                } else {
                    bean.setState(0);
                    adapter.addUploadItems(publishFailedList);
                    isUploadItemAdded = true;
                }
                // Deleting the row by its database id keeps the published item out of later
                // loadLocalPublishes runs and out of the badge count.
                new Delete().from(Pai_PublishEntity.class).where(" Id = ? ", bean.getUploadItemDBId()).execute();
            }
            updateUploadBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 上传失败
    public void onEvent(UploadFailedEvent event) {
        try {
            final int position = event.getPosition();
            LogUtil.info("Pai_NewForumSquareActivity", "UploadPaiFailedEvent; position: " + position);
            // State 2 is the failed state, the same value loadLocalPublishes gives rows that were
            // not just published.
            publishFailedList.get(position).setState(2);
            if (isUploadItemAdded) {
                adapter.getItem(position).setState(2);
                adapter.notifyItemChanged(position);
            } else {
                // If the local items are not shown yet, the whole list, including the failed item,
                // is added to the adapter.
                adapter.addUploadItems(publishFailedList);
            }
            updateUploadBadge();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(RemoveItemEvent event){
        // Removes the row from the adapter only; publishFailedList changes only through the
        // adapter's remove listener.
        adapter.removeItem(event.getPosition());
    }

    @Override
    protected void initBeforeCreate() {

    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no upload event reaches this activity after
        // it is destroyed.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * When logged in, rebuilds publishFailedList from the user's publish rows, newest first
     * because of the id-descending order. Each row becomes a feed item filled with the current
     * user's profile and the row's content. When logged out, the list is left as it was.
     */
    private void loadLocalPublishes() {
        // 从本地数据库读取pai_publish_list的发布项，并显示发布状态
        if (MyApplication.getInstance().isLogin()) {
            publishFailedList.clear();
            publishSendingIndex = getIntent().getIntExtra("publish_item_sending_index", 0);
            List<Pai_PublishEntity> local_paiPublishList = null;
            String id = "" + MyApplication.getInstance().getUid();
            local_paiPublishList = new Select().from(Pai_PublishEntity.class).where(" uid = ? ", id)
                    .orderBy(" id desc").execute();
                                                                                //降序排列
            if (local_paiPublishList != null && local_paiPublishList.size() != 0) {
                LogUtil.info("Publish_Pai_Success", "getTotalPublishPai===>local_paiPublishList is get; size is ===>" + local_paiPublishList.size()
                        + "\nenterAfterPaiPublish===>" + enterAfterPaiPublish + "\npublishSendingItemIndex===>>" + publishSendingIndex);
                for (int i = 0; i < local_paiPublishList.size(); i++) {
                    Pai_PublishEntity publishEntity = local_paiPublishList.get(i);
                    List<Pai_PublishEntity.ImagePathEntity> imagePathEntities = publishEntity.imagePaths();
                    PaiRecommendEntity.DataEntity.ListEntity data = new PaiRecommendEntity.DataEntity.ListEntity();
                    data.setUploadItemDBId(publishEntity.getId());
                    // Example: opened right after publishing, a row in state 1, 2 or 3 is shown as
                    // sending (1). Opened normally, the same row is shown as failed (2).
                    if (enterAfterPaiPublish && ((publishEntity.getState() == 1) || (publishEntity.getState() == 2)
                            || (publishEntity.getState() == 3))) {
                        data.setState(1);
                    } else {
                        data.setState(2);
                    }
                    LogUtil.info("Publish_Pai_Success", "data.getState===>" + data.getState() + "; for index: " + i);
                    // Id 0 marks an item that is not yet on the server; the upload success handler
                    // replaces it with the real id.
                    data.setId(0);
                    // Any exception while reading or parsing the user level, such as non-numeric
                    // text, falls back to level 1.
                    try {
                        data.setLv(Integer.parseInt(MyApplication.getInstance().getGoldLevelEntity().
                                getU_level_num()));
                    } catch (Exception e) {
                        data.setLv(1);
                    }
                    data.setUser_id(MyApplication.getInstance().getUid());
                    data.setNickname("" + MyApplication.getInstance().getUserName());
                    data.setAvatar("" + MyApplication.getInstance().getUserDataEntity().getFaceurl());
                    data.setVip(0);
                    data.setGender(MyApplication.getInstance().getUserDataEntity().getGender());
                    data.setContent("" + publishEntity.getContent());
                    data.setReason("");
                    data.setAddress("" + publishEntity.getAddress());
                    // Copies the video only when it has a non-empty url, so image and text posts
                    // carry no video entity.
                    if (publishEntity.getVideo() != null && !StringUtils.isEmpty(publishEntity.getVideo().getUrl())) {
                        VideoEntity videoEntity = new VideoEntity();
                        videoEntity.setUrl(publishEntity.getVideo().getUrl());
                        videoEntity.setWidth(publishEntity.getVideo().getW());
                        videoEntity.setHeight(publishEntity.getVideo().getH());
                        videoEntity.setTime_length(publishEntity.getVideo().getTime_length());
                        data.setVideo(videoEntity);
                    }
                    data.setModule_from(publishEntity.isFromEdit());
                    data.setShare_url("");
                    data.setIs_liked(0);
                    // The fixed creation label is shown in place of a server timestamp, because
                    // the item does not exist on the server yet.
                    data.setCreated_at("刚刚");
                    data.setLike_num(0);
                    data.setReply_num(0);
                    data.setLikes(new ArrayList<>());
                    data.setReplies(new ArrayList<>());
                    List<AttachesEntity> attachesEntity = new ArrayList<>();
                    if (imagePathEntities != null && imagePathEntities.size() > 0) {
                        for (int j = 0; j < imagePathEntities.size(); j++) {
                            AttachesEntity attaches = new AttachesEntity();
                            attaches.setUrl(imagePathEntities.get(j).getPath());
                            attaches.setBig_url(imagePathEntities.get(j).getPath());
                            LogUtil.info("getTotalPublishFailurePai", "attachesEntity index: " + j + " ; url: " + attaches.getUrl());
                            attachesEntity.add(attaches);
                        }
                    }
                    data.setAttaches(attachesEntity);
                    // For a video post, the image attachments are replaced by a single cover whose
                    // url swaps ".mp4" for ".jpg". For example, clip.mp4 becomes clip.jpg;
                    // String.replace changes every occurrence.
                    if (data.getVideo() != null && !StringUtils.isEmpty(data.getVideo().getUrl())) {
                        List<AttachesEntity> attaches = new ArrayList<>();
                        AttachesEntity attachesEntity1 = new AttachesEntity();
                        attachesEntity1.setUrl(data.getVideo().getUrl().replace(".mp4", ".jpg"));
                        attaches.add(attachesEntity1);
                        data.setAttaches(attaches);
                    }
                    publishFailedList.add(data);
                }
            } else {
                LogUtil.info("Publish_Pai_Success", "getTotalPublishFailurePai=====>>> pai_publishFailed_list is null");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes directly, so back never falls through to any other handling of the back press.
        finish();
    }


    /**
     * All three must be granted before the recording screen opens.
     */
    private String[] requiredPermissions = new String[]{
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private List<String> missingPermissions = new ArrayList<String>();

    // 检测运行时权限
    private void checkPermissionsAndRecord() {
        // Cleared on each call so that permissions missing on an earlier attempt are not requested
        // again once granted.
        missingPermissions.clear();

        // Runtime permissions exist only from API 23; on older versions they are granted at
        // install, so recording starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < requiredPermissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(requiredPermissions[i]);
                }

            }

            if (missingPermissions.size() == 0) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                // Request code 0 is the one onRequestPermissionsResult checks for before deciding
                // whether to record.
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
            }
        } else {
            startActivity(new Intent(this, RecordVideoActivity.class));
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Recording starts only if every result is granted. Example: [GRANTED, DENIED] stops at
        // the denial and leaves granted false. An empty array, as after a cancelled request, also
        // leaves it false and shows the toast.
        if (requestCode == 0) {
            boolean granted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
                granted = true;
            }
            if (granted) {
                startActivity(new Intent(this, RecordVideoActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                Toast.makeText(this, R.string.camera_author_failure, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes are passed on to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
