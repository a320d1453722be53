// Stand-in for the live streaming SDK (camera and stream are a device; own code).
package livestream;

import android.os.Handler;
import android.os.Looper;

/**
 * The live room's timer: calls its callback once a second on the main thread until stopped.
 */
public class LiveTicker {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TickCallback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onTick();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void start(TickCallback callback) {
        stop();
        this.callback = callback;
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        callback = null;
        handler.removeCallbacks(tick);
    }
}
