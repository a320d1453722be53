package audio;

import android.app.Activity;
import android.media.AudioManager;

/**
 * Audio set-up before a voice message plays.
 */
public class AudioHelper {

    public static final AudioHelper INSTANCE = new AudioHelper();

    private AudioHelper() {
    }

    /** The screen's volume keys change the media volume, and playback goes to the speaker. */
    public void prepareForPlayback(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioManager audio = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        if (audio != null) {
            audio.setMode(AudioManager.MODE_NORMAL);
            audio.setSpeakerphoneOn(true);
        }
    }
}
