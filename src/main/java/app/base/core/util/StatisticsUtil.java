package app.base.core.util;

import android.content.Context;
import android.util.Log;

/**
 * Writes module and ad statistics (exposures and clicks) to the statistics log. Ids and module
 * types come as numbers or as their text, so they are taken as they come.
 */
public class StatisticsUtil {

    private static final String TAG = "StatisticsUtil";

    public static void reportModuleExposure(int position, Object moduleType, Object itemId, String direct) {
        Log.i(TAG, "module exposure type=" + moduleType + " position=" + position + " item=" + itemId
                + " direct=" + direct);
    }

    public static void reportModuleClick(Object moduleType, Object moduleId, Object position, Object itemId) {
        Log.i(TAG, "module click type=" + moduleType + " module=" + moduleId + " position=" + position
                + " item=" + itemId);
    }

    public static void reportAdClick(Context context, int type, String adPosition, String adId) {
        Log.i(TAG, "ad click type=" + type + " position=" + adPosition + " ad=" + adId);
    }

    /** detail is the ad's title or its index in the list. */
    public static void reportAdvertEvent(Object adId, String adPosition, Object detail) {
        Log.i(TAG, "ad event ad=" + adId + " position=" + adPosition + " detail=" + detail);
    }

    public static void onAdShow(Object adId, String adPosition, String title) {
        Log.i(TAG, "ad show ad=" + adId + " position=" + adPosition + " title=" + title);
    }
}
