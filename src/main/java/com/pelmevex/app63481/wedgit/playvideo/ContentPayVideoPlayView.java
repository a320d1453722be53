/*
 * Plays a paid video in a VideoView that fills the width, with two text buttons on top of it at
 * the top right and bottom right. setVideoData sets the source; once the video is prepared, it
 * seeks to the saved position and starts. The full-screen button switches between enterFullScreen
 * and exitFullScreen. These change this view's size and the hosting Activity's orientation, and
 * they share the portrait flag and the saved portraitParams.
 */
package com.pelmevex.app63481.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

/**
 * Native player of a paid video: plays the video file from where the viewer left it, with the
 * system media controls, a share button (shown once the page has share data) and a full-screen
 * button that turns the screen to landscape.
 */
public class ContentPayVideoPlayView extends FrameLayout {

    private final VideoView videoView;
    private final TextView shareView;
    private final TextView fullScreenView;
    /**
     * False only between a successful enterFullScreen and the next exitFullScreen.
     */
    private boolean portrait = true;
    /**
     * Width and height from before full screen; null until enterFullScreen has run once.
     */
    private ViewGroup.LayoutParams portraitParams;
    private String videoId;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        shareView = button("分享", Gravity.TOP | Gravity.END);
        shareView.setVisibility(GONE);
        fullScreenView = button("全屏", Gravity.BOTTOM | Gravity.END);
        fullScreenView.setOnClickListener(v -> {
            if (portrait) {
                enterFullScreen();
            } else {
                exitFullScreen();
            }
        });
    }

    private TextView button(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** Plays the video of info from its saved position. */
    public void setVideoData(ContentPayVideoInfo info, String videoId) {
        // The id is kept even when the info has no video address and nothing is loaded.
        this.videoId = videoId;
        if (info == null || TextUtils.isEmpty(info.getVideo_url())) {
            return;
        }
        // Read once here. The listener uses this value on every prepare, so each prepare seeks to
        // the same saved point.
        final long progress = info.getCurrentProgress();
        videoView.setVideoURI(Uri.parse(info.getVideo_url()));
        videoView.setOnPreparedListener(mp -> {
            if (progress > 0) {
                // Positions are in milliseconds; the long is narrowed to int for seekTo.
                videoView.seekTo((int) progress);
            }
            videoView.start();
        });
    }

    public String getVideoId() {
        return videoId;
    }

    /** Shows the share button; a tap hands over to listener. */
    public void setShareIconVisiable(final GetDataListener listener) {
        shareView.setVisibility(VISIBLE);
        // The listener is called with null; the tap does nothing else.
        shareView.setOnClickListener(v -> listener.getData(null));
    }

    public boolean isPortrait() {
        return portrait;
    }

    public long getCurrentPosition() {
        // VideoView gives milliseconds as an int, widened here to long.
        return videoView.getCurrentPosition();
    }

    private void enterFullScreen() {
        Activity activity = activity();
        // Without an Activity nothing changes, not even the portrait flag.
        if (activity == null) {
            return;
        }
        portrait = false;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Copies only width and height, so changing lp below leaves the saved size as it was.
        portraitParams = new ViewGroup.LayoutParams(lp);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Setting the params again makes the parent lay this view out at full size.
        setLayoutParams(lp);
        fullScreenView.setText("退出全屏");
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Back to portrait and the view's own size. */
    public void exitFullScreen() {
        portrait = true;
        // Without saved params, only the flag, the label and the orientation change; the size
        // stays as it is.
        if (portraitParams != null) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = portraitParams.width;
            lp.height = portraitParams.height;
            setLayoutParams(lp);
        }
        fullScreenView.setText("全屏");
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private Activity activity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain
        // ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the player when the view leaves the window.
        videoView.stopPlayback();
        super.onDetachedFromWindow();
    }
}
