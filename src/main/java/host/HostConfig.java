package host;

import com.pelmevex.app63481.base.retrofit.HostManager;

/**
 * The app server's base URL (HostManager.HOST, from R.string.host) and the web pages and images
 * the app opens under it. The path keys are completed by {@link #get(String)}.
 */
public final class HostConfig {

    /** Path keys for {@link #get(String)}. */
    public static final String THREAD_DETAIL = "wap-view/thread/detail?tid=";
    public static final String THREAD_MANAGE = "audit-view/threadManager";
    public static final String CONTENT_MANAGE = "audit-view/contentManager";

    public static String BASE_URL = HostManager.HOST;
    /** 找回密码页的图形验证码图片 */
    public static String PIC_CODE_URL = BASE_URL + "user/pic-code";
    /** 快捷登录页的图形验证码图片 */
    public static String IMAGE_VERIFY_CODE_URL = BASE_URL + "user/verify-code-image";
    /** 评论管理页 (admins), opened with ?pid= */
    public static String MANAGE_COMMENT_URL = BASE_URL + "audit-view/commentManager";

    private HostConfig() {
    }

    public static String getHost() {
        return HostManager.HOST;
    }

    public static String getBaseUrl() {
        return HostManager.HOST;
    }

    /** The full URL of a path key, under the current host. */
    public static String get(String key) {
        return HostManager.HOST + key;
    }
}
