// Stand-in for the live streaming SDK (camera and stream are a device; own code).
package livestream;

/**
 * The state of the host's live stream: ended or not. The stream's background music can be stopped
 * while the stream runs.
 */
public class LiveStreamManager {

    private static boolean ended;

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
