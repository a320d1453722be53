package com.qianfanyun.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.wangjing.utilslibrary.ContextUtils;

import java.util.UUID;

/**
 * Device facts: a stable id for this install (made once, kept in preferences), the OS and the
 * maker. Static; {@link #INSTANCE} serves callers written against the Kotlin object.
 */
public class DeviceUtils {

    public static final DeviceUtils INSTANCE = new DeviceUtils();

    private static final String PREFS = "device_info";
    private static final String KEY_ID = "device_id";

    private static String deviceId;

    private DeviceUtils() {
    }

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = ContextUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs.getString(KEY_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_ID, deviceId).apply();
            }
        }
        return deviceId;
    }

    /** e.g. "Android 12". */
    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
