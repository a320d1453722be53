package com.pelmevex.app63481.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** App information: the channel name, and a record of failed API calls (api + calling class). */
public final class AppInfoUtils {

    private static final List<String> FAILURES = Collections.synchronizedList(new ArrayList<>());
    private static final int MAX_FAILURES = 100;

    private AppInfoUtils() {
    }

    public static String getChannelName(Context context) {
        return AppBuildInfo.getBuildChannel();
    }

    /** Records (and logs) a failed request of api made from className; the last 100 are kept. */
    public static void reportFailure(String api, String className) {
        String entry = System.currentTimeMillis() + " " + api + " @" + className;
        LogUtil.e("ApiFailure", entry);
        FAILURES.add(entry);
        while (FAILURES.size() > MAX_FAILURES) {
            FAILURES.remove(0);
        }
    }

    public static List<String> getFailures() {
        return new ArrayList<>(FAILURES);
    }
}
