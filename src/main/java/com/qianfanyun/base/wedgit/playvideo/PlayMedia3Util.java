package com.qianfanyun.base.wedgit.playvideo;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The app's one shared video player (a MediaPlayer). A screen binds its {@link ExoRenderView},
 * plays a url on it, and pauses/resumes/releases it; the play tag tells which screen owns the
 * player now, so a screen releases it only if it is still the owner.
 */
public final class PlayMedia3Util {

    public static final PlayMedia3Util INSTANCE = new PlayMedia3Util();

    private MediaPlayer player;
    private ExoRenderView renderView;
    private String playTag = "";
    private float speed = 1.0f;
    private boolean prepared;
    private boolean playWhenReady;

    private PlayMedia3Util() {
    }

    /**
     * Makes the view the one the video is drawn on.
     *
     * @param keepScreenOn whether the screen stays on while the view shows the video
     */
    public void bindRenderView(ExoRenderView view, ExoRenderView.ScaleType scaleType, boolean keepScreenOn) {
        if (renderView != null && renderView != view) {
            notifyPlaying(false);
        }
        renderView = view;
        view.setScaleType(scaleType);
        view.setKeepScreenOn(keepScreenOn);
        if (player != null) {
            SurfaceHolder holder = view.getSurfaceHolder();
            player.setDisplay(holder.getSurface() != null && holder.getSurface().isValid() ? holder : null);
            applyMute(view);
        }
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    /** The tag of the screen that owns the player, "" when none set it. */
    public String getPlayTag() {
        return playTag;
    }

    /**
     * Plays the url from the start on the bound view, replacing what played before.
     *
     * @param loop whether the video starts over when it ends
     */
    public void play(String url, boolean loop) {
        releasePlayer();
        player = new MediaPlayer();
        playWhenReady = true;
        player.setLooping(loop);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applySpeed();
            if (playWhenReady) {
                mp.start();
                notifyPlaying(true);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (renderView != null) {
                renderView.setVideoSize(width, height);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (!mp.isLooping()) {
                notifyPlaying(false);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            notifyPlaying(false);
            return true;
        });
        if (renderView != null) {
            SurfaceHolder holder = renderView.getSurfaceHolder();
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                player.setDisplay(holder);
            }
            applyMute(renderView);
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            e.printStackTrace();
            notifyPlaying(false);
        }
    }

    public void pause() {
        playWhenReady = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            notifyPlaying(false);
        }
    }

    public void resume() {
        playWhenReady = true;
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            notifyPlaying(true);
        }
    }

    /**
     * Stops playback; the player stays, so the same video can be played again with play().
     */
    public void stopPlay() {
        playWhenReady = false;
        if (player != null && prepared) {
            player.stop();
            prepared = false;
            notifyPlaying(false);
        }
    }

    /**
     * Frees the player and forgets the view and the tag.
     */
    public void release() {
        releasePlayer();
        renderView = null;
        playTag = "";
    }

    /**
     * Playback speed (1.0 normal, 2.0 double); kept for the next video too.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    boolean isBoundTo(ExoRenderView view) {
        return renderView == view && view != null;
    }

    /** The view's surface was created (holder) or destroyed (null). */
    void onSurfaceChanged(ExoRenderView view, SurfaceHolder holder) {
        if (player != null && renderView == view) {
            player.setDisplay(holder);
        }
    }

    /** Applies the view's mute flag to the player if the view is the bound one. */
    void applyMute(ExoRenderView view) {
        if (player != null && renderView == view) {
            float volume = view.isMute() ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    private void applySpeed() {
        if (player != null && prepared) {
            try {
                PlaybackParams params = player.getPlaybackParams().setSpeed(speed);
                boolean wasPlaying = player.isPlaying();
                player.setPlaybackParams(params);
                // Setting a speed starts a paused player; keep it paused.
                if (!wasPlaying) {
                    player.pause();
                }
            } catch (IllegalStateException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            boolean wasPlaying = prepared && player.isPlaying();
            player.release();
            player = null;
            prepared = false;
            if (wasPlaying) {
                notifyPlaying(false);
            }
        }
    }

    private void notifyPlaying(boolean isPlaying) {
        if (renderView != null && renderView.getRenderListener() != null) {
            renderView.getRenderListener().onIsPlayingChanged(isPlaying);
        }
    }
}
