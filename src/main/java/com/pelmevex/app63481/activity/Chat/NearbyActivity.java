/*
 * Shows a paged list of nearby users to a logged-in user, fetched from the server with the
 * device's current coordinates and three filter values. Every load goes through requestLocation,
 * whether it comes from first open, pull-to-refresh, scrolling to the end, a filter change or a
 * retry. requestLocation gets a location fix and passes it to loadNearby, and showNearby then
 * fills the adapter and advances page. The fields page, loadingMore and emptyShown are shared by
 * these callbacks. They decide whether a response replaces or extends the list, and whether
 * results go to the full-screen loading view or to the list footer. When no fix arrives, dialogs
 * send the user to the permission or location settings screens.
 */
package com.pelmevex.app63481.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ApiRequester;
import com.pelmevex.app63481.activity.Chat.adapter.ChatNearbyAdapter;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.entity.BaiduEntity;
import com.pelmevex.app63481.entity.chat.NearbyEntity;
import com.pelmevex.app63481.util.DisplayUtils;
import com.pelmevex.app63481.util.LocationHelper;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.NetworkUtils;
import com.pelmevex.app63481.util.StringUtils;
import dialog.ConfirmDialog;
import com.pelmevex.app63481.wedgit.dialog.NearbyDialog;
import com.baidu.location.LocationClient;
import okhttp3.Request;

