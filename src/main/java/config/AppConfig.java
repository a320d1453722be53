package config;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import preferences.AppPreferences;
import session.UserSession;

/**
 * Run-time settings of the app: the base-function modes, the account-conflict flag, the screen
 * width, the share words from the server (kept for sharing), and the web/video constants derived from
 * {@link AppConstants}.
 */
public class AppConfig {

    /** Key of the channel meta-data in the manifest. */
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * Saved in MMKV "useBaseFunctionMode" and loaded by MyApplication; read by the start screen:
     * true sends the user to the base-function screen.
     */
    public static boolean baseFunctionMode;
    /** True opens threads in the base-function post screen. */
    public static boolean useBaseFunctionPost;

    public static String APP_KEY = "";
    public static String APP_VERSION = "";
    public static String USER_AGENT = "";
    public static String THUMBNAIL_DIR = "";
    public static String CROP_VIDEO_DIR = "";

    private static boolean conflict;
    private static int screenWidth;
    private static List<String> shareWords = new ArrayList<>();

    /*
     * The values that come from AppConstants are read when this class is first used, which is
     * after AppConstants.init.
     */
    static {
        APP_KEY = AppConstants.forumKey;
        APP_VERSION = AppConstants.versionName;
        USER_AGENT = AppConstants.userAgent;
        THUMBNAIL_DIR = AppConstants.BASE_DIR + "thumbnail/";
        CROP_VIDEO_DIR = AppConstants.BASE_DIR + "crop_video/";
    }

    public static boolean isConflict() {
        return conflict;
    }

    /** Set when the account was logged in elsewhere; every resume then goes back to the main tab. */
    public static void setConflict(boolean value) {
        conflict = value;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int width) {
        screenWidth = width;
    }

    public static void setShareWords(List<String> words) {
        shareWords = words == null ? new ArrayList<>() : words;
    }

    /**
     * A random id made on first use and kept in preferences ("device_id").
     */
    public static String getDeviceId() {
        AppPreferences prefs = AppPreferences.getInstance();
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.putString("device_id", id);
        }
        return id;
    }

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Whether a user is logged in. */
    public boolean isLogin() {
        return UserSession.getInstance().isLogin();
    }
}
