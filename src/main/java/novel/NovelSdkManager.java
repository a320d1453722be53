/*
 * Stores the app id and site id from an init call made with privacy consent. Once appId is
 * non-null, every later call returns early. A call without consent never stores anything.
 */
package novel;

import android.content.Context;

/**
 * The cloud novel SDK, started once with the site's ids from SDK_CSJ_Setting.json.
 */
public class NovelSdkManager {

    private static final NovelSdkManager INSTANCE = new NovelSdkManager();

    private String appId;
    private String siteId;

    public static NovelSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initNovelSDK(Context context, String appId, boolean privacyAgreed, String siteId,
                                          String appName, boolean debug, String settingFile,
                                          String appNamePinyin, int versionCode) {
        if (this.appId != null || !privacyAgreed) {
            return;
        }
        this.appId = appId;
        this.siteId = siteId;
    }
}
