package router;

import android.app.Activity;

import com.qianfanyun.base.router.OnJumpListener;
import com.qianfanyun.base.router.QfRouterClass;

/**
 * Maps the library's screen names (QfRouterClass) to the app's classes through the listener
 * MyApplication sets.
 */
public class QfRouter {

    private static OnJumpListener listener;

    public static void setOnJumpListener(OnJumpListener onJumpListener) {
        listener = onJumpListener;
    }

    /** The app's class for the name, or null when unmapped. */
    private static Class getActivityClass(QfRouterClass routerClass) {
        return listener == null ? null : listener.onGetClass(routerClass);
    }

    /** True when the activity is the screen the name maps to. */
    public static boolean isActivityOf(Activity activity, QfRouterClass routerClass) {
        Class cls = getActivityClass(routerClass);
        return activity != null && cls != null && cls == activity.getClass();
    }
}
