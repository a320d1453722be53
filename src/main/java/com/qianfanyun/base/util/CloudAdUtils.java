package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.wangjing.utilslibrary.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The smart cloud ads. No cloud ad source is wired into this build, so a request answers
 * "empty"; clicks are counted per ad. {@link #INSTANCE} serves callers written against the
 * Kotlin object.
 */
public class CloudAdUtils {

    public static final CloudAdUtils INSTANCE = new CloudAdUtils();

    private final Map<Integer, Integer> clicks = new HashMap<>();
    private boolean initialized;

    /** Answer of a cloud ad request. */
    public interface CloudDataObserver {
        void update(AdContentEntity adContent);

        void loadEmpty();

        void loadFail();
    }

    private CloudAdUtils() {
    }

    public void initCloudAd() {
        initialized = true;
    }

    /** Requests count ads of positionType; the observer hears loadEmpty() when none is served. */
    public void requestAd(int positionType, int count, CloudDataObserver observer) {
        if (observer == null) {
            return;
        }
        if (!initialized) {
            observer.loadFail();
            return;
        }
        observer.loadEmpty();
    }

    /** The cloud ad shown as an own (QF) ad. */
    public QfAdEntity toQfAdEntity(SmartCloudAdEntity cloudAd, AdContentEntity content) {
        QfAdEntity ad = new QfAdEntity();
        if (content != null) {
            ad.setAdContentType(content.getImg_show_type());
        }
        ad.setAd_type("cloud");
        return ad;
    }

    /** Counts a click on the ad (source: 1 the start screen). */
    public void clickAd(int adId, String adType, int source) {
        synchronized (clicks) {
            Integer count = clicks.get(adId);
            clicks.put(adId, count == null ? 1 : count + 1);
        }
        LogUtils.d("cloud ad click " + adId + " " + adType + " " + source);
    }

    public void reportClick(int adId, String adType, int source) {
        clickAd(adId, adType, source);
    }

    public int getClickCount(int adId) {
        synchronized (clicks) {
            Integer count = clicks.get(adId);
            return count == null ? 0 : count;
        }
    }
}
