package sdk;

import android.content.Context;

/**
 * The media SDK of a build that has none: starting it does nothing.
 */
public class EmptySdk extends SdkProvider {

    @Override
    public void sdkInitV2(Context context, String appId, String area, String versionName, String channel,
                          String userId) {
    }
}
