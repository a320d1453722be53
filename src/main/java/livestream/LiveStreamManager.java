// Stand-in for the live streaming SDK (camera and stream are a device; own code).
package livestream;

import com.qianfanyun.base.live.listener.StreamSessionListener;

/**
 * The state of the host's live stream: ended or not. The stream's background music can be stopped
 * while the stream runs. The push session's requests (restart, audio failure) go to the listener set.
 */
public class LiveStreamManager {

    private static boolean ended;
    private static StreamSessionListener sessionListener;

    /** The listener of the push session's requests; null ignores them. */
    public static synchronized void setStreamSessionListener(StreamSessionListener listener) {
        sessionListener = listener;
    }

    /** The push session asks for a restart of the stream, with its reason. */
    public static void onRestartStreaming(int code) {
        StreamSessionListener listener;
        synchronized (LiveStreamManager.class) {
            listener = sessionListener;
        }
        if (listener != null) {
            listener.onRestartStreamingHandled(code);
        }
    }

    /** Starts the host's stream. */
    public static synchronized void startStream() {
        ended = false;
    }

    /** Ends the stream and its music. */
    public static synchronized void stopStream() {
        ended = true;
    }

    /** Starts the stream again after the push session asked for it. */
    public static synchronized void restartStream() {
        ended = false;
    }

    /** Stops the music mixed into the stream; false once the stream has ended. */
    public static synchronized boolean stopMusic() {
        return !ended;
    }
}
