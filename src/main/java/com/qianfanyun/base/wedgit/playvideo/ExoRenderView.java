package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The view the shared player ({@link PlayMedia3Util}) draws its video on: a surface inside a
 * frame, scaled to keep the video's aspect ratio. It forwards the player's play/pause changes to
 * its {@link RenderListener} and holds the mute flag applied to the player.
 */
public class ExoRenderView extends FrameLayout {

    /**
     * How the video is fitted into the view.
     */
    public enum ScaleType {
        /** The whole video is shown, keeping its aspect ratio (letterboxed). */
        FIT
    }

    /**
     * Callbacks of the player while it renders on this view; override what you need.
     */
    public static class RenderListener {

        /** Playback started (true) or stopped/paused/ended (false). */
        public void onIsPlayingChanged(boolean isPlaying) {
        }
    }

    private final SurfaceView surfaceView;
    private RenderListener renderListener;
    private ScaleType scaleType = ScaleType.FIT;
    private boolean mute;
    private int videoWidth;
    private int videoHeight;

    public ExoRenderView(Context context) {
        this(context, null);
    }

    public ExoRenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                PlayMedia3Util.INSTANCE.onSurfaceChanged(ExoRenderView.this, holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                PlayMedia3Util.INSTANCE.onSurfaceChanged(ExoRenderView.this, null);
            }
        });
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    RenderListener getRenderListener() {
        return renderListener;
    }

    /**
     * Mutes or unmutes the sound of the video playing on this view.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        PlayMedia3Util.INSTANCE.applyMute(this);
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Pauses the player if it is playing on this view.
     */
    public void pause() {
        if (PlayMedia3Util.INSTANCE.isBoundTo(this)) {
            PlayMedia3Util.INSTANCE.pause();
        }
    }

    SurfaceHolder getSurfaceHolder() {
        return surfaceView.getHolder();
    }

    void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    /** The player reports the video's size so the surface can keep its aspect ratio. */
    void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (scaleType != ScaleType.FIT || videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // Largest size of the video's aspect ratio that fits inside the view.
        int surfaceWidth = width;
        int surfaceHeight = (int) ((long) width * videoHeight / videoWidth);
        if (surfaceHeight > height) {
            surfaceHeight = height;
            surfaceWidth = (int) ((long) height * videoWidth / videoHeight);
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(surfaceWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(surfaceHeight, MeasureSpec.EXACTLY));
    }
}
