/*
 * Runs the launch screen. It applies display settings, settles privacy consent, then fetches the
 * start-ad list and the init config in parallel and decides where to go. The config may first
 * trigger a skin reload or download; routing then shows the guide once, goes straight to the main
 * tab on a config update, or parses the ad list. The ad list yields, in order of preference, a
 * randomly picked own ad, a cloud ad requested asynchronously, a GDT splash ad, or a plain logo.
 * SplashCountDown limits how long ad media may take to start, and SkipCountDown drives the skip
 * label and ends the splash through the handler. Exits to the main screen go through goToMainTab,
 * which picks a link, a fresh main tab or no launch at all, and then finishes this activity.
 */
package com.pelmevex.app63481.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import callback.ApiCallback;
import callback.FileDownloadCallback;

import io.reactivex.rxjava3.core.Flowable;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app63481.activity.basefunction.BaseFunctionSettingActivity;
import com.pelmevex.app63481.entity.StartMultiEntity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.LoadingDialog;
import com.pelmevex.app63481.weboffonline.OfflineWebCache;
import com.pelmevex.app63481.weboffonline.OfflineWebInitializer;
import com.pelmevex.app63481.wedgit.CountDownTimerBase;
import com.pelmevex.app63481.wedgit.LightningConstraintLayout;
import com.pelmevex.app63481.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app63481.wedgit.dialog.PrivacyPolicyDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.powerfulsearch.PowerfulSearchUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.Dispatch;
import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.gdt.GDTSplashADListener;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.CloudAdUtils;
import com.qianfanyun.base.util.FileUtils;
import com.qianfanyun.base.util.FontScaleUtils;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.expression.ExpressionDataManager;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ColorBlender;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.RootUtils;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;
import config.AppConstants;

import date.DurationFormatter;

import com.bumptech.glide.request.target.Target;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import network.ApiClient;

import okhttp3.Request;

import preferences.AppPreferences;

import retrofit2.Call;

/**
 * CancelAdapt is the AutoSize marker that keeps this screen out of screen adaptation; setAppTheme
 * also turns the base class's auto-size off.
 */
public class StartActivity extends BaseActivity implements CancelAdapt {


    public ImageView imgStart;
    public ImageView imgLogo;
    public TextView tvWatchAd;
    public LightningConstraintLayout rlWatchAd;
    public CheckBox cbVoice;
    public ExoRenderView videoView;
    public PrivacyDialog adDialog;
    public FrameLayout flLayout;
    public Button btnPass;
    public TextView tvAdTag;
    /**
     * Load timeout started with the ad's time_skip. It is cancelled as soon as the image loads or
     * fails or the video starts playing; if it runs out first, its finish sends the user to the
     * main tab.
     */
    public SplashCountDown splashCountDown;
    /**
     * Receives message 1 from SkipCountDown.onFinish; this activity serves both as the enclosing
     * instance and as the weakly held activity.
     */
    @SuppressLint("HandlerLeak")
    public ActivityHandler handler = new SkipMessageHandler(this, this);
    /**
     * Built from a cloud-ad response in parseAdList and marked with content type 1; it is the
     * second choice after a picked own ad.
     */
    public QfAdEntity cloudAd;
    /**
     * Set by each type 501 list entry, so the last one wins; cleared when the cloud ad reports
     * empty, which disables the GDT fallback.
     */
    public GdtAdEntity gdtAd;
    public ImageView sdvCloudAd;
    /**
     * Mirrors the player's isPlaying callback; onStart, onPause and showAd read it to decide
     * whether to resume, pause or start playback.
     */
    public boolean videoPlaying = false;
    /**
     * Drives the skip button text for adShowTime ms; every place that replaces it cancels the
     * previous instance first, so one runs at a time.
     */
    public SkipCountDown skipCountDown = null;
    /**
     * Own ad picked at random in showSplashAd; click handling prefers it over cloudAd.
     */
    public QfAdEntity selectedAd;
    public RelativeLayout rlLogo;
    /**
     * Comes from the update_config extra: routing skips ads entirely and goToMainTab restarts the
     * main tab with CLEAR_TOP.
     */
    public boolean updateConfig = false;
    /**
     * Comes from the again_open_ad extra; when the main tab already exists, goToMainTab launches
     * nothing and only finishes.
     */
    public boolean againOpenAd = false;
    /**
     * Forwarded to the main tab on a cold start; when true, an ad click goes to the main tab
     * instead of the ad's target.
     */
    public boolean accountRemoved;//是否注销账号
    public Intent launchIntent;

    public static final int REQUEST_CODE = 12;
    public PrivacyPolicyDialog privacyDialog;
    /**
     * True while consent is pending. onResume then re-shows the dialog if it is not visible, and
     * does not rerun startup after a stop.
     */
    public boolean privacyDialogShown = false;
    /**
     * Skip countdown length in ms: 1000 for the logo-only fallback, otherwise the ad's time, or
     * 3000 when that time is 0.
     */
    public int adShowTime = 1000;
    public static final String TAG = "StartActivity";
    public static final String UPDATE_CONFIG = "update_config";
    /**
     * Set in onStop; the next onResume runs initStartup again once consent is given.
     */
    public boolean hasStopped = false;
    /**
     * False until the first onResume completes and after every onPause. A GDT dismiss while paused
     * (for example after its click opened another screen) finds it false, so tryJumpToMain only
     * sets it true. The next onResume then sees true and goes to the main tab.
     */
    public boolean canJump = false;

