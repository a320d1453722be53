package com.pelmevex.app63481.weboffonline;

import android.content.Context;

import java.io.File;

/**
 * Prepares the offline web package folder (files/offline_web), where downloaded page resources
 * are kept so pages can be served without the network. StartActivity calls init at start.
 */
public class OfflineWebInitializer {

    public static final OfflineWebInitializer INSTANCE = new OfflineWebInitializer();

    private OfflineWebInitializer() {
    }

    /** Creates the offline folder if it is missing. */
    public void init(Context context) {
        File dir = getOfflineDir(context);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** The folder of the offline web resources. */
    public static File getOfflineDir(Context context) {
        return new File(context.getFilesDir(), "offline_web");
    }
}
