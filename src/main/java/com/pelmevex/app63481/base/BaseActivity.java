/*
 * Base for the app's activities: onCreate calls the subclass hook initBeforeCreate before the
 * framework setup, then reads the status bar height and calls initData. setContentView lays a
 * LoadingView over each layout unless showLoadingView was turned off first. onResume registers the
 * activity as the application's current one and reports status 1. onPause and onDestroy clear that
 * registration, and onStop reports status 0 once the whole app has left the foreground. Helpers
 * let subclasses pick a theme, add edge-swipe closing, make the system bars transparent and play
 * enter and exit transitions.
 */
package com.pelmevex.app63481.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.UserStatusManager;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.login.UserStatusEntity;
import com.pelmevex.app63481.util.ConfigManager;
import com.pelmevex.app63481.util.LogUtil;
import statusbar.StatusBarUtils;
import com.pelmevex.app63481.wedgit.LoadingView;
import com.pelmevex.app63481.wedgit.switchlayout.SwitchLayoutUtil;
import com.easemob.util.EasyUtils;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrPosition;
import com.r0adkll.slidr.model.SlidrConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity {

    protected Context context = this;

    /**
     * Assigned in onCreate, so it is null before then; onResume, onPause and onDestroy depend on
     * it.
     */
    protected MyApplication app;

    //加载动画
    protected LoadingView loadingView;

    /**
     * Created lazily by the first reportUserStatus call and reused for every later report.
     */
    private UserStatusManager<UserStatusEntity> userStatusManager;

    private boolean statusBarEnabled = true;
    /**
     * Stays 0 when the status bar is disabled, so the LoadingView then receives a height of 0.
     */
    private int statusBarHeight = 0;

    /**
     * Read only in setContentView, so setIsShowLoadingView must run before the layout is set to
     * have any effect.
     */
    private boolean showLoadingView = true;

    /**
     * Used as Slidr's primary color; only setActivityTheme assigns it here, otherwise it stays 0.
     */
    protected int themeColor;

    /**
     * Never assigned in this class, so Slidr gets 0 unless a subclass sets it.
     */
    protected int accentColor;

    /**
     * initBeforeCreate runs before super.onCreate so subclasses can set the theme and window options
     * before the activity is built. The status bar height is read once, right after, so
     * setBarStatus(false) only takes effect when called from initBeforeCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 一定在super.onCreate前设置
        initBeforeCreate();
        super.onCreate(savedInstanceState);
        if (statusBarEnabled) {
            //获取状态栏高度
            statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        }

        app = (MyApplication) getApplicationContext();
        context = this;

        // initData runs after app is assigned, so subclasses may use app and context there.
        initData(savedInstanceState);
        PushAgent.getInstance(context).onAppStart();
    }

    /**
     * 是否展示loadingview
     */
    public void setIsShowLoadingView(boolean isShow) {
        this.showLoadingView = isShow;
    }

    /**
     * 设置布局
     *
     * @param layoutResID 布局ID
     */
    @Override
    public void setContentView(int layoutResID) {
        if (showLoadingView) {
            //初始化用于加载信息的视图
            if (loadingView == null) {
                loadingView = new LoadingView(context, statusBarHeight);
            }
            // The layout is inflated first and the loading view added afterwards, so it becomes
            // the last child of the content frame and is drawn above the layout.
            super.setContentView(layoutResID);
            ((FrameLayout) findViewById(android.R.id.content)).addView(loadingView);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * 设置页面跳转动画,进入页面
     */
    public void setEnterSwichLayout() {
        try {
            // Exceptions from the transition are printed and swallowed so a failed animation does
            // not stop navigation.
            SwitchLayoutUtil.switchIn(this, false, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面跳转动画,退出页面
     */
    public void setExitSwichLayout() {
        try {
            SwitchLayoutUtil.switchOut(this, true, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // finish runs before the exit transition starts, and super.onBackPressed is not
            // called, so each back press closes this activity.
            finish();
            //页面退出动画
            setExitSwichLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as current; clearCurrentActivity undoes this only while it is
        // still the registered one.
        app.setCurrentActivity(BaseActivity.this);
        MobclickAgent.onResume(this);
        // Status 1 is sent on every resume, including returns from other screens of this app.
        reportUserStatus(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Status 0 is sent only when the app has no foreground activity, so moving between the
        // app's own screens sends nothing here.
        if (!EasyUtils.isAppRunningForeground(context)) {
            reportUserStatus(0);
        }
    }

    /**
     * Sends the status through UserStatusManager; the callback only logs which of the two values
     * was sent, using the captured status.
     */
    private void reportUserStatus(final int status) {
        if (userStatusManager == null) {
            userStatusManager = new UserStatusManager<>();
        }
        userStatusManager.updateUserStatus(status, new ResponseCallback<UserStatusEntity>() {

            @Override
            public void onResponse(UserStatusEntity response) {
                handleStatus(response);
            }

            public void handleStatus(UserStatusEntity response) {
                // The base ResponseCallback handling runs before the log line.
                super.onResponse(response);
                if (status == 0) {
                    LogUtil.log("BaseActivity", "后台了");
                } else {
                    LogUtil.log("BaseActivity", "前台了");
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // An old activity is destroyed after the next one has resumed, so the equality check
        // inside clearCurrentActivity keeps that newer registration.
        clearCurrentActivity();
        SwitchLayoutUtil.clear();
        super.onDestroy();
    }

    private void clearCurrentActivity() {
        // Clears only when this activity is the registered one, so pausing or destroying a
        // background activity leaves the foreground one in place.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * 初始化主题样式
     */
    public void setActivityTheme() {
        // Only theme index 0 is handled; any other index leaves the theme and themeColor
        // unchanged. setTheme affects only views inflated afterwards, so this belongs before
        // setContentView.
        switch (ConfigManager.getInstance().getThemeIndex()) {
            case 0:
                setTheme(R.style.AppTheme);
                themeColor = ContextCompat.getColor(this, R.color.color_traneeeeee);
                break;
        }
    }

    /**
     * 边缘左滑关闭页面
     */
    public void setSlidrCanBack() {
        // Attaches a left-edge swipe that closes the activity after a drag of a third of the width
        // or a fling faster than 1000; the black scrim fades from 0.8 to 0 alpha while sliding.
        Slidr.attach(this, new SlidrConfig.Builder()
                .primaryColor(themeColor)
                .secondaryColor(accentColor)
                .position(SlidrPosition.LEFT)
                .sensitivity(1f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(1000f)
                .distanceThreshold(0.33f)
                .edge(true)
                .edgeSize(150f)
                .build());
    }

    /**
     * 边缘左滑关闭页面半透遮罩
     */
    public void setSlidrCanBackTransparent() {
        // Same as setSlidrCanBack except the closing distance is a quarter of the width instead of
        // a third.
        Slidr.attach(this, new SlidrConfig.Builder()
                .primaryColor(themeColor)
                .secondaryColor(accentColor)
                .position(SlidrPosition.LEFT)
                .sensitivity(1f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(1000f)
                .distanceThreshold(0.25f)
                .edge(true)
                .edgeSize(150f)
                .build());
    }

    /**
     * 设置statusbar背景透明
     */
    public void setStatusBarColor() {
        // Below Lollipop the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            // Translucent flags must be cleared because the bar colors set below are ignored while
            // they are on; the layout flags let content draw behind both bars, which are then made
            // transparent.
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                    .SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
            win.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置是否使用自定义状态栏
     *
     * @param statusBarEnabled 是否启用
     */
    public void setBarStatus(boolean statusBarEnabled) {
        // Must be called from initBeforeCreate, because onCreate reads this flag only once.
        this.statusBarEnabled = statusBarEnabled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 65535 is handled here; every other code only reaches super.
        switch (requestCode) {
            case 65535:
                LogUtil.log("BaseActivity", "requestCode===>" + requestCode);
                // Before Android M the permission check is skipped and the toast branch runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                    MyApplication myApplication = MyApplication.getInstance();
                    myApplication.dealwith_ret(2006);
                } else {
                    Toast.makeText(this, "悬浮框权限未开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 在super.onCreate之前调用
     */
    protected abstract void initBeforeCreate();

    /**
     * 用于初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

}