    /**
     * Holds the activity only through a weak reference; the subclass does its work in
     * dispatchMessage, after the default handling.
     */
    public class ActivityHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Overrides the base theme hook: it turns off the transparent bar, auto-size and loading view,
     * and hides the status and navigation bars while laying out as if they were absent, so the
     * splash covers the whole screen.
     */
    @Override
    public void setAppTheme() {
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    /**
     * IMMERSIVE_STICKY keeps the bars hidden and lets them reappear only briefly after a swipe.
     */
    public void setFullscreenUi() {
        // 设置全屏显示
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    private ExoRenderView getVideoView() {
        return this.videoView;
    }

    private ActivityHandler getHandler() {
        return this.handler;
    }

    /**
     * onFinish goes straight to the main tab; ticks do nothing because the button text comes from
     * SkipCountDown.
     */
    public class SplashCountDown extends CountDownTimerBase {

        public SplashCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            goToMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Updates the skip button on every tick. On finish it resets the label and posts message 1
     * instead of navigating directly; SkipMessageHandler then cancels this timer and calls
     * goToMainTab.
     */
    public class SkipCountDown extends CountDownTimerBase {

        public SkipCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // A site_id of 26 gets the close wording and every other site gets the skip wording;
            // onTick and the GDT tick use the same split.
            if (getResources().getInteger(R.integer.site_id) == 26) {
                getSkipButton().setText("关闭");
            } else {
                getSkipButton().setText("跳过");
            }

            // 通知处理器结束倒计时并进入主页
            getHandler().sendEmptyMessage(1);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {

                // Rounds the remaining time up to whole seconds: 2300 ms gives ceil(2.3) = 3,
                // while exactly 2000 ms gives 2.
                int i = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000); //按秒向上取整
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    getSkipButton().setText("关闭" + i + "s");
                } else {
                    getSkipButton().setText("跳过 " + i + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        //设置应用的黑白模式
        if (MMKV.defaultMMKV().getInt("is_grey", 0) == 1) {
            ColorBlender.setGrey(getWindow().getDecorView());
        }

        //不是任务栈根且由桌面图标启动时，直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && !TextUtils.isEmpty(action)
                    && action.equals(Intent.ACTION_MAIN)) {
                // Returning here skips view setup, the consent flow and every request below.
                finish();
                return;
            }
        }

        // Views are bound before the branches below because routing later shows ads in them.
        initViews();
        // The extras set the flags that routing, ad clicks and goToMainTab read later.
        if (getIntent() != null) {
            againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            accountRemoved = getIntent().getBooleanExtra("account_removed", false);
            updateConfig = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
        }
        //基础功能模式 禁止进入主功能 进入基础功能页
        if (AppConfig.baseFunctionMode) {
            Intent intent = new Intent(mContext, BaseFunctionActivity.class);
            startActivity(intent);
            finish();
        } else if (BaseSettingUtils.privacyAgreed) {
            AppPreferences.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            BaseSettingUtils.privacyAgreed = true;
            initStartup();
        } else {
            // 展示用户隐私弹窗
            privacyDialog = new PrivacyPolicyDialog(mContext);
            // Every dismissal decides the next step. If consent was given, the deferred init and
            // startup run. Otherwise a second dialog offers the base-function settings screen or a
            // way back to the consent dialog, so the user loops until agreeing or leaving.
            privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (BaseSettingUtils.privacyAgreed) {
                        lateInitAndStart();
                    } else {
                        adDialog = new PrivacyDialog(mContext);
                        adDialog.getSettingButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adDialog.dismiss();
                                startActivity(new Intent(mContext, BaseFunctionSettingActivity.class));
                            }
                        });
                        adDialog.getBackButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adDialog.dismiss();
                                privacyDialog.showDialog();
                            }
                        });
                        adDialog.showPrivacyDialog();
                    }
                }
            });
            privacyDialog.showDialog();
            // Marks consent as pending; onResume reads this to re-show the dialog, and
            // lateInitAndStart clears it.
            privacyDialogShown = true;
        }
        // Shown at most once while the stored is_root_hint flag persists, because the flag is
        // written right after the first toast.
        if (RootUtils.isRooted() && !MMKV.defaultMMKV().getBoolean("is_root_hint", false)) {
            Toast.makeText(mContext, "\u60a8\u5f53\u524d\u8bbe\u5907\u5df2\u7ecfroot\uff0c\u5b58\u5728\u6570\u636e\u6cc4\u9732\u98ce\u9669\u3002", Toast.LENGTH_SHORT).show();
            MMKV.defaultMMKV().putBoolean("is_root_hint", true);
        }

    }

    /**
     * Used after consent is given in the dialog: it runs the application's deferred initialisation
     * before startup and clears the pending flag, so onResume stops re-showing the dialog.
     */
    public final void lateInitAndStart() {
        ((MyApplication) getApplication()).lateInit();
        privacyDialogShown = false;
        initStartup();
    }

    /**
     * Shared by three start paths (consent given earlier, consent given in the dialog, resume
     * after a stop): analytics setup first, then data loading.
     */
    private void initStartup() {
        initUmengNotificaiton();
        loadStartData();
    }

    /**
     * Turns on encrypted analytics upload and capture of uncaught exceptions in the Umeng SDK.
     */
    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        //启用错误捕获
        MobclickAgent.setCatchUncaughtExceptions(true);
        AppPreferences.getInstance().getBoolean("open_umeng_push", true);
    }

    /**
     * Starts several independent initialisations, then pairs the start-ad and init requests. The
     * subscriber's callbacks end in routeStart, a skin download or goToMainTab.
     */
    private void loadStartData() {
        CloudAdUtils.INSTANCE.initCloudAd();
        loadShareWords();
        OfflineWebInitializer.INSTANCE.init(mContext);
        OfflineWebCache.INSTANCE.load(mContext);
        ExpressionDataManager.getInstance().loadData();

        // A failed ad request becomes an empty list, so zip still pairs it with the init result
        // and the splash falls back to the logo-only screen.
        Flowable<List<ModuleItemEntity>> adListFlowable = ApiClient.getInstance().getRxService(HomeService.class).getStartAd()
                .compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer())
                .onErrorReturn(new Function<Throwable, List<ModuleItemEntity>>() {
                    @Override
                    public List<ModuleItemEntity> apply(Throwable throwable) throws Exception {
                        return new ArrayList<>();
                    }
                });

        // A failed init request becomes NullInitStartEntity, so the pair still reaches onSuccess
        // instead of failing the whole zip.
        Flowable<InitStartEntity> startEntityFlowable = ApiClient.getInstance().getRxService(HomeService.class).getInitStart()
                .compose(RxIoScheduler.transformer()).compose(RxMainScheduler.transformer())
                .onErrorReturn(new Function<Throwable, InitStartEntity>() {
                    @Override
                    public InitStartEntity apply(Throwable throwable) throws Exception {
                        return new InitStartEntity.NullInitStartEntity();
                    }
                });

        //合并开机广告和初始化接口的结果
        Flowable<StartMultiEntity> multiFlowable = Flowable
                .zip(adListFlowable, startEntityFlowable, new BiFunction<List<ModuleItemEntity>, InitStartEntity, StartMultiEntity>() {
                    @Override
                    public StartMultiEntity apply(List<ModuleItemEntity> moduleItemEntities, InitStartEntity initStartEntity) throws Exception {
                        return new StartMultiEntity(moduleItemEntities, initStartEntity);
                    }
                });


        //标记已获取初始化接口
        MyApplication.mIsConfigFirstConfig = false;
        // Records the time this config fetch was issued, not the time it answered.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();


        // The zipped pair must arrive within 3 seconds. A timeout is an error that the
        // onErrorReturn handlers above do not cover, so it goes to the failure callbacks below and
        // the user reaches the main tab with no ad.
        multiFlowable.timeout(3L, TimeUnit.SECONDS)
                .subscribe(new RxSubscriber<StartMultiEntity>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuccess(StartMultiEntity multiEntity) {
                        LogUtils.log("multiFlowable-->onSuccess");
                        //缓存开机广告信息
                        cacheStartAd(multiEntity.getAdListEntity());
                        // Serialised back to JSON so the same string can be passed through the
                        // skin download callback to routeStart.
                        String adListStr = JSON.toJSONString(multiEntity.getAdListEntity());
                        Dispatch dispatch = multiEntity.getInitStartEntity().getDispatch();
                        if (dispatch != null) {
                            // A dispatch time of "0" removes any downloaded skin and reloads
                            // resources. A newer time with a URL downloads a skin instead, and the
                            // return leaves routeStart to the download callback so it runs only
                            // once.
                            if ("0".equals(dispatch.getTime())) {
                                SkinApkManager.deleteApk(mContext);
                                ResourcesHelper.loadResource(mContext);
                            } else {
                                if (isSkinUpdateNeeded(dispatch)) {
                                    downloadSkin(dispatch, adListStr);
                                    return;
                                }
                            }
                        }
                        routeStart(adListStr);
                    }

                    @Override
                    public void onFail(Throwable e, int code) {
                        LogUtils.log("multiFlowable-->onFail:" + e.getCause());
                        onLoadStartDataFailed();
                    }

                    @Override
                    public void onOtherRet(BaseEntity t, int code) {
                        onLoadStartDataFailed();
                    }
                });

        // With 2.0 days, mp4 files in the video cache last modified more than 48 hours ago are
        // deleted on a background thread.
        cleanOldVideos(2.0F);

        observeBaseSettingChange();
    }

    /**
     * Failed and non-success responses skip ads and skin checks and go straight to the main tab.
     */
    public final void onLoadStartDataFailed() {
        goToMainTab();
    }

    /**
     * Compares the server skin time with the stored skin_time, which is 0 when never stored.
     * Remote 1500 against local 1200 needs an update, provided the URL is non-empty; an equal or
     * older time never does. A non-numeric time makes Long.parseLong throw NumberFormatException.
     */
    public final boolean isSkinUpdateNeeded(Dispatch dispatch) {
        String time = dispatch.getTime();
        if (!TextUtils.isEmpty(time)) {
            long remoteTime = Long.parseLong(time);
            long localTime = AppPreferences.getInstance().getLong("skin_time", 0L);
            LogUtils.log("remoteSkinTime--->" + remoteTime + "  localSkinTime--->" + localTime);
            //远程皮肤版本高于本地皮肤版本
            if (remoteTime > localTime) {
                String apkUrl = dispatch.getUrl();
                LogUtils.log("apkUrl--->" + apkUrl);
                if (!TextUtils.isEmpty(apkUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows a loading dialog during the download. Both outcomes dismiss it and continue to
     * routeStart, so a failed download only loses the skin, and the file at the skin apk path is
     * deleted.
     */
    public final void downloadSkin(Dispatch dispatch, String adListStr) {
        String apkUrl = dispatch.getUrl();
        LoadingDialog.showLoading(6);
        FileUtils.downloadFile(mContext, false, apkUrl, 0, SkinApkManager.getApkPath(mContext), new FileDownloadCallback<String>() {
            @Override
            public void onError(Request request, Exception e, int code) {
                LoadingDialog.dismissLoading();
                SkinApkManager.deleteApk(mContext);
                routeStart(adListStr);
            }

            @Override
            public void onResponse(String s) {
                LoadingDialog.dismissLoading();
                try {
                    // skin_time is stored only after a successful download, so a failed one is
                    // tried again on the next launch while the server time is still newer.
                    AppPreferences.getInstance().putLong("skin_time", Long.parseLong(dispatch.getTime()));
                    ResourcesHelper.loadResource(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                routeStart(adListStr);
            }
        });
    }


    /**
     * Decides what follows the config: the guide once, then ads, unless this launch is a config
     * update.
     */
    public final void routeStart(String adListStr) {
        if (shouldShowGuide()) {
            // The guide flag is written before GuideActivity starts, so the guide appears at most
            // once even if the user leaves it early.
            AppPreferences.getInstance().putBoolean("has_show_guide", true);
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            if (!updateConfig) {
                parseAdList(adListStr);
            } else {
                goToMainTab();
            }
        }
    }


    /**
     * Stores the list under start_ad only when it holds a usable entry: a type 500 ad within its
     * start/expire period whose first attachment has a URL, or a type 501 entry with both Android
     * ids. Anything else, including null or empty input, stores an empty string. Routing uses the
     * network string, not this cache.
     */
    public final void cacheStartAd(@Nullable List<ModuleItemEntity> adList) {
        if (adList != null && adList.size() > 0) {
            boolean qfAd = false;
            boolean gdtAd = false;
            for (ModuleItemEntity item : adList) {
                switch (item.getType()) {
                    case 500:
                        QfAdEntity ad = JsonUtils.parseObject(item.getData(), QfAdEntity.class);
                        if (ad != null) {
                            boolean validTime = DurationFormatter.isInPeriod(ad.getStart_at(), ad.getExpire_at());
                            if (validTime) {
                                if (ad.getAttach() != null && ad.getAttach().size() > 0) {
                                    if (ad.getAttach().get(0) != null && !TextUtils.isEmpty(ad.getAttach().get(0).getUrl())) {
                                        qfAd = true;
                                    }
                                }
                            }
                        }
                        break;
                    case 501:
                        GdtAdEntity gdtAdEntity = JsonUtils.parseObject(item.getData(), GdtAdEntity.class);
                        if (gdtAdEntity != null && !TextUtils.isEmpty(gdtAdEntity.getAndroid_ad_id()) && !TextUtils.isEmpty(gdtAdEntity.getAndroid_media_id())) {
                            gdtAd = true;
                        }
                        break;
                }
            }
            if (qfAd || gdtAd) {
                String adList1 = JSON.toJSONString(adList); //缓存开机广告数据。
                AppPreferences.getInstance().putString("start_ad", adList1);
            } else {
                AppPreferences.getInstance().putString("start_ad", "");
            }
        } else {
            AppPreferences.getInstance().putString("start_ad", "");
        }
    }

    /**
     * With no normal guide images configured the guide is never shown; otherwise it shows until
     * has_show_guide is set.
     */
    public final boolean shouldShowGuide() {
        if (ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img()
                .getStart_guide_normal().length == 0) {
            return false;
        }
        boolean hasShowGuide = AppPreferences.getInstance().getBoolean("has_show_guide", false);
        return !hasShowGuide;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the consent dialog if it is hidden while consent is still pending.
        if (privacyDialogShown && privacyDialog != null && !privacyDialog.isShowing()) {
            privacyDialog.showDialog();
        }

        // After a stop, startup runs again (new requests and routing), but only once consent is no
        // longer pending.
        if (hasStopped && !privacyDialogShown && BaseSettingUtils.privacyAgreed) {
            initStartup();
        }

        if (canJump) {
            tryJumpToMain();
        }

        // Set after the check, so the very first resume never jumps.
        canJump = true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // In base-function mode a new intent also goes to BaseFunctionActivity; otherwise the new
        // intent replaces the current one.
        try {
            if (AppConfig.baseFunctionMode) {
                Intent intent1 = new Intent(mContext, BaseFunctionActivity.class);
                startActivity(intent1);
                finish();
                return;
            }
            // Later getIntent calls, such as those in goToMainTab, then read this intent's data
            // and extras.
            setIntent(intent);
            if (intent != null) {
                accountRemoved = intent.getBooleanExtra("account_removed", false);
            } else {
                if (skipCountDown != null) {
                    skipCountDown.cancel();
                    skipCountDown = null;
                }
                skipCountDown = new SkipCountDown(adShowTime, 1000L);
                skipCountDown.start();
            }
        } catch (Exception e) {
            // Any exception here finishes the splash without navigating.
            closeSplash();
        }
    }

    /**
     * Called by the GDT dismiss and no-ad callbacks; the canJump field describes the deferred
     * case.
     */
    public final void tryJumpToMain() {
        if (canJump) {
            goToMainTab();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A visible video ad that is not reported as playing is resumed when the screen comes
        // back.
        if (videoView.getVisibility() == View.VISIBLE && !videoPlaying) {
            PlayMedia3Util.INSTANCE.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logWithTag("onPause", "removeQfAdapterWithDivider runnable");
        // Clearing canJump here makes a GDT dismiss that arrives during the pause wait for the
        // next onResume.
        canJump = false;
        if (videoView.getVisibility() == View.VISIBLE && videoPlaying) {
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hasStopped = true;
        // Cancelled so it cannot post its finish message and navigate while the screen is stopped.
        if (skipCountDown != null) {
            skipCountDown.cancel();
            skipCountDown = null;
        }
        // Any pending push message is dropped once the splash is no longer visible.
        AppPreferences.getInstance().putString("pushMsg", null);
    }

    public final void initViews() {
        // Screen width is recorded only when it is still unknown (0 or less).
        if (AppConfig.getScreenWidth() <= 0) {
            AppConfig.setScreenWidth(DensityUtils.getScreenWidth(getWindowManager()));
        }
        setContentView(R.layout.activity_start);
        btnPass = findViewById(R.id.btn_pass);
        cbVoice = findViewById(R.id.cb_voice);
        imgLogo = findViewById(R.id.img_logo);
        imgStart = findViewById(R.id.img_start);
        tvAdTag = findViewById(R.id.tv_ad_tag);
        videoView = findViewById(R.id.videoView);
        flLayout = findViewById(R.id.fl_layout);
        sdvCloudAd = findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = findViewById(R.id.tv_watch_ad);
        rlWatchAd = findViewById(R.id.rl_watch_ad);
        rlWatchAd.setAutoRun(true);
        rlLogo = findViewById(R.id.rl_logo);
        applyFontScale();
    }

    /**
     * 应用 font_size_flag 配置的字体缩放比例。
     * 0=小
     * 1=中
     * 2=大
     * 3=超大
     * <p>
     * 用户编辑字体大小时，font_size_flag 无效
     */
    public final void applyFontScale() {
        boolean ifUserEditFont = AppPreferences.getInstance().getBoolean("isUserEditFont", false);
        if (!ifUserEditFont) {
            int flag = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag();
            // Any flag outside 0 to 3 falls back to 1.0, the same as small.
            switch (flag) {
                case 0:
                    FontScaleUtils.setFontScale(1.0f);
                    break;
                case 1:
                    FontScaleUtils.setFontScale(1.08f);
                    break;
                case 2:
                    FontScaleUtils.setFontScale(1.16f);
                    break;
                case 3:
                    FontScaleUtils.setFontScale(1.24f);
                    break;
                default:
                    FontScaleUtils.setFontScale(1.0f);
                    break;
            }
        }
    }

    /**
     * Keeps the drawable's aspect ratio at full width (-1 is MATCH_PARENT). A 1080×1920 image with
     * AppConstants.SCREEN_WIDTH of 720 gives 1920 / 1080 × 720 = 1280 px height. Only cloud ads
     * request this, through the zoom flag.
     */
    public final void setAdImageSize(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = -1;
            lp.height = (int) ((float) drawable.getIntrinsicHeight() / ((float) drawable.getIntrinsicWidth()) * (float) AppConstants.SCREEN_WIDTH);
            imageView.setLayoutParams(lp);
        }
    }

    /**
     * Installs the one click handler for the ad view, replacing any listener set earlier on that
     * view.
     */
    public final void bindAdClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // The picked own ad wins over the cloud ad; showSplashAd sets both before any view
                // is bound.
                QfAdEntity ad = selectedAd != null ? selectedAd : cloudAd;
                if (ad.getAdContentType() == 1) {
                    CloudAdUtils.INSTANCE.clickAd(ad.getAd_id(), ad.getAd_type(), 1);
                }
                if (StringUtils.isEmpty(ad.getDirect() + "")) {
                    return;
                }
                // Both timers are cancelled before leaving, so neither can finish later and call
                // goToMainTab as well.
                if (skipCountDown != null) {
                    skipCountDown.cancel();
                    skipCountDown = null;
                }
                if (splashCountDown != null) {
                    splashCountDown.cancel();
                    splashCountDown = null;
                }
                AdStatUtils.reportAdClick(mContext, ad.getAd_type(), "1", String.valueOf(ad.getAd_id()));
                AdStatUtils.reportAdClickEvent(ad.getAd_id(), "1", ad.getName());
                // When the account was removed, the click leads to the main tab instead of the
                // ad's target.
                if (!accountRemoved) {
                    AppNavigator.navigate(StartActivity.this, ad.getDirect(), null);
                    finish();
                } else {
                    goToMainTab();
                }
            }
        });
    }

    /**
     * Full screen hides the logo and pins the watch button 150 dp above the bottom. Otherwise the
     * button sits 55 dp above the logo, which shows only when the configured logo-bottom value is
     * non-empty. The button appears only for click area 1; GDT passes null, so it stays hidden.
     */
    public final void updateAdLayout(boolean fullScreen, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            rlWatchAd.setVisibility(View.VISIBLE);
        } else {
            rlWatchAd.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlWatchAd.getLayoutParams();
        if (fullScreen) {
            rlLogo.setVisibility(View.GONE);
            params.bottomMargin = DensityUtils.dp2px(mContext, 150.0F);
            // Each branch removes the other branch's anchor rule, so repeated calls in either mode
            // leave one consistent set of rules.
            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            String app_start_ad_logo_bottom = ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom();
            if (!StringUtils.isEmpty(app_start_ad_logo_bottom)) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }
            params.bottomMargin = DensityUtils.dp2px(mContext, 55.0F);
            params.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        rlWatchAd.setLayoutParams(params);
    }

    /**
     * Tries sources in order: a random own ad, the cloud ad with a non-zero id, the GDT ad when
     * open_gdt is on, and finally a logo-only screen ended by a 1000 ms skip countdown.
     */
    public final void showSplashAd(List<QfAdEntity> qfAdEntities) {
        Random r = new Random();
        if (qfAdEntities.size() > 0) {
            // nextInt(size) picks uniformly: with three ads it yields index 0, 1 or 2.
            selectedAd = qfAdEntities.get(r.nextInt(qfAdEntities.size()));
        }
        if (selectedAd != null) {
            flLayout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            showAd(selectedAd);
        } else {
            if (cloudAd != null && cloudAd.getAd_id() != 0) {
                flLayout.setVisibility(View.INVISIBLE);
                sdvCloudAd.setVisibility(View.VISIBLE);
                showAd(cloudAd);
            } else {
                if (gdtAd != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
                    flLayout.setVisibility(View.VISIBLE);
                    sdvCloudAd.setVisibility(View.INVISIBLE);
                    updateAdLayout(gdtAd.getFull_screen() == 1, null);
                    // The GDT timeout arrives in seconds: 5 becomes 5000 ms, and 0 keeps the 3000
                    // ms default.
                    int gdtTimeout = 3000;
                    if (gdtAd.getTimeout() != 0) {
                        gdtTimeout = gdtAd.getTimeout() * 1000;
                    }
                    tvAdTag.setVisibility(View.GONE);
                    // The container is emptied and the own skip button hidden before both are
                    // handed to GDTUtils.
                    flLayout.removeAllViews();
                    btnPass.setVisibility(View.INVISIBLE);
                    GDTUtils.showSplashAd(this, flLayout, btnPass, gdtAd.getAndroid_media_id(), gdtAd.getAndroid_ad_id(), new GDTSplashADListener() {
                        @Override
                        public void onADDismissed() {
                            // Dismissal and no-fill both go through tryJumpToMain, which waits for
                            // onResume if the activity is paused.
                            tryJumpToMain();
                        }

                        @Override
                        public void onNoAD() {
                            tryJumpToMain();
                        }

                        @Override
                        public void onADPresent() {
                        }

                        @Override
                        public void onADTick(long l) {
                            // Integer division comes first: 800 ms gives 0, so 1 is shown; 2600 ms
                            // gives 2, so Math.round(2.6f) gives 3.
                            int show = l / 1000 < 1 ? 1 : Math.round(l / 1000f);
                            if (getResources().getInteger(R.integer.site_id) == 26) {
                                getSkipButton().setText(String.format("关闭 %ds", show));
                            } else {
                                getSkipButton().setText(String.format("跳过 %ds", show));
                            }
                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onClick() {
                            AdStatUtils.reportAdClick(mContext, gdtAd.getAd_type(), "1", gdtAd.getAndroid_ad_id());
                            AdStatUtils.reportAdClickEvent(gdtAd.getAndroid_ad_id(), "1", "");
                        }
                    }, gdtTimeout);
                } else {
                    // No ad at all: only the logo shows, and a 1000 ms skip countdown with its
                    // button hidden ends the splash.
                    rlLogo.setVisibility(View.VISIBLE);
                    tvAdTag.setVisibility(View.GONE);
                    adShowTime = 1000;
                    imgStart.setVisibility(View.INVISIBLE);
                    btnPass.setVisibility(View.GONE);
                    startSkipCountDown();
                }
            }
        }
    }

    /**
     * Binds the skip button to an immediate jump to the main tab and starts a fresh SkipCountDown
     * of adShowTime ms with one-second ticks, cancelling any running one first.
     */
    public final void startSkipCountDown() {
        btnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Cancelled so its finish message cannot cause a second goToMainTab.
                if (skipCountDown != null) {
                    skipCountDown.cancel();
                    skipCountDown = null;
                }
                goToMainTab();
            }
        });
        if (skipCountDown != null) {
            skipCountDown.cancel();
            skipCountDown = null;
        }
        skipCountDown = new SkipCountDown(adShowTime, 1000L);
        skipCountDown.start();
    }

    /**
     * Prepares own and cloud ads: layout, tag, watch button and skip button first, then the video
     * or image, then the click binding and the skip countdown.
     */
    public final void showAd(final QfAdEntity finalSelectedAd) {
        new StringBuilder().append("qfAdEntity: getTime_skip").append(finalSelectedAd.getTime_skip());
        new StringBuilder().append("qfAdEntity:getShow_pass_type ").append(finalSelectedAd.getShow_pass_type());
        new StringBuilder().append("qfAdEntity:getTime ").append(finalSelectedAd.getTime());
        updateAdLayout(finalSelectedAd.getFull_screen() == 1, finalSelectedAd);
        if (finalSelectedAd.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }
        if (finalSelectedAd.getAdContentType() == 1) { //云广告
            tvAdTag.setText(finalSelectedAd.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // A time of 0 means 3000 ms; any other time is used directly as milliseconds by
        // SkipCountDown.
        adShowTime = (finalSelectedAd.getTime() == 0) ? 3000 : finalSelectedAd.getTime();
        String buttonTip = StringUtils.isEmpty(finalSelectedAd.getButton_tip()) ? "点击立刻观看" : finalSelectedAd.getButton_tip();
        // Tips longer than 12 characters are cut: a 15-character tip keeps its first 12 characters
        // plus "...".
        if (buttonTip.length() > 12) {
            buttonTip = buttonTip.substring(0, 12) + "...";
        }
        tvWatchAd.setText(buttonTip);
        rlWatchAd.startLightning();
        final int time_skip = finalSelectedAd.getTime_skip();
        // Pass type 0 shows the skip button and any other value hides it, but the skip countdown
        // still ends the splash either way.
        if (finalSelectedAd.getShow_pass_type() == 0) {
            btnPass.setVisibility(View.VISIBLE);
        } else {
            btnPass.setVisibility(View.GONE);
        }
        // Attachment type 2 plays as video, and everything else goes through loadAdImage; only the
        // first attachment is used.
        if (finalSelectedAd.getAttach().get(0).getType() == 2) {
            imgStart.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            cbVoice.setVisibility(View.VISIBLE);
            // Skipped while a video is already playing, so a second call does not rebind the
            // player.
            if (videoView != null && !videoPlaying) {
                final PlayMedia3Util playMedia = PlayMedia3Util.INSTANCE;
                playMedia.bindRenderView(videoView, ExoRenderView.ScaleType.FIT, true);
                // The tag lets onDestroy release the shared player only if this screen set it.
                playMedia.setPlayTag("StartActivity");
                videoView.setRenderListener(new ExoRenderView.RenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        super.onIsPlayingChanged(isPlaying);
                        // Once playback starts the load timeout is dropped, and the skip countdown
                        // alone ends the ad.
                        videoPlaying = isPlaying;
                        if (isPlaying && splashCountDown != null) {
                            splashCountDown.cancel();
                            splashCountDown = null;
                        }
                    }
                });
                playMedia.play(finalSelectedAd.getAttach().get(0).getUrl(), true);
                // An is_mute of 1 starts the video muted with the voice box unchecked; after that
                // the box switches mute directly.
                videoView.setMute(finalSelectedAd.getIs_mute() == 1);
                cbVoice.setChecked(finalSelectedAd.getIs_mute() == 0);
                // A positive time_skip sets the load timeout: 5000, for example, ends the splash
                // after 5 s if playback has not started by then.
                if (time_skip > 0) {
                    if (splashCountDown != null) {
                        splashCountDown.cancel();
                        splashCountDown = null;
                    }
                    splashCountDown = new SplashCountDown(time_skip, 1000L);
                    splashCountDown.start();
                }
                cbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            getVideoView().setMute(false);
                        } else {
                            getVideoView().setMute(true);
                        }
                    }
                });
            }
        } else {
            if (finalSelectedAd.getAdContentType() == 0) { //普通广告
                imgStart.setVisibility(View.VISIBLE);
                flLayout.setVisibility(View.VISIBLE);
                sdvCloudAd.setVisibility(View.GONE);
                // Own image ads load into imgStart without resizing; cloud ads load into
                // sdvCloudAd and are scaled to the screen width.
                loadAdImage(finalSelectedAd, imgStart, false, time_skip);
            } else { //云广告
                imgStart.setVisibility(View.GONE);
                flLayout.setVisibility(View.GONE);
                sdvCloudAd.setVisibility(View.VISIBLE);
                // The cloud ad reports its own click on the same view chosen by click area.
                // bindAdClick below replaces these listeners and reports the cloud click itself.
                if (finalSelectedAd.getStart_ad_click_area() == 1) {
                    rlWatchAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtils.INSTANCE.clickAd(finalSelectedAd.getAd_id(), finalSelectedAd.getAd_type(), 1);
                        }
                    });
                } else {
                    sdvCloudAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudAdUtils.INSTANCE.clickAd(finalSelectedAd.getAd_id(), finalSelectedAd.getAd_type(), 1);
                        }
                    });
                }
                loadAdImage(finalSelectedAd, sdvCloudAd, true, time_skip);
            }
        }
        // Click area 1 makes only the watch button clickable; otherwise the whole ad area (the
        // cloud view or the container) is clickable.
        if (finalSelectedAd.getStart_ad_click_area() == 1) {
            bindAdClick(rlWatchAd);
        } else {
            bindAdClick(finalSelectedAd.getAdContentType() == 1 ? sdvCloudAd : flLayout);
        }
        // The skip countdown starts while the image or video may still be loading.
        startSkipCountDown();
    }

    /**
     * Hides the video controls, sets the load timeout when time_skip is positive, and loads the
     * first attachment with Glide; the listener then cancels the timeout.
     */
    public final void loadAdImage(QfAdEntity finalSelectedAd, final ImageView adImageView, final boolean zoom, int time_skip) {
        cbVoice.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (time_skip > 0) {
            if (splashCountDown != null) {
                splashCountDown.cancel();
                splashCountDown = null;
            }
            splashCountDown = new SplashCountDown(time_skip, 1000L);
            splashCountDown.start();
        }
        // Glide rejects loads for a destroyed activity, so loading is skipped once the activity is
        // finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {

            // A transparent placeholder and error drawable keep the background visible until the
            // image arrives, or in its place if loading fails.
            Glide.with(adImageView).load(Uri.parse(finalSelectedAd.getAttach().get(0).getUrl() + ""))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .error(R.color.transparent)
                    .placeholder(R.color.transparent)
                    .centerCrop()
                    .listener(new AdImageLoadListener(finalSelectedAd, adImageView, zoom))
                    .into(adImageView);
        }
    }

    /**
     * Both callbacks cancel the load timeout; returning false lets Glide still apply the image or
     * the error drawable itself.
     */
    public class AdImageLoadListener implements RequestListener<Drawable> {
        public QfAdEntity adEntity;
        public boolean resizeImage;
        public ImageView targetView;

        public AdImageLoadListener(QfAdEntity ad, ImageView view, boolean zoom) {
            this.adEntity = ad;
            this.resizeImage = zoom;
            targetView = view;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (splashCountDown != null) {
                splashCountDown.cancel();
                splashCountDown = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (splashCountDown != null) {
                splashCountDown.cancel();
                splashCountDown = null;
            }
            // The skip button visibility is applied again after the image arrives, by the same
            // pass-type rule as showAd.
            if (adEntity.getShow_pass_type() == 0) {
                getSkipButton().setVisibility(View.VISIBLE);
            } else {
                getSkipButton().setVisibility(View.GONE);
            }
            if (resizeImage) {
                setAdImageSize(targetView, resource);
            }
            return false;
        }
    }

    public final void goToMainTab() {
        if (splashCountDown != null) {
            splashCountDown.cancel();
        }
        // A launch URI whose host is not startapp is opened as a link instead of the main tab; no
        // data, no host, or the host startapp all fall through to the main tab.
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getHost() != null && !"startapp".equals(getIntent().getData().getHost())) {
            ActivityLauncher.openUrl(mContext, getIntent().getData().toString(), false, null, true);
        } else {
            // 跳转到主页
            Intent intent = new Intent(this, MainTabActivity.class);
            // A stored pushMsg is handed to the main tab once and then cleared.
            String pushMsg = AppPreferences.getInstance().getString("pushMsg", null);
            if (!TextUtils.isEmpty(pushMsg)) {
                intent.putExtra("pushMsg", pushMsg);
                AppPreferences.getInstance().putString("pushMsg", null);
            }
            // Config update: the main tab is brought to the top with CLEAR_TOP and told to
            // restart.
            if (updateConfig) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            } else if (!againOpenAd && !ActivityUtils.isActivityExist(MainTabActivity.class)) { //冷启动，如果主页面不存在，则会先打开主页面
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("account_removed", accountRemoved);
                startActivity(intent);
            } else if (ActivityUtils.isActivityExist(MainTabActivity.class) && againOpenAd) {
                //热启动，如果主页面存在，则不再打开主页面
            } else { //其他情况直接打开主页面
                startActivity(intent);
            }
        }
        // Every path finishes the splash, including the hot-start case that launches nothing.
        closeSplash();
    }

    public final void closeSplash() {
        finish();
    }

    private TextView getSkipButton() {
        return btnPass;
    }

    public final void loadShareWords() {

        // The request runs without blocking startup; a non-empty word list is stored in AppConfig,
        // and failures or other results change nothing.
        ApiClient.getInstance().getService(HomeService.class).getShareWords().enqueue(new ApiCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuc(BaseEntity<List<String>> listBaseEntity) {
                if (listBaseEntity != null && listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                    AppConfig.setShareWords(listBaseEntity.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<String>>> call, Throwable exception, int flag) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<List<String>> listBaseEntity, int i) {
            }
        });
    }

    private QfAdEntity getCloudAd() {
        return this.cloudAd;
    }

    private void setCloudAd(QfAdEntity ad) {
        this.cloudAd = ad;
    }

    private void setGdtAd(GdtAdEntity ad) {
        this.gdtAd = ad;
    }

    /**
     * Turns the JSON list into candidates: valid type 500 ads into qfAds, type 501 into gdtAd, and
     * type 510 into an asynchronous cloud-ad request. showSplashAd runs once at the end unless a
     * cloud request was started, in which case each request callback calls it.
     */
    public final void parseAdList(String adListStr) {
        List<ModuleItemEntity> adList = null;
        if (!TextUtils.isEmpty(adListStr)) {
            adList = JSON.parseArray(adListStr, ModuleItemEntity.class);
        }

        List<QfAdEntity> qfAds = new ArrayList<>();
        boolean cloudAdRuning = false;

        // Null or empty input, such as the "[]" from a failed ad request, shows the logo and goes
        // through showSplashAd with no own ads.
        if (adList == null || adList.isEmpty()) {
            rlLogo.setVisibility(View.VISIBLE);
            showSplashAd(qfAds);
            return;
        }

        for (ModuleItemEntity item : adList) {
            switch (item.getType()) {
                case 500:
                    QfAdEntity ad = JsonUtils.parseObject(item.getData(), QfAdEntity.class);
                    if (ad != null) {
                        // Same validity rules as cacheStartAd: within the start/expire period,
                        // with a first attachment that has a URL.
                        boolean validTime = DurationFormatter.isInPeriod(ad.getStart_at(), ad.getExpire_at());
                        if (validTime) {
                            if (ad.getAttach() != null && ad.getAttach().size() > 0) {
                                if (ad.getAttach().get(0) != null && !TextUtils.isEmpty(ad.getAttach().get(0).getUrl())) {
                                    qfAds.add(ad);
                                }
                            }
                        }
                    }
                    break;
                case 501:
                    setGdtAd(JsonUtils.parseObject(item.getData(), GdtAdEntity.class));
                    break;
                case 510:
                    SmartCloudAdEntity cloudAdEntity = JsonUtils.parseObject(item.getData(), SmartCloudAdEntity.class);
                    // An entry with position type 0 is ignored and starts no request.
                    if (cloudAdEntity != null && cloudAdEntity.getPosition_type() != 0) {
                        // 云广告回调中再展示开屏广告
                        cloudAdRuning = true;
                        CloudAdUtils.INSTANCE.requestAd(cloudAdEntity.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                            @Override
                            public void update(@Nullable AdContentEntity adData) {
                                // Only content with a non-zero img_show_type becomes cloudAd,
                                // marked with content type 1 so a click reports to the cloud ad
                                // service.
                                if (adData != null && adData.getImg_show_type() != 0) {
                                    setCloudAd(CloudAdUtils.INSTANCE.toQfAdEntity(cloudAdEntity, adData));
                                    if (getCloudAd() != null) {
                                        getCloudAd().setAdContentType(1);
                                    }
                                }
                                showSplashAd(qfAds);
                            }

                            @Override
                            public void loadEmpty() {
                                // An empty cloud response also clears gdtAd, so showSplashAd
                                // cannot fall back to GDT.
                                setGdtAd(null);
                                showSplashAd(qfAds);
                            }

                            @Override
                            public void loadFail() {
                                showSplashAd(qfAds);
                            }
                        });
                    }
                    break;
            }
        }
        if (!cloudAdRuning) {
            showSplashAd(qfAds);
        }
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键点击
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (privacyDialog != null) {
            // Listeners are removed before dismissing; otherwise the dismissal itself would run
            // the consent branch and open the next dialog or start startup on an activity being
            // destroyed.
            privacyDialog.setOnDismissListener(null);
            privacyDialog.dismiss();
        }
        if (adDialog != null) {
            adDialog.setOnDismissListener(null);
            adDialog.dismiss();
        }

        if (skipCountDown != null) {
            skipCountDown.cancel();
            skipCountDown = null;
        }
        if (rlWatchAd != null) {
            rlWatchAd.stopLightning();
        }
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            // The player is released only if the shared player still carries this screen's tag,
            // leaving it alone when another screen has tagged it since.
            if (PlayMedia3Util.INSTANCE.getPlayTag().equals("StartActivity")) {
                PlayMedia3Util.INSTANCE.release();
            }
        }
    }

    private void observeBaseSettingChange() {
        // Whenever base settings arrive, the powerful-search config is copied into
        // PowerfulSearchUtils, whether or not the fetch succeeded.
        BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean isSuccess) {
                PowerfulSearchUtils.INSTANCE.setConfig(BaseSettingUtils.getInstance().getPowerfulSearchConfig());
            }
        });
    }

    /**
     * 清理超过指定天数的视频缓存
     */
    public final void cleanOldVideos(final float expireDayCount) {
        // A new thread keeps the directory scan and deletions off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File videoDir = new File(AppConstants.VIDEO_CACHE_DIR);
                if (videoDir.exists()) {
                    long currentTime = System.currentTimeMillis();
                    for (File file : videoDir.listFiles()) {
                        // Only names containing ".mp4" are considered; other cache files are kept.
                        if (file.getName().contains(".mp4")) {
                            long duration = currentTime - file.lastModified();
                            // A day is 86,400,000 ms: a file last modified 72 hours ago gives 3.0
                            // days, above 2.0, and is deleted; one modified 36 hours ago gives 1.5
                            // and stays.
                            float dayCount = duration * 1.0f / (1000 * 60 * 60 * 24);
                            if (dayCount > expireDayCount) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        }).start();
    }

}
