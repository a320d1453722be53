// Stand-in for the live streaming SDK (camera and stream are a device; own code).
package livestream;

/**
 * Records the live on the device while it runs; stop ends the recording, release frees the recorder.
 * The device is not here, so each call only stands for it.
 */
public class LiveRecorder {

    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }
}
