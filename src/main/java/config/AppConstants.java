package config;

import android.content.res.Resources;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * The app's build and site constants, filled once by {@link #init} at the start of
 * MyApplication.onCreate, and the storage folders derived from them.
 */
public class AppConstants {

    public static String appNamePinyin = "";
    public static String appName = "";
    public static String versionName = "";
    public static String host = "";
    /** The site's forum key (R.string.forum_key), the key the app is known by. */
    public static String forumKey = "";

    /** Site id from R.integer.site_id. */
    public static int siteId;
    public static int SITE_ID;
    /** The app id the server knows this build by; it is the site id. */
    public static int appId;
    /** The configuration number of this build; it is the site id too. */
    public static int configCode;
    /** Tab style from R.integer.style_id. */
    public static int TAB_STYLE;

    /** "pinyin/versionName (Android versionRelease; siteId)", sent as User-Agent. */
    public static String userAgent = "";

    public static int screenWidth;
    public static int screenHeight;
    public static int SCREEN_WIDTH;

    /** Upload server of resource videos: the app host. */
    public static String URL_RESOURCE_VIDEO = "";

    public static String BASE_DIR = "";
    public static String VIDEO_CACHE_DIR = "";
    public static String VIDEO_SAVE_PATH = "";
    public static String TEMP_IMAGE_DIR = "";
    public static String SAVE_IMAGE_DIR = "";
    public static String COMPRESS_IMAGE_PATH = "";

    /**
     * Takes the resource values in MyApplication's order. Only the ones the app reads back are
     * kept.
     */
    public static void init(String appNamePinyin, String appName, String paiName, String forumName,
                            String versionName, int siteId, String versionCode, String branch,
                            String commtid, String innerVersion, String packageName, String host,
                            boolean hasFindPassword, int im, String forumKey, String uploadKey,
                            String privateKeyLeft, String privateKeyRight, String wxAppId,
                            int launcherIcon, boolean openGdt, int styleId, String buildFlag,
                            String buildChannel) {
        AppConstants.appNamePinyin = appNamePinyin;
        AppConstants.appName = appName;
        AppConstants.versionName = versionName;
        AppConstants.host = host;
        AppConstants.forumKey = forumKey;
        AppConstants.siteId = siteId;
        SITE_ID = siteId;
        appId = siteId;
        configCode = siteId;
        TAB_STYLE = styleId;
        URL_RESOURCE_VIDEO = host;
        userAgent = appNamePinyin + "/" + versionName + " (Android " + android.os.Build.VERSION.RELEASE
                + "; " + siteId + ")";

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        SCREEN_WIDTH = screenWidth;

        BASE_DIR = new File(Environment.getExternalStorageDirectory(), appNamePinyin).getPath() + "/";
        VIDEO_CACHE_DIR = BASE_DIR + "video_cache/";
        VIDEO_SAVE_PATH = BASE_DIR + "video/";
        TEMP_IMAGE_DIR = BASE_DIR + "temp/";
        SAVE_IMAGE_DIR = BASE_DIR + "image/";
        COMPRESS_IMAGE_PATH = BASE_DIR + "compress/";
    }

    /**
     * Runs once privacy consent is given: creates the storage folders, which are not touched
     * before.
     */
    public static void initAfterPrivacy() {
        for (String dir : new String[]{VIDEO_CACHE_DIR, VIDEO_SAVE_PATH, TEMP_IMAGE_DIR, SAVE_IMAGE_DIR,
                COMPRESS_IMAGE_PATH}) {
            if (!dir.isEmpty()) {
                new File(dir).mkdirs();
            }
        }
    }
}
