package floatview;

import android.content.Context;

/**
 * The floating window (e.g. a live room made small) follows the screen in front: each resumed
 * screen becomes its host.
 */
public class FloatViewManager {

    public static final FloatViewManager INSTANCE = new FloatViewManager();

    private Context host;

    private FloatViewManager() {
    }

    public void onResume(Context context) {
        host = context;
    }
}
