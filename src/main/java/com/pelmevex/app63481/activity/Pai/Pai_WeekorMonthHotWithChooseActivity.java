/*
 * Shows a two-column staggered grid of hot items for one of three periods (today, this week, this
 * month), fetched page by page through DataRequester.requestHotList. The period comes from the
 * "type" extra and can be switched from a popup on the title, which clears the list and reloads
 * page 1. The fields hotType, page and loading are shared by the scroll listener, the refresh
 * listener, the popup and the response callback, and a response for a period other than the
 * current hotType is dropped. A publish button leads to login, to a choice between video recording
 * and text-and-image posting, or, on long press, straight to text posting.
 */
package com.pelmevex.app63481.activity.Pai;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.DataRequester;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.Pai.adapter.WeekorMonthHotAdapter;
import com.pelmevex.app63481.activity.video.RecordVideoActivity;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.event.UploadStateEvent;
import com.pelmevex.app63481.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app63481.util.DisplayUtils;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.wedgit.PublishChoiceDialog;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {
    /**
     * Intent extra key holding the period index 0, 1 or 2; a missing extra falls back to 0.
     */
    public static final String TYPE = "type";
    /**
     * Message code that handler answers by reloading the current page; handler is passed to the
     * adapter.
     */
    public static final int TRYAGAIN = 1;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    /**
     * Titles indexed by hotType, used both for the title text and for the popup choices.
     */
    private static final String[] hotTitles = new String[]{"今日热门", "本周热门", "本月热门"};

    private StaggeredGridLayoutManager layoutManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Next page to request, starting at 1; reset to 1 on pull-to-refresh and on a period switch,
     * and incremented by the scroll listener.
     */
    private int page = 1;
    /**
     * Blocks the bottom-of-list load while true. It starts true, so no paging happens until a
     * response with at least one item sets it false, and it is set back to true after an empty
     * page.
     */
    private boolean loading = true;
    private DataRequester<Pai_WeekorMonthHotEntity> hotRequest;
    private WeekorMonthHotAdapter adapter;
    private List<Pai_WeekorMonthHotEntity.DataEntity> dataList = new ArrayList<>();
    private int hotType;//0:今日热门,1:本周热门,2:本月热门
    /**
     * Reloads using the values of the page and hotType fields at the moment the message is
     * handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRYAGAIN:
                    //出错后重新加载
                    loadPage(page, hotType);
                    break;
            }
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai__weekor_month_hot_with_choose);

        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlidrCanBack();

        // getExtras() returns null when the intent carries no extras, so the resulting exception
        // is caught and the period defaults to today.
        try {
            hotType = getIntent().getExtras().getInt(TYPE, 0);

        } catch (Exception e) {
            hotType = 0;
        }
        // setupViews must run before loadPage because it creates hotRequest and the adapter that
        // the response callback writes into.
        setupViews();
        setupClickListeners();
        //加载第1页
        loadingView.showLoading(false);
        loadPage(page, hotType);

    }

    private void setupViews() {
        // A hotType outside 0–2 leaves the title as laid out and makes the title click do nothing.
        switch (hotType) {
            case 0:
                tv_name.setText(hotTitles[0]);
                break;
            case 1:
                tv_name.setText(hotTitles[1]);
                break;
            case 2:
                tv_name.setText(hotTitles[2]);
                break;
        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup offers the two periods other than the current one; for example,
                // hotType 1 offers choices 0 and 2.
                switch (hotType) {
                    case 0:
                        showChoosePopup(tv_name, 1, 2);
                        break;
                    case 1:
                        showChoosePopup(tv_name, 0, 2);
                        break;
                    case 2:
                        showChoosePopup(tv_name, 0, 1);
                        break;
                }
            }
        });
        toolbar.setContentInsetsAbsolute(0, 0);
        hotRequest = new DataRequester<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1; the response handler clears the adapter when
                // a page-1 response arrives, so old items are replaced rather than appended to.
                page = 1;
                loadPage(page, hotType);
            }
        });
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Highest adapter position visible after the last scroll, taken across both columns.
            private int lastVisible;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Passing null lets the layout manager allocate an array with one entry per span,
                // so indices 0 and 1 cover the two columns.
                int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions((int[]) null);
                lastVisible = Math.max(lastVisiblePositions[0], lastVisiblePositions[1]);
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped with the last adapter position on
                // screen. For example, with 21 items and lastVisible 20 the next page is
                // requested; loading is set first so later idle events don't repeat the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisible + 1 == adapter.getItemCount() && !loading) {
                    loading = true;
                    page += 1;
                    loadPage(page, hotType);
                    LogUtil.log("onScrollStateChanged==》", "到底啦");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The adapter writes into dataList and receives the handler used for TRYAGAIN reloads.
        adapter = new WeekorMonthHotAdapter(Pai_WeekorMonthHotWithChooseActivity.this, dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    private void setupClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing requires login; without it the login screen opens instead.
                if (MyApplication.getInstance().isLogin()) {
                    // Gated by DisplayUtils.canPublish with argument 2; when it returns false,
                    // this handler does nothing more.
                    if (DisplayUtils.canPublish(context, 2)) {
                        final PublishChoiceDialog dialog = new PublishChoiceDialog(Pai_WeekorMonthHotWithChooseActivity.this);
                        dialog.setOnClickListeners(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // First dialog option: record a video, after the runtime
                                // permission check.
                                checkPermissionsAndRecord();
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //发表拍客的图文消息
                                Intent intentPublish = new Intent(Pai_WeekorMonthHotWithChooseActivity.this, PaiPublishActivity.class);
                                startActivity(intentPublish);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    Intent intentLogin = new Intent(Pai_WeekorMonthHotWithChooseActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                }
            }
        });
        // Long press skips the dialog and opens text posting directly; returning true consumes the
        // event, so the click listener does not also fire.
        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(context, PaiPublishActivity.class);
                    intent.putExtra("long_click_publish_text", true);
                    intent.putExtra("need_start_photo_select_activity", false);
                    LogUtil.log("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }

                return true;
            }
        });
    }

    @Override
    protected void initBeforeCreate() {

    }

    /***
     *
     * @param page  页码从1开始
     */
    private void loadPage(final int page, final int type) {
        // Both page and type are captured per request. Inside the callback, a plain page means
        // this request's page, while the activity's field is read through the activity reference.
        hotRequest.requestHotList(page, type, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The user may switch periods while a request is in flight, so a late response for
                // the old type is dropped instead of being mixed into the new list.
                if (type != hotType) {
                    return;
                }
                handleResponse((Pai_WeekorMonthHotEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the pull-to-refresh spinner when the request completes; any exception here
                // is printed and ignored.
                try {
                    swiperefreshlayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // A failed first page replaces the screen with the failure view, whose click
                // retries. A failed later page only switches the footer to state 3.
                if (page == 1) {
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingView.showLoading();
                            // The retry reads the page field at click time but keeps this
                            // request's type.
                            loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page, type);
                        }
                    });
                } else {
                    adapter.setFooterState(3);
                }
            }

            public void handleResponse(Pai_WeekorMonthHotEntity response) {
                super.onResponse(response);
                try {
                    loadingView.dismissLoadingView();
                    // A ret of 0 is treated as success; any other value shows the response text in
                    // a toast and sets the footer to state 3.
                    if (response.getRet() == 0) {
                        int size = response.getData().size();
                        // For page 1 the old items are cleared before the new ones are appended,
                        // and an empty first page shows the empty view.
                        if (page == 1) {
                            adapter.clear();
                            if (size == 0) {
                                loadingView.showEmpty();
                            }
                        }
                        // Footer state follows the page size: a non-empty page re-enables paging
                        // with footer 1, and an empty one stops paging with footer 2. A page of 1
                        // to 4 items is then also marked with footer 2 below while paging stays
                        // enabled; for example, 3 items gives loading false, footer 1, then footer
                        // 2.
                        if (size > 0) {
                            loading = false;

                            adapter.setFooterState(1);
                        } else {
                            loading = true;
                            //已经加载全部了
                            adapter.setFooterState(2);
                        }
                        //刷新
                        adapter.addData(response.getData(), adapter.getItemCount());
                        if (size < 5) {
                            adapter.setFooterState(2);
                        }
                    } else {
                        Toast.makeText(Pai_WeekorMonthHotWithChooseActivity.this, response.getText() + "", Toast
                                .LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        // Reads the activity's current page field rather than this request's page.
                        if (Pai_WeekorMonthHotWithChooseActivity.this.page == 1) {
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading();
                                    loadPage(Pai_WeekorMonthHotWithChooseActivity.this.page, type);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Event-bus subscriber, active between the register in initData and the unregister in
     * onDestroy. It forwards the upload state change for one list position to the adapter.
     */
    public void onEventMainThread(UploadStateEvent event) {

        int position = event.getPosition();
        int upLoadStateTaskState = event.getUploadState();
        adapter.updateUploadState(position, upLoadStateTaskState);
    }

    /**
     * Shows the two alternative periods in a full-width drop-down under the title. Choosing one
     * clears the list, resets to page 1 and sets hotType before loadPage so that the response
     * passes the type check, then updates the title.
     */
    private void showChoosePopup(final TextView tv_name, final int first, final int second) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_hot_with_choose, null);
        final TextView tv_first = contentView.findViewById(R.id.tv_first);
        final TextView tv_second = contentView.findViewById(R.id.tv_second);
        tv_first.setText(hotTitles[first]);
        tv_second.setText(hotTitles[second]);

        final PopupWindow popup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00);
        popup.setBackgroundDrawable(dw);

        popup.showAsDropDown(tv_name);
        tv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.clear();
                page = 1;
                hotType = first;
                loadPage(page, first);
                tv_name.setText(hotTitles[hotType]);
                popup.dismiss();
            }
        });
        tv_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.clear();
                page = 1;
                hotType = second;
                loadPage(page, second);
                tv_name.setText(hotTitles[hotType]);
                popup.dismiss();
            }
        });
    }

    /**
     * Permissions needed before recording: camera, microphone and writes to external storage.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission
            .RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Reused between calls and cleared at the start of each check.
     */
    private List<String> missingPermissions = new ArrayList<>();

    private void checkPermissionsAndRecord() {
        missingPermissions.clear();
        //检查权限相关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager
                        .PERMISSION_GRANTED) {
                    missingPermissions.add(permissions[i]);
                }
            }

            if (missingPermissions.size() == 0) {
                Intent intent2 = new Intent(this, RecordVideoActivity.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_bottom, 0);

            } else {
                // Request code 0 is matched in onRequestPermissionsResult, which opens the
                // recorder only if every requested permission is granted.
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
            }
        } else {//如果是Android6.0以下
            Intent intent2 = new Intent(this, RecordVideoActivity.class);
            startActivity(intent2);
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Starts false and stops at the first denial, so recording opens only if every result
            // is granted. An empty result array also counts as not granted.
            boolean allPermissionGranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allPermissionGranted = true;
                } else {
                    allPermissionGranted = false;
                    break;
                }
            }
            if (allPermissionGranted) {
                Intent intent = new Intent(this, RecordVideoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                Toast.makeText(this, R.string.camera_author_failure, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is created in setupViews; rebinding on resume redraws every row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Back closes the activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
