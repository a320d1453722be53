/*
 * Drives a MediaPlayer that draws on this view's SurfaceTexture. open() builds a player only when
 * both the path from setVideoPath and the Surface from onSurfaceTextureAvailable exist, so
 * whichever of the two arrives second triggers it. release() drops the player and clears prepared.
 * startFrom stores the request to play in startWhenPrepared and startPosition. A prepared player
 * then starts at once; otherwise the prepared listener applies the request later. pause and stop
 * clear it.
 */
package com.pelmevex.app63481.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one video file on a TextureView through a MediaPlayer. The player is prepared once both a
 * path and the surface are there; start() before that makes playback begin as soon as it is
 * prepared. Player events are passed on to an optional VideoPlayerCallback.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /** Receives the MediaPlayer's events. */
    public interface VideoPlayerCallback {
        void onPrepared(MediaPlayer mp);

        boolean onError(MediaPlayer mp, int what, int extra);

        void onCompletion(MediaPlayer mp);

        void onBufferingUpdate(MediaPlayer mp, int percent);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    private MediaPlayer player;
    private Surface surface;
    private String path;
    private VideoPlayerCallback callback;
    /**
     * Set by the prepared listener and cleared only by release. seek, start, pause and isPlaying
     * reach the player only while this is true.
     */
    private boolean prepared;
    /**
     * Kept across setVideoPath, so after start a new path also plays once prepared, until pause or
     * stop clears it.
     */
    private boolean startWhenPrepared;
    private int startPosition;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayerCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void setVideoPath(String path) {
        this.path = path;
        // The old player is released before a new one is built for the new path.
        release();
        open();
    }

    private void open() {
        if (path == null || surface == null) {
            return;
        }
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (callback != null) {
                callback.onPrepared(mp);
            }
            if (startWhenPrepared) {
                mp.seekTo(startPosition);
                mp.start();
            }
        });
        // With no callback set, the error is reported as not handled.
        player.setOnErrorListener((mp, what, extra) -> callback != null && callback.onError(mp, what, extra));
        player.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onCompletion(mp);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (callback != null) {
                callback.onBufferingUpdate(mp, percent);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (callback != null) {
                callback.onVideoSizeChanged(mp, width, height);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> callback != null && callback.onInfo(mp, what, extra));
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // If setting the source or preparing throws, the callback gets MEDIA_ERROR_UNKNOWN
            // with extra 0, and the player stays unprepared.
            if (callback != null) {
                callback.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void start() {
        startFrom(0);
    }

    /** Starts playback at the given millisecond. */
    public void startFrom(int msec) {
        startWhenPrepared = true;
        startPosition = msec;
        // Builds a player if there is none, for example after stop. With no path or surface yet
        // this does nothing, and the stored start waits for a later open.
        if (player == null) {
            open();
        }
        if (player != null && prepared) {
            player.seekTo(msec);
            player.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (player != null && prepared) {
            player.stop();
        }
        // stop also releases the player, so the next start prepares the path again from scratch.
        release();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The player and the Surface built on the texture are released first; returning true lets
        // the framework release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
