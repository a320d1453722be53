package startup;

import android.app.Application;

import config.AppConstants;

/**
 * Work that waits for privacy consent; runs once per process.
 */
public class StartupInitializer {

    private static boolean done;

    public static synchronized void init(Application application) {
        if (done) {
            return;
        }
        done = true;
        AppConstants.initAfterPrivacy();
    }
}
