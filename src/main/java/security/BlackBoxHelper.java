package security;

import android.content.Context;

import config.AppConfig;

/**
 * The device "black box" sent with login and register requests for the risk check: the install's
 * device id.
 */
public class BlackBoxHelper {

    public static String getBlackBox(Context context) {
        return AppConfig.getDeviceId();
    }
}
