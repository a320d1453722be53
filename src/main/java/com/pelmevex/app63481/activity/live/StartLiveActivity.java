package com.pelmevex.app63481.activity.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app63481.databinding.ActivityStartliveBinding;
import com.pelmevex.app63481.entity.live.LiveEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.Locale;

import api.LiveService;
import dialog.DialogFactory;
import livestream.LiveRecorder;
import livestream.LiveStreamManager;
import livestream.LiveTicker;
import network.ApiClient;

/**
 * The host's broadcast screen: loads the host's live info, starts the live (stream, timer,
 * recorder) from either start button and ends it through the close confirmation (back key).
 */
public class StartLiveActivity extends BaseActivity {

    public ActivityStartliveBinding binding;
    /** This screen as a Context (BaseActivity's own field is not visible to the callbacks). */
    public Context mContext = this;
    public Dialog loadingDialog;
    /** The answer of live/info; its data is the host's live. */
    public BaseEntity<LiveEntity> liveBean;
    /** The shown duration, "HH:mm:ss". */
    public String liveDuration = "00:00:00";
    public boolean isTimerStopped = true;
    public boolean isClosingByUser;
    public boolean isLiveFinished;
    public boolean isMusicPlaying;
    public boolean isMusicStopped;
    public String currentMusic;
    public String currentMusicInfo;
    public LiveRecorder recorder;

    private final LiveTicker ticker = new LiveTicker();
    private int seconds;

    /** Message 100 is a timer tick: one more second shown. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 100) {
            seconds++;
            liveDuration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            binding.topBar.tvDuration.setText(liveDuration);
        }
        return true;
    });

    @Override
    public void init(Bundle savedInstanceState) {
        binding = (ActivityStartliveBinding) new StartLiveBinding(this).invoke();
        binding.startActions.startButton.setOnClickListener(v -> startLive());
        binding.startOptions.startButton.setOnClickListener(v -> startLive());
        binding.musicControlLayout.setOnClickListener(v -> confirm("确定关闭背景音乐吗？", "music"));
        binding.tvRecordStop.setOnClickListener(new RecordStopClickListener(this));

        loadingDialog = DialogFactory.createProgressDialog(this);
        loadingDialog.show();
        ApiClient.getInstance().create(LiveService.class).getLiveInfo().enqueue(new LiveInfoCallback(this));
    }

    /** The host's live info has arrived; living starts the live at once. */
    public void onLiveInfoLoaded(LiveEntity live, boolean living) {
        liveBean = new BaseEntity<>();
        liveBean.setData(live);
        if (living) {
            startLive();
        }
    }

    private void startLive() {
        binding.startActions.getRoot().setVisibility(View.GONE);
        binding.startOptions.getRoot().setVisibility(View.GONE);
        LiveStreamManager.startStream();
        LiveStreamManager.setStreamSessionListener(new RestartStreamSessionListener());
        recorder = new LiveRecorder();
        recorder.start();
        isTimerStopped = false;
        ticker.start(new DelayedMessageCallback(this));
    }

    /** Ends the live on the server; keepActivity leaves this screen open. */
    public void closeLive(boolean keepActivity) {
        isTimerStopped = true;
        ticker.stop();
        LiveStreamManager.setStreamSessionListener(new NoOpStreamSessionListener());
        ApiClient.getInstance().create(LiveService.class).endLive().enqueue(new LiveEndCallback(keepActivity, this));
    }

    @Override
    public void onBackPressed() {
        if (isTimerStopped) {
            super.onBackPressed();
        } else {
            confirm("确定结束直播吗？", "closelive");
        }
    }

    /** A confirmation whose confirm button acts for the type: "closelive" ends the live, "music" stops the music. */
    private void confirm(String message, String type) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showDialog(message, "确定", "取消");
        dialog.getOkButton().setOnClickListener("music".equals(type)
                ? new MusicLivingClickListener(dialog, type, this)
                : new DialogActionClickListener(dialog, type, this));
    }

    @Override
    protected void onDestroy() {
        ticker.stop();
        if (!isTimerStopped) {
            LiveStreamManager.setStreamSessionListener(new NoOpStreamSessionListener());
            LiveStreamManager.stopStream();
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
