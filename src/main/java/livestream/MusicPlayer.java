// Stand-in for the live streaming SDK (camera and stream are a device; own code).
package livestream;

import android.media.MediaPlayer;

/**
 * The one player of the live room's background music.
 */
public class MusicPlayer {

    public static final MusicPlayer instance = new MusicPlayer();

    private MediaPlayer player;

    private MusicPlayer() {
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
