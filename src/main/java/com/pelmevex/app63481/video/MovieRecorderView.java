package com.pelmevex.app63481.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import config.AppConstants;

/**
 * The camera preview of the video recorder: it records up to getRecordMaxTime seconds of video
 * (reporting the progress every 100 ms and calling back when the time is up), takes photos,
 * switches between the back and front camera, zooms and focuses where touched. Each recording or
 * photo goes into a new folder under the app's record directory.
 */
public class MovieRecorderView extends SurfaceView implements SurfaceHolder.Callback {

    /** Told the recording progress, in ms. */
    public interface RecordProgressListener {
        void onProgress(int maxTime, int recordedTime);
    }

    /** Told when the recording reached its maximum time. */
    public interface RecordStartCallback {
        void onRecordFinish();
    }

    /** Given the photo taken. */
    public interface PhotoCaptureCallback {
        void onPhotoCaptured(Bitmap bitmap);
    }

    /** Orientation codes of getmCurrentOrientation: held upright, or on its side. */
    public static final int ORIENTATION_PORTRAIT = 11;
    public static final int ORIENTATION_LANDSCAPE = 33;

    private static final int RECORD_MAX_TIME = 10;
    private static final int TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int deviceOrientation;
    private int mCurrentOrientation = ORIENTATION_PORTRAIT;
    private File recordFile;
    private String photoFilePath;
    private int recordedTime;
    private RecordProgressListener progressListener;
    private RecordStartCallback startCallback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            recordedTime += TICK_MS;
            if (progressListener != null) {
                progressListener.onProgress(RECORD_MAX_TIME * 1000, recordedTime);
            }
            if (recordedTime >= RECORD_MAX_TIME * 1000) {
                stopRecord();
                if (startCallback != null) {
                    startCallback.onRecordFinish();
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnRecordProgressListener(RecordProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /** The device's rotation in degrees (from an orientation listener); used for the next recording. */
    public void setMediaRecorderOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    /** The orientation the last recording was made in (ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE). */
    public int getmCurrentOrientation() {
        return mCurrentOrientation;
    }

    /** Seconds a recording lasts at most. */
    public int getRecordMaxTime() {
        return RECORD_MAX_TIME;
    }

    public File getRecordFile() {
        return recordFile;
    }

    public String getPhotoFilePath() {
        return photoFilePath;
    }

    /** Opens the current camera and shows its preview; a failing preview surface is thrown. */
    public void initCamera() throws IOException {
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (RuntimeException e) {
            releaseCamera();
        } catch (IOException e) {
            releaseCamera();
            throw e;
        }
    }

    /** initCamera for the view's own use: a failure leaves the camera closed. */
    private void openCamera() {
        try {
            initCamera();
        } catch (IOException e) {
            // the camera stays closed
        }
    }

    /** Changes between the back and the front camera. */
    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    /** Starts a recording into a new file; the callback hears when the maximum time is reached. */
    public void record(RecordStartCallback callback) {
        if (camera == null) {
            openCamera();
        }
        if (camera == null) {
            return;
        }
        startCallback = callback;
        boolean sideways = (deviceOrientation > 45 && deviceOrientation <= 135) || (deviceOrientation > 225 && deviceOrientation <= 315);
        mCurrentOrientation = sideways ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
        recordFile = new File(newFolder(), "video.mp4");
        try {
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P));
            mediaRecorder.setOrientationHint(sideways ? (deviceOrientation <= 135 ? 180 : 0) : cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recordedTime = 0;
            handler.postDelayed(tick, TICK_MS);
        } catch (RuntimeException | IOException e) {
            releaseRecorder();
        }
    }

    /** Ends the recording (the file keeps what was recorded). */
    public void stopRecord() {
        handler.removeCallbacks(tick);
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped right after starting: nothing was recorded.
            }
            releaseRecorder();
        }
    }

    /** Takes a photo, saves it as JPEG and hands it (scaled to fit width x height) to the callback. */
    public void takePicture(final int width, final int height, final PhotoCaptureCallback callback) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            File photo = new File(newFolder(), "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(data);
                photoFilePath = photo.getAbsolutePath();
            } catch (IOException e) {
                photoFilePath = null;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null && width > 0 && height > 0) {
                float scale = Math.min(1f, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            if (callback != null) {
                callback.onPhotoCaptured(bitmap);
            }
        });
    }

    /** Zooms in (positive) or out (negative) by that share of the camera's zoom range. */
    public void setZoom(float step) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int max = parameters.getMaxZoom();
        int zoom = parameters.getZoom() + Math.round(step * max);
        parameters.setZoom(Math.max(0, Math.min(max, zoom)));
        camera.setParameters(parameters);
    }

    /** Focuses on the touched point of the preview. */
    public void focusOnTouch(float x, float y) {
        if (camera == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            int cx = (int) (x / getWidth() * 2000 - 1000);
            int cy = (int) (y / getHeight() * 2000 - 1000);
            Rect area = new Rect(clamp(cx - 100), clamp(cy - 100), clamp(cx + 100), clamp(cy + 100));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
        }
        camera.autoFocus(null);
    }

    /** Stops recording and frees the camera. */
    public void release() {
        stopRecord();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    private File newFolder() {
        File folder = new File(AppConstants.BASE_DIR + "record/" + System.currentTimeMillis());
        folder.mkdirs();
        return folder;
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                // Already locked.
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
