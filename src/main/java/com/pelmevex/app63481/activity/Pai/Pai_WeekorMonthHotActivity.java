/*
 * Shows a two-column staggered list of weekly or monthly hot posts, picked by the "type" intent
 * extra, and lets a logged-in user record a video or publish a post. initData binds the views and
 * reads the type. clearCurrentActivity then sets up the list, pull-to-refresh and a scroll
 * listener that loads the next page, after which loadData requests the first page. The page and
 * loading fields are shared by the refresh listener, the scroll listener, the retry handler and
 * the response callbacks, and loading blocks further page requests until onAfter clears it.
 * Recording first passes a runtime permission check, and users who are not logged in are sent to
 * LoginActivity instead.
 */
package com.pelmevex.app63481.activity.Pai;

import android.Manifest;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.DataRequester;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.Pai.adapter.Pai_WeekorMonthHotAdapter;
import com.pelmevex.app63481.activity.video.RecordVideoActivity;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.event.UploadStateEvent;
import com.pelmevex.app63481.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.wedgit.PublishChoiceDialog;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class Pai_WeekorMonthHotActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rl_pai)
    RelativeLayout rl_pai;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * One-based number of the page last requested; refresh sets it back to 1, the scroll listener
     * increments it, and every retry path reloads whatever value it holds.
     */
    private int page=1;
    private int hotType;
    /**
     * Starts true so the scroll listener cannot ask for page 2 before the first response has
     * finished; onAfter sets it back to false.
     */
    private boolean loading=true;
    /**
     * Message code handled by the handler below, which re-requests the current page; the handler
     * is passed to the adapter so the adapter side can post it.
     */
    public static final int TRYAGAIN=1;
    public static final String TYPE = "type";
    private List<Pai_WeekorMonthHotEntity.DataEntity> dataList=new ArrayList<>();
    private Pai_WeekorMonthHotAdapter adapter;
    private DataRequester<Pai_WeekorMonthHotEntity> hotApi;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case TRYAGAIN:
                    loadData(page,hotType);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initBeforeCreate() {}
    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_weekhot);
        // Registration here is paired with unregistration in onDestroy, so upload events reach
        // onEventMainThread only while this activity is alive.
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlidrCanBack();
        // getExtras() returns null when the intent carries no extras; the resulting exception is
        // caught, so hotType falls back to 1 in that case too.
        try {
            hotType = getIntent().getExtras().getInt(TYPE,1);
        } catch (Exception e) {
            hotType=1;
        }
        // Must run before loadData, because it creates hotApi and the adapter that loadData and
        // its callbacks use.
        clearCurrentActivity();
        initClickListeners();
        loadingView.startLoading(false);
        loadData(page,hotType);
    }

    private void clearCurrentActivity() {
        // Type 1 gets the weekly title; any other value gets the monthly one.
        if (hotType==1){
            tv_name.setText("本周热门");
        }else {
            tv_name.setText("本月热门");
        }
        toolbar.setContentInsetsAbsolute(0, 0);
        hotApi=new DataRequester<>();
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Refreshing reloads page 1, and a page-1 response clears the adapter before adding items,
        // so the list is replaced rather than appended to.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page,hotType);
            }
        });
        layoutManager=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With a null argument a new array is returned holding one position per span,
                // which is two here; taking the larger gives the lowest visible item across both
                // columns, e.g. [7, 8] gives 8.
                int[] into = layoutManager.findLastVisibleItemPositions((int[]) null);
                lastVisiblePosition = Math.max(into[0], into[1]);
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The end is checked only once scrolling stops. Example: lastVisiblePosition 8
                // with an item count of 9 asks for the next page, unless a request is still in
                // flight.
                if(newState == recyclerView.SCROLL_STATE_IDLE) {
                    if(lastVisiblePosition + 1 == adapter.getItemCount()){
                        if (!loading) {
                            loading = true;
                            page++;
                            loadData(page,hotType);
                            LogUtil.log("onScrollStateChanged==》",  "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The adapter gets the same dataList instance and the handler used for TRYAGAIN retries.
        adapter= new Pai_WeekorMonthHotAdapter(this,dataList,handler);
        recyclerView.setAdapter(adapter);

    }
    private void initClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A tap opens a choice dialog whose first button records a video and whose second opens
        // PaiPublishActivity; without login it opens LoginActivity instead.
        rl_pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    final PublishChoiceDialog dialog = new PublishChoiceDialog(
                        Pai_WeekorMonthHotActivity.this);
                    dialog.setOnClickListeners(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkPermissionsAndRecord();
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Pai_WeekorMonthHotActivity.this, PaiPublishActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }else {
                    Intent intent =new Intent(Pai_WeekorMonthHotActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        rl_pai.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    // A long press skips the dialog and opens the publisher with the text-publish
                    // flag set and the photo-picker flag cleared.
                    Intent longClickPublishIntent = new Intent(context, PaiPublishActivity.class);
                    longClickPublishIntent.putExtra("long_click_publish_text", true);
                    longClickPublishIntent.putExtra("need_start_photo_select_activity", false);
                    LogUtil.log("onLongClick_Pai", "longClick pai publish text...");
                    startActivity(longClickPublishIntent);
                }else{
                    Intent longClickPublishIntent = new Intent(context, LoginActivity.class);
                    startActivity(longClickPublishIntent);
                }
                // Returning true consumes the long press, so the tap listener above does not also
                // run when the finger lifts.
                return true;
            }
        });
    }
    /**
     * Inside the callbacks a bare page means this request's parameter, while
     * Pai_WeekorMonthHotActivity.this.page means the field, which may already have moved on to a
     * later page.
     */
    private void loadData(final int page, final int hotType){
        hotApi.requestWeekOrMonthHot(page, hotType, new ResponseCallback<Pai_WeekorMonthHotEntity>() {
            @Override
            public void onResponse(Pai_WeekorMonthHotEntity response) {
                super.onResponse(response);
                try {
                    loadingView.dismissLoading();
                    // A ret of 0 counts as success; anything else shows the server text.
                    if (response.getRet() == 0) {
                        int all = response.getData().size();
                        // A first page replaces the list. An empty first page shows the empty
                        // state but still goes on to set the footer.
                        if (page==1){
                            adapter.clearData();
                            if (all==0){
                                loadingView.showEmpty();
                            }
                        }
                        // New items are appended at the current end of the adapter.
                        adapter.addData(response.getData(),adapter.getItemCount());
                        // Example: 3 items set footer state 2, while 0 or 10 items set state 1.
                        if (all>0 && all<=5) {
                            adapter.setFooterState(2);
                        } else {
                            adapter.setFooterState(1);
                        }
                    } else {
                        Toast.makeText(Pai_WeekorMonthHotActivity.this, ""
                            + response.getText(), Toast.LENGTH_LONG).show();
                        adapter.setFooterState(3);
                        // The full-screen failure view with retry is shown only while the field
                        // page is 1; later pages just get footer state 3.
                        if(Pai_WeekorMonthHotActivity.this.page==1){
                            loadingView.showFailed();
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading();
                                    loadData(Pai_WeekorMonthHotActivity.this.page,hotType);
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

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // Clearing the flag here lets the scroll listener ask for further pages again.
                    loading=false;
                    swiperefreshlayout.setRefreshing(false);
                }catch (Exception e){
                 e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // The field page is not rolled back on failure, so a TRYAGAIN retry reloads the
                // page that failed.
                if (page==1){
                    loadingView.showFailed();
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            loadData(Pai_WeekorMonthHotActivity.this.page,hotType);
                        }
                    });
                }else{
                    adapter.setFooterState(3);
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
     * Hands each upload event's origin and state to the adapter.
     */
    public void onEventMainThread(final UploadStateEvent event) {
        int from = event.getFrom();
        int state = event.getState();

        adapter.updateUploadState(from, state);
    }

    /**
     * Reused across calls and cleared at the start of each check.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    private String[] permissions = new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * 录制视频前检查权限
     */
    private void checkPermissionsAndRecord() {
        deniedPermissions.clear();

        // Below API 23 permissions are granted at install time, so recording starts without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i=0;i<permissions.length;i++){
                if (ActivityCompat.checkSelfPermission(this,permissions[i]) != PackageManager.PERMISSION_GRANTED){
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.size() == 0) {
                Intent intent = new Intent(this, RecordVideoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                // Request code 0 is the value onRequestPermissionsResult tests to recognise this
                // request.
                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    0);
            }
        } else {
            Intent intent = new Intent(this, RecordVideoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    /**
     * 返回权限检查结果
     *
     * @param requestCode  请求操作code
     * @param permissions  请求 的权限
     * @param grantResults int
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 0) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            boolean grants = grantResults.length > 0;

            for (int i=0;i <grantResults.length;i++){
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    grants = false;
                    break;
                }
            }
            if (grants) {
                Intent intent = new Intent(this, RecordVideoActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom, 0);
            } else {
                Toast.makeText(this, R.string.camera_author_failure, Toast.LENGTH_SHORT)
                    .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
