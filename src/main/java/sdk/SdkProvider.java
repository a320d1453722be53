package sdk;

import android.content.Context;

/**
 * The media SDK the build carries. A build without one has {@link EmptySdk}, which MyApplication
 * skips.
 */
public abstract class SdkProvider {

    private static final SdkProvider current = new EmptySdk();

    public static SdkProvider get() {
        return current;
    }

    public abstract void sdkInitV2(Context context, String appId, String area, String versionName,
                                   String channel, String userId);
}
