/*
 * Runs a full-screen camera screen where a short tap takes a photo and a press held past 300 ms
 * records video. After a capture it shows a preview with choose and record-again buttons. The
 * inner touch listener posts a delayed recording start to the Handler. The Handler's finish
 * message and the photo callback move the screen into preview mode and set state to 123 or 122.
 * The readyToPublish flag is shared by the touch listener, the Handler, resetData,
 * exitWithAnimation and openPublish; it is false while a press is under way. Choosing hands the
 * file to the publish screen, and record again deletes it and calls resetData to reopen the
 * camera.
 */
package com.pelmevex.app63481.activity.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.util.DisplayUtils;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.video.MovieRecorderView;
import com.pelmevex.app63481.wedgit.listVideo.widget.TextureVideoView;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.io.IOException;

public class RecordVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Messages for the handler below. The MSG_PROGRESS case is empty, so the progress bar is
     * driven by the progress animator instead; MSG_FINISH switches to video preview.
     */
    private static final int MSG_PROGRESS = 100;
    private static final int MSG_FINISH = 101;
    private RelativeLayout cameraLayout;
    private MovieRecorderView recorderView;
    private RelativeLayout recordLayout;
    private CircleProgressBar progressBar;
    private View recordCenter;
    private RelativeLayout backLayout;
    private RelativeLayout bottomBackLayout;
    private RelativeLayout chooseLayout;
    private ImageView displayImage;
    private TextureVideoView videoView;
    private RelativeLayout bottomChooseLayout;
    private ImageView chooseImage;
    private ImageView recordAgainImage;
    private TextView hintText;
    private RelativeLayout rootLayout;
    /**
     * Pixel width read once in initView; used for the preview height in playVideo and for the
     * focus-point offset in the touch listener.
     */
    private int screenWidth;
    private String content;
    /**
     * Read from the "is_record_video" extra, default true. When false, a long press never starts
     * recording, so only photos can be taken.
     */
    private boolean isRecordVideo = true;
    private OrientationEventListener orientationListener;

    /**
     * Stays 0 until the first capture and is not cleared by resetData, so after record-again it
     * keeps the previous capture's value until the next capture.
     */
    private int state = 0;//拍摄过程中的状态   122 为拍摄照片 123录制视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Full-screen window flags are applied before setContentView inflates the layout.
        clearCurrentActivity();
        setContentView(R.layout.activity_record_video);
        isRecordVideo = getIntent().getBooleanExtra("is_record_video", true);
        initView();
        // Started after initView because its callback reaches reportUserStatus, which reads
        // cameraLayout without a null check.
        initOrientationListener();
    }

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (recorderView!=null){
                    recorderView.setMediaRecorderOrientation(orientation);
                    reportUserStatus(orientation);
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * Maps the device angle into one of four quadrants and rotates the camera-switch layout to
     * counter it. Example: orientation 100 falls in 45–135, giving type 1 and posValue 270; with
     * the current rotation at 0 (lastType 0) the layout is set to 270, and 270 - 0 = 270 is
     * logged.
     */
    private void reportUserStatus(int orientation) {
        int type=0;
        int lastType=0;
        int posValue=0;
        // The cast truncates. Rotations this method sets (0, 90, 180, 270) map back to a type in
        // the switch below, and any other value leaves lastType at 0.
        int curRotation=(int)cameraLayout.getRotation();
        // An orientation of -1, which the listener reports when the angle is unknown, matches no
        // branch and keeps the initial type 0 and posValue 0.
        if ((orientation <= 45 && orientation >= 0) || (orientation > 315 && orientation <= 360)) {
            type=0;
            posValue=0;
        } else if (orientation > 45 && orientation <= 135) {
            type=1;
            posValue=270;
        } else if (orientation > 135 && orientation <= 225) {
            type=2;
            posValue=180;
        } else if (orientation > 225 && orientation <= 315) {
            type=3;
            posValue=90;
        }
        switch (curRotation){
            case 0:
                lastType=0;
                break;
            case 90:
                lastType=1;
                break;
            case 180:
                lastType=2;
                break;
            case 270:
                lastType=3;
                break;
        }
        int targetRotate=0;
        // Rotation is only written when the quadrant changes, not on every sensor callback.
        if (lastType!=type){
            targetRotate=posValue-curRotation;
            cameraLayout.setRotation(posValue);
        }
        LogUtil.log("targetRotate====>"+targetRotate+"   orientation===>"+orientation);
    }


    protected void clearCurrentActivity() {
        // Between Honeycomb and KitKat (both exclusive), View.GONE is passed as the visibility
        // flags. From KitKat on, the window uses sticky immersive full screen with the navigation
        // bar hidden. Honeycomb and older get no change.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(uiOptions);

        }
    }

    public void initView() {
        // The same view is looked up twice: once to attach the click listener and once for the
        // field.
        findViewById(R.id.rl_camera).setOnClickListener(this);
        cameraLayout = findViewById(R.id.rl_camera);
        recorderView = findViewById(R.id.movieRecorderView);
        recordLayout = findViewById(R.id.rl_record);
        progressBar = findViewById(R.id.circleProgressBar);
        recordCenter = findViewById(R.id.record_center);
        backLayout = findViewById(R.id.rl_back);
        bottomBackLayout = findViewById(R.id.rl_bottom_back);
        chooseLayout = findViewById(R.id.rl_choose);
        displayImage = findViewById(R.id.imv_display);
        videoView = findViewById(R.id.video_view_display);
        bottomChooseLayout = findViewById(R.id.rl_bottom_choose);
        chooseImage = findViewById(R.id.imv_choose);
        recordAgainImage = findViewById(R.id.imv_record_again);
        hintText = findViewById(R.id.tv_hint);
        rootLayout = findViewById(R.id.rl_root);

        backLayout.setOnClickListener(this);
        bottomBackLayout.setOnClickListener(this);

        //从界面获取topic
        try {
            // getStringExtra returns null when the extra is absent, so content can be null here;
            // the catch only covers a thrown exception.
            content = getIntent().getStringExtra("content");
        } catch (Exception e) {
            content = "";
        }
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recorderView.getLayoutParams();
        // Sizes the recorder to a 16:9 portrait frame that fills the screen. On a screen taller
        // than 16:9 the width is set from the height. Example: 1080x2340 gives 2.17 > 1.78, so
        // width = 2340 / 16 * 9 = 1316 px, which overflows sideways. On a wider screen the height
        // is set from the width instead.
        float aspectRatio = 16f / 9f;
        if (aspectRatio > DisplayUtils.getScreenHeight(this) / (float) DisplayUtils.getScreenWidth((Context) this)) {
            params.height = (int) (DisplayUtils.getScreenWidth((Context) this) / 9f * 16);
        } else if (aspectRatio < DisplayUtils.getScreenHeight(this) / (float) DisplayUtils.getScreenWidth((Context) this)) {
            params.width = (int) (DisplayUtils.getScreenHeight(this) / 16f * 9);
        }

        recorderView.setLayoutParams(params);

        // The touch listener is attached 700 ms after setup, so earlier touches on the record area
        // get no capture handling.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordLayout.setOnTouchListener(new RecordTouchListener());
            }
        }, 700);
        // In video mode the hint stays for 3 s; in photo-only mode it is hidden at once.
        if (isRecordVideo) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintText.setVisibility(View.GONE);
                }
            }, 3000);
        } else {
            hintText.setVisibility(View.GONE);
        }
        recorderView.setOnRecordProgressListener(new MovieRecorderView.RecordProgressListener() {
            @Override
            public void onProgress(int maxTime, int recordedTime) {
                // Only stores the value; resetData zeroes it, and the posted MSG_PROGRESS is
                // ignored by the handler.
                RecordVideoActivity.this.recordedTime = recordedTime;
                handler.sendEmptyMessage(MSG_PROGRESS);
            }
        });
    }

    @Override
    public void onResume() {

        //checkPermissions是自定义的方法
        super.onResume();
        // Checked on every resume. If the camera or audio permission is missing, the screen shows
        // a toast and closes without requesting the permission.
        checkPermissions();
    }

    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "视频录制和录音没有授权", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * 结束录制或拍照中断　还原一些数据和状态
     */
    private void resetData() {
        LogUtil.log("resetData");
        // The current recording file is deleted before the recorder is stopped. The camera is then
        // reopened through initCamera; an IOException there is only printed and leaves the preview
        // closed.
        if (recorderView.getRecordFile() != null) {
            recorderView.getRecordFile().delete();
        }
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        backLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.VISIBLE);
        bottomBackLayout.setVisibility(View.VISIBLE);
        recordCenter.setScaleX(1f);
        recordCenter.setScaleY(1f);
        recorderView.stopRecord();
        // Lets exitWithAnimation and openPublish act again.
        readyToPublish = true;
        recordedTime = 0;
        cameraLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Undoes the setEnabled(false) from MSG_FINISH so the touch listener receives events
        // again.
        recordLayout.setEnabled(true);
        try {
            recorderView.initCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the screen ready and stops the recorder whenever the state is saved, for example
        // when the activity moves to the background.
        readyToPublish = true;
        recorderView.stopRecord();// 停掉所有相机操作
    }

    private long lastClickTime = 0;

    /**
     * Updates lastClickTime on every call and returns true when the previous call was 1000 ms ago
     * or less. The first call compares against 0, so it returns false.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Stops sensor callbacks before teardown so they no longer touch recorderView or
        // cameraLayout.
        orientationListener.disable();
        super.onDestroy();
    }

    @Override
    protected void initBeforeCreate() {
        setBarStatus(false);
    }

    @Override
    public void onClick(View v) {
        // Both back buttons go through exitWithAnimation, which does nothing while a press is in
        // progress.
        switch (v.getId()) {
            case R.id.rl_back:
                exitWithAnimation();
                break;
            case R.id.rl_bottom_back:
                exitWithAnimation();
                break;
            case R.id.rl_camera:
                recorderView.switchCamera();
                break;
            case R.id.imv_choose:
                // Only state 123 publishes the recorded video. Any other state, including 0, takes
                // the photo path: it adds the path to the application's selected-image list and
                // opens the publish screen with the photo picker turned off.
                if (state == 123) {
                    openPublish(recorderView.getRecordFile().getPath());
                } else {
                    MyApplication.getmSeletedImg().add(recorderView.getPhotoFilePath());
                    Intent intent = new Intent(RecordVideoActivity.this, PaiPublishActivity.class);
                    intent.putExtra("content", content);
                    intent.putExtra("need_start_photo_select_activity", false);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.imv_record_again:
                // Deletes the captured file and then its parent directory. File.delete fails on a
                // non-empty directory, so the parent goes only if nothing else is in it.
                if (state == 122) {
                    File file = new File(recorderView.getPhotoFilePath());
                    if (file.exists()) {
                        File parent = file.getParentFile();
                        file.delete();
                        parent.delete();
                    }
                } else {
                    File file = recorderView.getRecordFile();
                    if (file.exists()) {
                        File parent = file.getParentFile();
                        file.delete();
                        parent.delete();
                    }
                }
                resetData();
                // The preview is torn down 400 ms later. Resetting translationX to 0 lets the next
                // animateButtons slide the buttons out from the centre again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoView.isPlaying()) {
                            videoView.stop();
                        }
                        videoView.setVisibility(View.GONE);
                        displayImage.setVisibility(View.GONE);
                        chooseLayout.setVisibility(View.GONE);
                        chooseImage.setTranslationX(0);
                        recordAgainImage.setTranslationX(0);
                    }
                }, 400);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 111 result for request 110 is passed on to this activity's caller.
        if (requestCode == 110 && resultCode == 111) {
            setResult(111);
            finish();
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Starts the publish screen only when readyToPublish is set, but finishes in either case.
     * FLAG_ACTIVITY_FORWARD_RESULT passes the publish screen's result through to this activity's
     * caller.
     */
    private void openPublish(String originPath) {
        if (readyToPublish) {
            Intent intent = new Intent(RecordVideoActivity.this, PaiPublishActivity.class);
            intent.putExtra("origin_path", originPath);
            // videoView is the instance created in playVideo. Its size comes from the layout
            // params chosen there, so a landscape clip (wider than tall) sends 2 and anything else
            // sends 1.
            if (videoView.getWidth() > videoView.getHeight()) {
                intent.putExtra("orientation", 2);
            } else {
                intent.putExtra("orientation", 1);
            }
            intent.putExtra("need_start_photo_select_activity", false);
            intent.putExtra("content", content);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // super still receives the key, so the default back handling, which this class sends
            // to finish in onBackPressed, runs whatever readyToPublish is.
            case KeyEvent.KEYCODE_BACK:
                exitWithAnimation();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitWithAnimation() {
        // Releases the camera before finishing and slides the screen out to the top.
        if (readyToPublish) {
            recorderView.release();
            finish();
            overridePendingTransition(0, R.anim.slide_out_top);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes it instead of keeping a stopped camera around.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Gesture timing for a press that starts at t. Touch down schedules startRecording at t+300 ms
     * in video mode. Release before 300 ms cancels that start and takes a photo. A later release
     * keeps the recording only if it ran more than 1500 ms after the 300 ms delay.
     */
    class RecordTouchListener implements View.OnTouchListener, MovieRecorderView.PhotoCaptureCallback {
        /**
         * downY is the press origin for the zoom threshold, and lastY is the previous move
         * position, which gives the zoom direction.
         */
        private float downY;
        private float lastY;
        private long downTime;
        private Runnable recordRunnable;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN) {
                // A second finger sets focus at that pointer's position. The position is offset by
                // recordLayout's location plus screenWidth / 1.43f before it is passed to the
                // recorder.
                recorderView.focusOnTouch(event.getX(1) + recordLayout.getX(), event.getY(1) + screenWidth / 1.43f + recordLayout.getY());
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // While false, exitWithAnimation does nothing and openPublish does not launch
                // publishing; it is restored on release.
                readyToPublish = false;
                downY = event.getY();
                lastY = downY;
                downTime = System.currentTimeMillis();
                recordRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //开始录制视频
                        startRecording();
                    }
                };
                // In photo-only mode nothing is scheduled, and a release after 300 ms takes no
                // action.
                if (isRecordVideo) {
                    handler.postDelayed(recordRunnable, 300);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: a 200 ms tap takes a photo sized to the real display. On API 17 and
                // later that size includes the system bars.
                if (System.currentTimeMillis() - downTime < 300) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        RecordVideoActivity.this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    } else {
                        RecordVideoActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    }
                    //拍摄照片
                    recorderView.takePicture(metrics.widthPixels, metrics.heightPixels, this);
                    if (recordRunnable != null) {
                        handler.removeCallbacks(recordRunnable);
                    }
                } else {
                    if (isRecordVideo) {
                        // Example: held 1900 ms gives 1900 - 300 = 1600 > 1500, so recording stops
                        // and MSG_FINISH is sent. Held 1700 ms gives 1400, so a toast appears and
                        // resetData deletes the file.
                        if (System.currentTimeMillis() - downTime - 300 > 1500) {
                            recorderView.stopRecord();
                            handler.sendEmptyMessage(MSG_FINISH);
                        } else {
                            Toast.makeText(context, "时间太短", Toast.LENGTH_SHORT).show();
                            resetData();
                        }
                    }
                }
                // Both release branches clear downTime and end the press state.
                downTime = 0;
                readyToPublish = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Zoom begins only once the finger is more than 50 px above where it went down.
                // Each move then steps zoom by +0.02 when moving up and by -0.02 otherwise.
                if (downY - event.getY() > 50) {
                    float a;
                    if (lastY - event.getY() > 0) {
                        a = 0.02f;
                    } else {
                        a = -0.02f;
                    }
                    recorderView.setZoom(a);
                }
                lastY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                LogUtil.log("action cancel resetdata");
                resetData();
            }
            return true;
        }

        @Override
        public void onPhotoCaptured(final Bitmap bitmap) {
            // The capture callback may arrive off the main thread, so the preview switch runs
            // through runOnUiThread.
            RecordVideoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    state = 122;
                    showPreview(bitmap);
                    showChooseButtons();
                }
            });

        }
    }


    /**
     * Created during construction on the main thread, so its messages run there. MSG_FINISH is
     * sent both from the touch release and from the recorder's finish callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    break;
                case MSG_FINISH:
                    LogUtil.log("结束录制");
                    state = 123;
                    // A disabled view skips its OnTouchListener, so no new gesture starts until
                    // resetData enables the layout again.
                    recordLayout.setEnabled(false);
                    readyToPublish = true;
                    progressBar.setProgress(0);
                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                        progressAnimator = null;
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playVideo(recorderView.getRecordFile().getPath());
                        }
                    }, 300);
                    break;
            }
        }
    };
    private ObjectAnimator progressAnimator;
    private ObjectAnimator scaleAnimator;
    private boolean readyToPublish = true;
    private int recordedTime = 0;

    /**
     * 开始录制视频
     */
    private void startRecording() {
        LogUtil.log("开始录制========>");
        // The camera-switch and back controls stay hidden while recording; resetData shows them
        // again.
        cameraLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        bottomBackLayout.setVisibility(View.GONE);
        recorderView.record(new MovieRecorderView.RecordStartCallback() {
            @Override
            public void onRecordFinish() {
                handler.sendEmptyMessage(MSG_FINISH);
            }
        });
        startScaleAnimation();
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        // Progress is counted in milliseconds. Example: a 10 s maximum gives max 10000 and a
        // linear animation from 0 to 10000 over 10000 ms, so progress equals elapsed time.
        progressBar.setMax(recorderView.getRecordMaxTime() * 1000);
        progressAnimator = ObjectAnimator.ofFloat(progressBar, "progress", 0f, recorderView.getRecordMaxTime() * 1000f).setDuration(recorderView.getRecordMaxTime() * 1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float a = (Float) valueAnimator.getAnimatedValue();
                progressBar.setProgress((int) a);
            }
        });
    }

    private void startScaleAnimation() {
        // Shrinks the record button centre from 1 to 0.5 over 600 ms; the listener applies the
        // value to both axes. resetData restores the scale to 1.
        scaleAnimator = ObjectAnimator.ofFloat(recordCenter, "scale", 1f, 0.5f).setDuration(600);
        scaleAnimator.start();
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float a = (Float) valueAnimator.getAnimatedValue();
                recordCenter.setScaleX(a);
                recordCenter.setScaleY(a);
            }
        });
    }

    private void showPreview(Bitmap picBitmap) {
        chooseLayout.setVisibility(View.VISIBLE);
        displayImage.setVisibility(View.VISIBLE);
        // The empty listener makes the image clickable, so taps on the preview are consumed there
        // and not passed to views underneath.
        displayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        displayImage.setImageBitmap(picBitmap);
        showChooseButtons();
    }

    /**
     * 播放录制好的视频
     *
     * @param filePath 视频的路径
     */
    private void playVideo(final String filePath) {
        chooseLayout.setVisibility(View.VISIBLE);
        // Replaces the player with a fresh instance at child index 0, so it draws behind the
        // buttons. The field now points at the new view, which openPublish and record-again use.
        chooseLayout.removeView(videoView);
        videoView = new TextureVideoView(context);
        chooseLayout.addView(videoView, 0);

        recordLayout.setVisibility(View.GONE);
        bottomBackLayout.setVisibility(View.GONE);
        showChooseButtons();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();

        // When the recorder reports orientation 33, the clip is laid out full width with a 16:9
        // height, centred vertically. Example: 1080 px gives (int) 607.5 = 607 px. Otherwise it
        // gets the same sizing as the recorder.
        if (recorderView.getmCurrentOrientation() == 33) {
            params.width = DisplayUtils.getScreenWidth(context);
            params.height = (int) (screenWidth * 9f / 16);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            float aspectRatio = 16f / 9f;
            if (aspectRatio > DisplayUtils.getScreenHeight(this) / (float) DisplayUtils.getScreenWidth((Context) this)) {
                params.height = (int) (DisplayUtils.getScreenWidth((Context) this) / 9f * 16);
            } else if (aspectRatio < DisplayUtils.getScreenHeight(this) / (float) DisplayUtils.getScreenWidth((Context) this)) {
                params.width = (int) (DisplayUtils.getScreenHeight(this) / 16f * 9);
            }
        }
        videoView.setLayoutParams(params);

        // All callbacks are no-ops; onError and onInfo return false.
        videoView.setMediaPlayerCallback(new TextureVideoView.VideoPlayerCallback() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        // The path is set and playback starts 500 ms after the new view is added.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoPath(filePath);
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
            }
        }, 500);
    }

    /**
     * The choose and record-again buttons get their click listeners only here, so they do nothing
     * before the first capture.
     */
    private void showChooseButtons() {
        animateButtons();
        chooseImage.setOnClickListener(this);
        recordAgainImage.setOnClickListener(this);
    }

    private void animateButtons() {
        // Moves the buttons a quarter of the screen width apart over 300 ms. Example: at 1080 px,
        // record again slides 270 px left and choose 270 px right.
        float defaultPosition = DisplayUtils.getScreenWidth((Context) this) / 4f;
        ObjectAnimator.ofFloat(recordAgainImage, "translationX", 0f, -defaultPosition).setDuration(300).start();
        ObjectAnimator.ofFloat(chooseImage, "translationX", 0f, defaultPosition).setDuration(300).start();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, without releasing the camera or playing the slide-out used by
        // exitWithAnimation.
        finish();
    }


}
