/*
 * Records the content SDK's app and site ids once per process, under the instance lock. The first
 * call made with privacy consent stores them. Later calls, and calls without consent, return
 * without changing anything.
 */
package content;

import android.content.Context;

/**
 * The cloud content SDK (articles and videos), started once with the site's ids from
 * SDK_CSJ_Setting.json.
 */
public class ContentSdkManager {

    private static final ContentSdkManager INSTANCE = new ContentSdkManager();

    private String appId;
    private String siteId;

    public static ContentSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initSDK(Context context, String appId, boolean privacyAgreed, String siteId,
                                     String appName, boolean debug, String settingFile, String appNamePinyin,
                                     int versionCode) {
        // A stored non-null appId marks the setup as done. If null is passed as appId, the guard
        // stays open for a later call.
        if (this.appId != null || !privacyAgreed) {
            return;
        }
        this.appId = appId;
        this.siteId = siteId;
    }
}
