/*
 * Runs a splash-ad view that shows one ad, then hands control back through CallBack.next(), or
 * through gotoWebView() followed by next() when the ad is clicked. showAd parses a module item and
 * builds the candidate list. For a smart cloud item it waits for an async request before
 * continuing. showRandomAd then picks a local ad, the cloud ad or a GDT splash in that order of
 * precedence. setQfAd lays out image or video content and starts two timers: MyCountDownTimer
 * drives the skip button label and ends the ad, and TimeSkipCountDownTimer ends it if loading
 * takes too long. Lifecycle callbacks from the top activity pause, stop and resume playback and
 * the countdown.
 */
package com.pelmevex.app63481.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.wedgit.LightningConstraintLayout;
import com.pelmevex.app63481.wedgit.CountDownTimerBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.gdt.GDTSplashADListener;
import com.qianfanyun.base.util.AdStatisticsUtils;
import com.qianfanyun.base.util.CloudAdUtils;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ResourceUtils;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import config.AppConstants;
import date.DurationFormatter;
import json.JsonUtils;

public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Display duration in milliseconds for the main countdown; setQfAd overwrites it with the ad's
     * time, or 3000 when that is 0.
     */
    private int show_time = 1000;
    private LightningConstraintLayout lightningConstraintLayout;
    private TextView tvWatchAd;
    private Button btn_pass;
    private CheckBox cb_voice;
    private ImageView img_start;
    private ImageView img_logo;
    /**
     * Main countdown that updates the skip label each second and ends the ad on finish; null
     * whenever no countdown is running.
     */
    private MyCountDownTimer myCountDownTimer;
    private RelativeLayout rlLogo;
    public Context mContext;
    private ImageView sdvCloudAd;
    private TextView tvAdTag;
    private FrameLayout fl_layout;
    private ExoRenderView videoView;
    /**
     * Local ad chosen by showRandomAd; when non-null it takes precedence over cloudAdEntity,
     * including in the click handler.
     */
    private QfAdEntity qfAdEntity;
    /**
     * Ad built from a smart cloud response, with content type forced to 1 so clicks are reported
     * to the cloud service and the cloud image view is used.
     */
    private QfAdEntity cloudAdEntity;
    /**
     * Load timeout for image or video content; it calls jumpMainTab when it runs out unless a load
     * callback, a click or onDestroy cancels it first.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    private GdtAdEntity gtdAdEntity;
    public boolean canJump = false;
    /**
     * Updated from the render listener; setQfAd skips binding a new video while this is true, and
     * onPause only pauses when it is true.
     */
    private boolean mIsPlaying = false;
    /**
     * Milliseconds left on the main countdown as of the last tick, used by onResume to restart it
     * after onStop.
     */
    private long countDownLeftTime;
    /**
     * Set by onStop only when it actually cancelled a running countdown, so onResume restarts a
     * timer only in that case.
     */
    private boolean countDownStopped = false;
    /**
     * Button tips longer than this many characters are cut to it and get "..." appended.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Registers this view as a lifecycle observer of the current top activity, which must be an
     * AppCompatActivity or the cast throws, then inflates layout_full_ad into this view and caches
     * its children; the button area is set to animate automatically.
     */
    private void initView(Context mContext) {
        ((AppCompatActivity) ActivityUtils.getTopActivity()).getLifecycle().addObserver(this);
        this.mContext = mContext;
        View inflate = View.inflate(mContext, R.layout.layout_full_ad, this);
        btn_pass = inflate.findViewById(R.id.btn_pass);
        cb_voice = inflate.findViewById(R.id.cb_voice);
        img_start = inflate.findViewById(R.id.img_start);
        tvAdTag = inflate.findViewById(R.id.tv_ad_tag);
        videoView = inflate.findViewById(R.id.videoView);
        fl_layout = inflate.findViewById(R.id.fl_layout);
        sdvCloudAd = inflate.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = inflate.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = inflate.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = inflate.findViewById(R.id.rl_logo);
    }

    /**
     * Applies one ad entity to the views and ends by starting the main countdown, so it must run
     * only after qfAdEntity or cloudAdEntity is set for the click handler to find it.
     */
    private void setQfAd(final QfAdEntity qfAdEntity) {
        int remTime = 0;
        displayBottomLogo(qfAdEntity.getFull_screen() == 1, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }

        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // A missing time (0) falls back to 3000 ms, so show_time is never left at its 1000 ms
        // initial value after this runs.
        if (qfAdEntity.getTime() != 0) {
            remTime = qfAdEntity.getTime();
        } else {
            remTime = 3000;
        }
        show_time = remTime;
        String buttonTip;
        if (StringUtils.isEmpty(qfAdEntity.getButton_tip())) {
            buttonTip = "点击立刻观看";
        } else {
            buttonTip = qfAdEntity.getButton_tip();
        }
        // Example: a 15-character tip becomes its first 12 characters plus "...", giving 15
        // characters shown.
        if (buttonTip.length() > MAX_WATCH_AD_LENGTH) {
            buttonTip = buttonTip.substring(0,MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(buttonTip);
        lightningConstraintLayout.startLightning();
        int timeSkip = qfAdEntity.getTime_skip();
        // Show_pass_type 0 means the skip button is visible; any other value hides it, and the
        // image load listener applies the same rule again once the picture arrives.
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(VISIBLE);
        } else {
            btn_pass.setVisibility(GONE);
        }
        // Only the first attachment is read; type 2 selects the video path, anything else the
        // image path.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            img_start.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);
            //视频资源是否已经初始化
            if (videoView != null && !mIsPlaying) {
                PlayMedia3Util.INSTANCE.bindRenderView(videoView, ExoRenderView.ScaleType.FIT, true);
                PlayMedia3Util.INSTANCE.play(qfAdEntity.getAttach().get(0).getUrl(), true);
                videoView.setRenderListener(new ExoRenderView.RenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        super.onIsPlayingChanged(isPlaying);
                        mIsPlaying = isPlaying;
                    }
                });
                // The checkbox means sound on, so it is the inverse of mute: is_mute 1 starts
                // muted with the box unchecked, and is_mute 0 starts with sound and the box
                // checked.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);
                // A new timeout replaces any earlier one so only one can fire jumpMainTab; on this
                // video path, load callbacks never cancel it.
                if (timeSkip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else {
            // Content type 0 is a local image shown full size in img_start, while content type 1
            // is a cloud image in sdvCloudAd that is resized to keep its aspect ratio.
            if (qfAdEntity.getAdContentType() == 0) {
                img_start.setVisibility(View.VISIBLE);
                fl_layout.setVisibility(View.VISIBLE);
                sdvCloudAd.setVisibility(View.GONE);
                setSdvAttribute(qfAdEntity, img_start, false, timeSkip);
            } else {
                img_start.setVisibility(View.GONE);
                fl_layout.setVisibility(View.GONE);
                sdvCloudAd.setVisibility(View.VISIBLE);
                View clickView;
                // Click area 1 makes the watch-ad button the target; otherwise the cloud image
                // itself is clickable.
                if (qfAdEntity.getStart_ad_click_area() == 1) {
                    clickView = lightningConstraintLayout;
                } else {
                    clickView = sdvCloudAd;
                }
                setOnStartOnClickListener(clickView);
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, timeSkip);
            }
        }
        // This second listener is set for every content type, so a cloud ad with click area other
        // than 1 answers clicks on both sdvCloudAd and fl_layout.
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }
        // The main countdown starts immediately, in parallel with any image or video load still
        // running.
        startTimer();
    }

    /**
     * Common exit path: it stops the load timeout, notifies the callback, and unregisters from the
     * top activity's lifecycle. It does not cancel myCountDownTimer, so each caller clears that
     * first.
     */
    private void jumpMainTab() {
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (callBack != null) {
            callBack.next();
        }
        ((AppCompatActivity) ActivityUtils.getTopActivity()).getLifecycle().removeObserver(this);
    }

    /**
     * 调整图片大小防止拉伸
     */
    private void adjustSdv(ImageView view, Drawable drawable) {
        if (drawable == null){
            return;
        }
        // The view is stretched to full width and its height is derived from the drawable's aspect
        // ratio and the screen width.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        // Example: a 750×1334 image on a 1080-pixel-wide screen gives 1334/750×1080 ≈ 1920.96,
        // truncated to a height of 1920.
        params.height = (int)((float)drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth()*AppConstants.screenWidth);
        view.setLayoutParams(params);
    }

    /**
     * 是否全屏显示
     * @param isFullScreen
     */
    private void displayBottomLogo(boolean isFullScreen, QfAdEntity entity) {
        // The watch-ad button is shown only for click area 1; the GDT path passes null, so it is
        // always hidden there.
        if (entity != null && entity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)lightningConstraintLayout.getLayoutParams();
        // Full screen hides the bottom logo and pins the button 150dp above the parent bottom.
        // Otherwise the button sits 55dp above the logo row, and the ABOVE and ALIGN_PARENT_BOTTOM
        // rules are swapped so only one applies.
        if (isFullScreen) {
            rlLogo.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 150);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // The logo row is shown only when the app config provides a bottom logo setting.
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }

    /**
     * Installs the ad click handler on the given view; repeated calls on the same view replace the
     * previous listener.
     */
    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The local ad wins if present, matching the precedence used in showRandomAd.
                final QfAdEntity shownAd = qfAdEntity != null ? qfAdEntity : cloudAdEntity;
                // Cloud ads report their click before the direct check below, so the click is
                // reported even when the handler then returns early.
                if (shownAd.getAdContentType() == 1) {
                    CloudAdUtils.INSTANCE.reportClick(shownAd.getAd_id(), shownAd.getAd_type(), 1);
                }
                if (StringUtils.isEmpty(shownAd.getDirect() + "")) {
                    return;
                }
                // Both timers are cancelled before navigating so neither can call jumpMainTab a
                // second time after the click has already exited.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                //统计点击数
                AdStatisticsUtils.reportAdClick(mContext, shownAd.getAd_type(), "1", String.valueOf(shownAd.getAd_id()));
                AdStatisticsUtils.recordAdClick(shownAd.getAd_id(), "1", shownAd.getName());
                // Opens the ad's target, tells the callback a web view was opened, and then runs
                // the normal exit, so the callback receives gotoWebView before next.
                ActivityLauncher.openDirect(mContext, shownAd.getDirect(), false);
                callBack.gotoWebView();
                jumpMainTab();
            }
        });
    }

    /**
     * Loads the first attachment's image into the given view. It hides the video controls, and
     * starts a timeout that the listener cancels on success or failure.
     */
    private void setSdvAttribute(final QfAdEntity qfAdEntity, final ImageView view, final boolean isNeedAdjust, int timeSkip) {

        cb_voice.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);

        // Same replace-then-start rule as the video path; here the timeout lasts only until Glide
        // reports a result.
        if (timeSkip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
            timeSkipCountDownTimer.start();
        }
        StartSdvControllerListener startSdvControllerListener = new StartSdvControllerListener(qfAdEntity, view, isNeedAdjust);
        // Uses transparent placeholder and error colours with a 300 ms cross-fade and center crop;
        // the listener handles timer cleanup and the optional resize.
        Glide.with(view)
                .load(Uri.parse(qfAdEntity.getAttach().get(0).getUrl() + ""))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .error(R.color.transparent)
                .placeholder(R.color.transparent)
                .centerCrop()
                .listener(startSdvControllerListener)
                .into(view);
    }

    private void showRandomAd(List<QfAdEntity> adEntities) {
        // Picks uniformly among the candidates; the list from showAd holds at most one entry, so
        // the pick is either that entry or nothing.
        Random random = new Random();
        //防数组越界判断
        if (adEntities.size() > 0) {
            // On an empty list qfAdEntity keeps its previous value, which is null unless an
            // earlier call set it.
            qfAdEntity = adEntities.get(random.nextInt(adEntities.size()));
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            setQfAd(qfAdEntity);
        } else {
            // A cloud ad is used only when no local ad exists and it has a non-zero ad id.
            if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
                fl_layout.setVisibility(View.INVISIBLE);
                sdvCloudAd.setVisibility(View.VISIBLE);
                setQfAd(cloudAdEntity);
            } else {
                // The GDT fallback runs only if a GDT config was parsed and the open_gdt boolean
                // resource is true. If none of the three branches applies, the method returns
                // without showing anything or starting a timer.
                if (gtdAdEntity != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
                    fl_layout.setVisibility(View.VISIBLE);
                    sdvCloudAd.setVisibility(View.INVISIBLE);
                    displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
                    int timeSkip;
                    // The GDT timeout is given in seconds and converted to milliseconds, for
                    // example 5 becomes 5000; 0 falls back to 3000 ms.
                    if (gtdAdEntity.getTimeout() != 0) {
                        timeSkip = gtdAdEntity.getTimeout() * 1000;
                    } else {
                        timeSkip = 3000;
                    }
                    tvAdTag.setVisibility(GONE);
                    // The container is emptied so the SDK can place its own splash view in it. The
                    // skip button starts invisible and is passed to the SDK, which decides when to
                    // show it.
                    fl_layout.removeAllViews();
                    btn_pass.setVisibility(INVISIBLE);
                    // This path never calls startTimer; the SDK drives the countdown through
                    // onADTick and ends the ad through onADDismissed or onNoAD, both of which exit
                    // via next.
                    GDTUtils.showSplashAd(ActivityUtils.getTopActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new GDTSplashADListener() {
                        @Override
                        public void onADDismissed() {
                            next();
                        }

                        @Override
                        public void onNoAD() {
                            next();
                        }

                        @Override
                        public void onADPresent() {

                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                            // Rounds the remaining time to whole seconds but never shows less than
                            // 1, for example 2400 ms shows 2 and 400 ms shows 1 instead of 0.
                            int timeout = Math.max(1, Math.round(millisUntilFinished / 1000f));
                            // When the site_id integer resource equals 26, a different label text
                            // is used; the same check appears in MyCountDownTimer.
                            if (getResources().getInteger(R.integer.site_id) == 26) {
                                btn_pass.setText(String.format("关闭 %ds", timeout));
                            } else {
                                btn_pass.setText(String.format("跳过 %ds", timeout));
                            }
                        }

                        @Override
                        public void onClick() {
                            //统计点击数
                            AdStatisticsUtils.reportAdClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                            AdStatisticsUtils.recordAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");
                        }

                        @Override
                        public void onClose() {

                        }
                    }, timeSkip);
                }
            }
        }
    }

    /**
     * Exit hook used by the GDT listener; it forwards to jumpMainTab.
     */
    private void next() {
        jumpMainTab();
    }

    /**
     * Wires the skip button and starts a fresh main countdown of show_time milliseconds, replacing
     * any earlier one.
     */
    private void startTimer() {
        // 跳过
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        // Seeds the saved remaining time so that an onStop before the first tick resumes with the
        // full duration.
        countDownLeftTime = show_time;
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    /**
     * Entry point: builds the candidates for one module item and shows an ad, either right away
     * or, for type 510, after the cloud request answers.
     */
    public void showAd(ModuleItemEntity itemEntity){
        List<QfAdEntity> qfList = new ArrayList<>();
        // Unrecognised types fall through to showRandomAd with an empty list, so only a previously
        // set local, cloud or GDT entity can be shown.
        switch (itemEntity.getType()){
            case 500:
                QfAdEntity qfAdEntity = JsonUtils.parseObject(itemEntity.getData(), QfAdEntity.class);
                // A local ad is accepted only if it is within its start and expiry period and has
                // a first attachment with a non-empty URL.
                if (qfAdEntity != null && DurationFormatter.isInPeriod(qfAdEntity.getStart_at(),qfAdEntity.getExpire_at())
                        && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0
                        && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())){
                    qfList.add(qfAdEntity);
                }
                break;
            case 501:
                // Only stores the GDT config; it is used later as the last fallback in
                // showRandomAd.
                gtdAdEntity = JsonUtils.parseObject(itemEntity.getData(),GdtAdEntity.class);
                break;
            case 510:
                final SmartCloudAdEntity smartCloudAdEntity = JsonUtils.parseObject(itemEntity.getData(),SmartCloudAdEntity.class);
                    //请求广告数据
                    if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0){
                        CloudAdUtils.INSTANCE.requestAd(smartCloudAdEntity.getPosition_type(), 1,
                                new CloudAdUtils.CloudDataObserver() {
                                    @Override
                                    public void update(@Nullable AdContentEntity adContentEntity) {
                                        // A response with image show type 0 is ignored, leaving
                                        // cloudAdEntity unchanged, but showRandomAd still runs
                                        // with the local list.
                                        if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                            cloudAdEntity = CloudAdUtils.INSTANCE.toQfAdEntity(smartCloudAdEntity, adContentEntity);
                                            if (cloudAdEntity != null) {
                                                cloudAdEntity.setAdContentType(1);
                                            }
                                        }
                                        showRandomAd(qfList);
                                    }

                                    @Override
                                    public void loadEmpty() {
                                        // An empty cloud result also clears the GDT config, which
                                        // removes the GDT fallback for this showing.
                                        gtdAdEntity = null;
                                        showRandomAd(qfList);
                                    }

                                    @Override
                                    public void loadFail() {
                                        showRandomAd(qfList);
                                    }
                                });
                    }
                // Returns early because showRandomAd is called from the async callbacks instead.
                return;
        }
        showRandomAd(qfList);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives next and gotoWebView; jumpMainTab checks it for null, but the click handler calls
     * gotoWebView directly.
     */
    CallBack callBack;

    /**
     * Stops both timers and the button animation when the observed activity is destroyed, so no
     * timer can call jumpMainTab afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }
    }

    /**
     * Pauses the video only when it is visible and playing; the main countdown keeps running
     * through a pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == VISIBLE) {
            if (mIsPlaying) {
                videoView.pause();
            }
        }
    }

    /**
     * Restarts the main countdown from the remaining time saved by onStop; nothing happens if
     * onStop did not cancel a running timer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (countDownStopped) {
            countDownStopped = false;
            // Example: a 5000 ms ad stopped after the tick that recorded 3000 ms left resumes with
            // a new 3000 ms timer. Because the value is saved once per second, up to about a
            // second of elapsed time is restored.
            myCountDownTimer = new MyCountDownTimer(countDownLeftTime, 1000);
            myCountDownTimer.start();
        }
    }

    /**
     * Stops video playback and cancels the main countdown, marking it for restart in onResume; the
     * load timeout is not touched here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (videoView.getVisibility() == VISIBLE) {
            PlayMedia3Util.INSTANCE.stopPlay();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
            countDownStopped = true;
        }
    }

    /**
     * Callbacks to the host: next is called whenever the ad ends, and gotoWebView is called on an
     * ad click just before next.
     */
    public interface CallBack {
        void next();

        void gotoWebView();
    }

    /**
     * Inner timer bound to this view, so it reads and clears the outer myCountDownTimer field and
     * the skip button.
     */
    public class MyCountDownTimer extends CountDownTimerBase {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                btn_pass.setText("关闭");
            } else {
                btn_pass.setText("跳过");
            }
            // Clears the outer reference so onStop and the skip button do not act on a finished
            // timer before exiting.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Saved on every tick so onStop and onResume can continue from roughly this point.
            countDownLeftTime = millisUntilFinished;
            try {
                // Rounds up to whole seconds, for example 2300 ms shows 3 s and 1000 ms shows 1 s,
                // so the label does not reach 0 before onFinish.
                int toEnd = (int) Math.ceil((Float.valueOf(millisUntilFinished)) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    btn_pass.setText("关闭" + toEnd + "s");
                } else {
                    btn_pass.setText("跳过 " + toEnd + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Timeout timer whose ticks do nothing; it only ends the ad when its full duration passes.
     */
    public class TimeSkipCountDownTimer extends CountDownTimerBase {

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Glide listener for ad images that ends the load timeout as soon as a result arrives. It also
     * reapplies the skip-button visibility and optionally resizes the view to the image's aspect
     * ratio.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private QfAdEntity qfAdEntity;
        private ImageView sdv;
        private boolean isNeedAdjust;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // A failed load also cancels the timeout, so after a failure the ad ends only through
            // the main countdown, the skip button or a click.
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Returning false lets Glide go on to show the transparent error colour in the view.
            return false;
        }


        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(VISIBLE);
            } else {
                btn_pass.setVisibility(GONE);
            }
            // Only cloud images ask for the resize; local images keep center crop at their
            // laid-out size.
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            return false;
        }
    }


}