public class NearbyActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.rl_select)
    RelativeLayout rl_select;

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    @BindView(R.id.nearby_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout_nearby)
    SwipeRefreshLayout swiperefreshlayout;

    private ChatNearbyAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ApiRequester<NearbyEntity> loader;
    private NearbyDialog filterDialog;
    /**
     * True while the full-screen loadingView, not the list, shows the state; it starts true so the
     * first load uses loadingView, becomes false after the first ret 0 response and turns true
     * again when page 1 comes back empty.
     */
    private boolean emptyShown = true;
    /**
     * Holds the class name, used both as the request tag in loadNearby and as the log tag.
     */
    private String pageTag;

    //location
    private LocationClient locationClient;
    private LocationHelper locationHelper;
    /**
     * Longitude and latitude of the last accepted fix, stored as strings and passed to loadNearby.
     */
    private String longitude;
    private String latitude;

    /**
     * Page number sent with the next request; refresh and filter changes reset it to 1, and every
     * ret 0 response moves it on, e.g. page 1 with rows replaces the list and leaves page at 2 for
     * the next scroll.
     */
    private int page = 1;            //当前页码
    private boolean firstPageFlag = true;

    //筛选参数
    private int typeFilter = 0;
    /**
     * These filters and typeFilter are sent with every request; only the filter dialog changes
     * them, and it also resets page to 1.
     */
    private int areaFilter = 0;
    private int sortFilter = 0;

    //是否正在加载更多
    private boolean loadingMore = true;
    /**
     * 底部加载更多
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;
    /**
     * 重新定位 停止当前定位客户端并重新创建
     */
    public static final int RESET_LOACTIONCLIENT = 1205;

    /**
     * Created on the main thread during construction, so messages run there; the same handler is
     * given to the adapter in clearCurrentActivity, and this switch reacts to the two codes
     * declared above.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    requestLocation();
                    adapter.setFooterState(5);
                    break;
                case RESET_LOACTIONCLIENT:
                    // onDestroy nulls locationClient, so a message handled after that must not
                    // dereference it.
                    if (locationClient == null) {
                        break;
                    }
                    locationClient.stop();
                    // Stops the used client and swaps in a fresh one, so the next requestLocation
                    // starts from a new client.
                    locationClient = new LocationClient(NearbyActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby);
        ButterKnife.bind(this);
        setSlidrCanBack();
        tool_bar.setContentInsetsAbsolute(0, 0);

        pageTag = this.getClass().getName();

        // When not logged in the activity closes and the list, loader and location objects are
        // never created.
        if (!MyApplication.getInstance().isLogin()) {
            finish();
        } else {
            clearCurrentActivity();

            // emptyShown starts true, so the full-screen loading state is shown until the first
            // response.
            loadingView.setLoading(true);

            loader = new ApiRequester<>();
            locationHelper = new LocationHelper();
            // requestLocation dereferences locationHelper and locationClient, so both must exist
            // before the call below.
            locationClient = new LocationClient(this);

            requestLocation();
        }
    }

    @Override
    protected void initBeforeCreate() {

    }

    /**
     * Configures the refresh colours, list, adapter and filter dialog; setListeners comes last
     * because its listeners use adapter, layoutManager and filterDialog.
     */
    private void clearCurrentActivity() {
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatNearbyAdapter(this, handler);
        recyclerView.setAdapter(adapter);

        filterDialog = new NearbyDialog(this);

        setListeners();
    }

    private void setListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                // Going back to page 1 makes showNearby clear and replace the list instead of
                // appending.
                page = 1;
                requestLocation();
            }
        });

        rl_finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when the item after the last visible one would be past the end and
                // scrolling has stopped, e.g. last visible position 20 with 21 items; loadingMore
                // lets only one load run and starts true, so nothing happens before the first
                // result.
                if (((layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount()) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loadingMore) {
                        adapter.setFooterState(5);
                        loadingMore = true;
                        requestLocation();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rl_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter dialog is not opened while a refresh is in progress.
                if (!swiperefreshlayout.isRefreshing()) {
                    filterDialog.show();
                }
            }
        });

        filterDialog.setOnFilterChangedListener(new NearbyDialog
                .OnFilterChangedListener() {
            @Override
            public void onFilterChanged(int type, int area, int sort) {
                typeFilter = type;
                areaFilter = area;
                sortFilter = sort;
                // Filter changes restart from page 1 with an emptied list and a running refresh
                // spinner.
                page = 1;

                swiperefreshlayout.setRefreshing(true);
                adapter.clearData();
                requestLocation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops queued messages so none of them runs against the fields nulled below, e.g. a
        // queued reload would call requestLocation with locationHelper already null.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        handler.removeMessages(RESET_LOACTIONCLIENT);

        layoutManager = null;
        loader = null;
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = null;
        locationHelper = null;
        filterDialog = null;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    //提示打开定位权限
    private void showLocationPermissionDialog() {
        // Confirm opens this app's page in system settings, using the package_name string resource
        // in the package URI; cancel only dismisses.
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.getConfirmButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                final Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setData(Uri.parse("package:" + DisplayUtils.getString(R.string.package_name)));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        dialog.getCancelButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContent("请检查是否打开定位权限", "去设置", "取消");
    }

    /**
     * Only asks for a fix when NetworkUtils reports a network; otherwise nothing is requested and
     * no flag, spinner or footer is reset.
     */
    private void requestLocation() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            locationHelper.getLocation(locationClient,
                    new LocationHelper.LocationCallback() {
                        @Override
                        public void response(BaiduEntity baiduEntity) {
                            // A fix counts only when longitude is non-null and not equal to
                            // Double.MIN_VALUE; latitude is not checked separately.
                            if (baiduEntity.getLongitude() != null
                                    && baiduEntity.getLongitude() != Double.MIN_VALUE) {
                                longitude = baiduEntity.getLongitude().toString();
                                latitude = baiduEntity.getLatitude().toString();
                                if (StringUtils.isEmpty(longitude)) {
                                    longitude = "";
                                }
                                if (StringUtils.isEmpty(latitude)) {
                                    latitude = "";
                                }
                                loadNearby(longitude, latitude);
                                // Queued after the request is sent, so the current client is
                                // replaced only once a fix has been used.
                                handler.sendEmptyMessage(RESET_LOACTIONCLIENT);
                            } else {
                                // No usable fix: clear loadingMore so a later scroll can retry,
                                // stop the refresh spinner and mark the footer only when the list
                                // is showing.
                                loadingMore = false;
                                if (swiperefreshlayout != null) {
                                    swiperefreshlayout.setRefreshing(false);
                                }
                                if (!emptyShown) {
                                    adapter.setFooterState(8);
                                }
                                // With GPS on or Wi-Fi connected, the permission dialog is shown;
                                // with neither, the GPS/Wi-Fi settings dialog is shown.
                                if (isGpsEnabled() || isWifiConnected(NearbyActivity.this)) {
                                    showLocationPermissionDialog();
                                } else {
                                    showGpsDialog();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 124 is handled: when granted it repeats the fix with the same success
        // path as requestLocation, but a failed fix here only picks a dialog and leaves
        // loadingMore and the spinner as they are; when denied the activity closes with a toast.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权
                locationHelper.getLocation(locationClient,
                        new LocationHelper.LocationCallback() {
                            @Override
                            public void response(BaiduEntity baiduEntity) {
                                if (baiduEntity.getLongitude() != null
                                        && baiduEntity.getLongitude() != Double.MIN_VALUE) {
                                    longitude = baiduEntity.getLongitude().toString();
                                    latitude = baiduEntity.getLatitude().toString();
                                    if (StringUtils.isEmpty(longitude)) {
                                        longitude = "";
                                    }
                                    if (StringUtils.isEmpty(latitude)) {
                                        latitude = "";
                                    }
                                    loadNearby(longitude, latitude);
                                    handler.sendEmptyMessage(RESET_LOACTIONCLIENT);
                                } else {
                                    if (!isGpsEnabled() && !isWifiConnected(NearbyActivity.this)) {
                                        showGpsDialog();
                                    } else {
                                        showLocationPermissionDialog();
                                    }
                                }
                            }
                        });
            } else {
                //未授权
                finish();
                Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True only when there is an active network and its type is Wi-Fi.
     */
    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Checks the GPS provider alone; other location providers are not considered.
     */
    private boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) context.getSystemService(Context
                .LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void showGpsDialog() {
        buildGpsDialog().setContent("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    /**
     * loader is recreated if null, since onDestroy clears it; coordinates, the three filters, page
     * and pageTag go into one requestNearby call.
     */
    private void loadNearby(String longitude, String latitude) {
        if (loader == null) {
            loader = new ApiRequester<>();
        }

        loader.requestNearby(longitude, latitude, typeFilter, areaFilter,
                sortFilter, page, pageTag, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        onNearbyResponse((NearbyEntity) response);
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);

                        // Logs the values read from the fields when the request starts, which can
                        // differ from the ones given when it was queued.
                        LogUtil.i(pageTag, longitude + "," + latitude + "," + typeFilter +
                                "," + areaFilter + "," + sortFilter + "," + page);

                        // The full-screen loading state is shown only while no list is displayed;
                        // later pages rely on the footer instead.
                        if (emptyShown) {
                            loadingView.setLoading(true);
                        }
                    }

                    @Override
                    public void onError(Request request, Exception exception) {
                        super.onError(request, exception);
                        //加载框
                        loadingMore = false;
                        if (emptyShown) {
                            loadingView.setFailed(true);
                            loadingView.setOnFailedClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestLocation();
                                }
                            });
                        } else {
                            //底部加载框
                            adapter.setFooterState(8);
                        }
                    }

                    // Called from onResponse with the cast entity; it clears loadingMore before
                    // showNearby so a later scroll can load again.
                    public void onNearbyResponse(NearbyEntity entity) {
                        super.onResponse(entity);
                        loadingMore = false;
                        showNearby(entity);
                    }

                    @Override
                    public void onAfter() {
                        // Runs after both success and error, so the refresh spinner always stops
                        // once a request ends.
                        super.onAfter();
                        if (swiperefreshlayout != null) {
                            if (swiperefreshlayout.isRefreshing()) {
                                swiperefreshlayout.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * ret 0 fills the list or shows the empty state, ret 1 shows the server text and a failure
     * state, and any other value is only logged.
     */
    private void showNearby(final NearbyEntity entity) {
        switch (entity.getRet()) {
            case 0:
                if (emptyShown) {
                    loadingView.hideLoading();
                    emptyShown = false;
                }
                if (entity.getData().size() != 0) {

                    // Both branches advance page; only page 1 clears the adapter first, so a
                    // refresh or filter change replaces old rows.
                    if (page == 1) {
                        adapter.clearData();
                        adapter.addData(entity.getData());
                        page++;
                    } else {
                        adapter.addData(entity.getData());
                        page++;
                    }
                    adapter.setFooterState(6);

                } else {
                    //没更多数据了
                    if (page == 1) {
                        // An empty first page shows the empty view; the decrement here and the
                        // increment below leave page at 1 (1 to 0 to 1), so a tap on the empty
                        // view asks for page 1 again.
                        emptyShown = true;
                        loadingView.showEmpty(R.mipmap.icon_empty, "附近咋一个人都没有呢");
                        page--;
                        loadingView.setOnEmptyClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadingView.setLoading(true);
                                requestLocation();
                            }
                        });
                    } else {
                        // An empty later page keeps the rows and still advances page, e.g. 3
                        // becomes 4.
                        adapter.setFooterState(7);
                    }
                    page++;
                }
                break;
            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The "" prefix turns a null text into the string "null" instead of
                        // failing.
                        Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_LONG).show();
                    }
                });

                if (emptyShown) {
                    loadingView.setFailed(true);
                    loadingView.setOnFailedClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestLocation();
                        }
                    });
                } else {
                    //底部加载框
                    adapter.setFooterState(8);
                }
                break;
            default:
                // Unknown ret values change no view; loadingMore was already cleared in
                // onNearbyResponse.
                LogUtil.e(pageTag, "no such ret");
        }
    }

    /**
     * Builds the GPS/Wi-Fi dialog with DialogTheme and returns it without text; showGpsDialog adds
     * the text. Confirm opens the system location settings, cancel only dismisses.
     */
    private ConfirmDialog buildGpsDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, com.pelmevex.app63481.R.style
                .DialogTheme);
        dialog.getCancelButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens the location settings screen, unlike the permission dialog, which opens
                // this app's own details page.
                Intent mIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(mIntent);
            }
        });
        return dialog;
    }
}
