/*
 * Plays one video through the shared PlayMedia3Util player, drawn into an ExoRenderView with the
 * cover image layered on top until playback starts. Starting playback tags the player with this
 * class's name. The player is paused and resumed with the activity's lifecycle, and on destroy it
 * is released only if the tag is still this class's, so a player another screen has retagged is
 * left running. A tap anywhere closes the screen; a long press offers to save the video only when
 * the extra asks for it.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.util.VideoSaver;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.wangjing.utilslibrary.video.VideoUtils;

import image.ImageLoader;

/**
 * Plays one video. Extras: video_path, show_long_click_dialog, cover_url, width, height, no_loop. The cover shows
 * until the video plays; the video loops unless no_loop; with show_long_click_dialog a long press offers to save it.
 */
public class VideoPlayActivity extends AppCompatActivity {

    /** Extra "video_path". */
    private String videoPath;
    /** Extra "show_long_click_dialog". */
    private boolean showLongClickDialog;
    /** Extra "cover_url". */
    private String coverUrl;
    /** Extra "width". */
    private int width;
    /** Extra "height". */
    private int height;
    /** Extra "no_loop". */
    private boolean noLoop;

    public ExoRenderView renderView;
    public ImageView coverView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("video_path");
        showLongClickDialog = intent.getBooleanExtra("show_long_click_dialog", false);
        coverUrl = intent.getStringExtra("cover_url");
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        noLoop = intent.getBooleanExtra("no_loop", false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        renderView = new ExoRenderView(this);
        root.addView(renderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverView = new ImageView(this);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added after the render view so the cover draws above the video.
        root.addView(coverView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Without a cover URL the image view stays empty and the video shows through.
        if (coverUrl != null) {
            ImageLoader.INSTANCE.load(coverView, coverUrl);
        }
        renderView.setRenderListener(new ExoRenderView.RenderListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Only the start of playback hides the cover; pausing later does not bring it
                // back.
                if (isPlaying) {
                    coverView.setVisibility(View.GONE);
                }
            }
        });
        root.setOnClickListener(v -> finish());
        // The return value consumes the long press only when a dialog is offered; when it is
        // false, lifting the finger still counts as a click and closes the screen.
        root.setOnLongClickListener(v -> {
            if (showLongClickDialog) {
                offerSave();
            }
            return showLongClickDialog;
        });
        // Binding, tagging and playing run in this order so that the tag names this activity for
        // the playback it starts; the second play argument loops unless no_loop is set.
        PlayMedia3Util.INSTANCE.bindRenderView(renderView, ExoRenderView.ScaleType.FIT, true);
        PlayMedia3Util.INSTANCE.setPlayTag(VideoPlayActivity.class.getName());
        PlayMedia3Util.INSTANCE.play(videoPath, !noLoop);
    }

    private void offerSave() {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showDialog("保存视频到相册？", "保存", "取消");
        dialog.getOkButton().setOnClickListener(v -> {
            dialog.dismiss();
            // The save runs with the application context and reports back through the callback;
            // the result toasts use the activity.
            VideoSaver.saveVideoToGallery(getApplicationContext(), videoPath, new VideoUtils.SaveCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(VideoPlayActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(VideoPlayActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player whenever this screen leaves the foreground.
        PlayMedia3Util.INSTANCE.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayMedia3Util.INSTANCE.resume();
    }

    @Override
    protected void onDestroy() {
        // The tag check keeps this screen from releasing a player that another screen has since
        // tagged as its own.
        if (VideoPlayActivity.class.getName().equals(PlayMedia3Util.INSTANCE.getPlayTag())) {
            PlayMedia3Util.INSTANCE.release();
        }
        super.onDestroy();
    }
}
