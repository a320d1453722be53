package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qianfanyun.base.gdt.GDTSplashADListener;

/**
 * Tencent GDT ads. The GDT SDK is not part of this build, so {@link #enabled} stays false after
 * {@link #init(Context, String)} and a splash request answers "no ad" at once.
 */
public class GDTUtils {

    /** True once the GDT SDK is ready to serve ads. */
    public static boolean enabled = false;

    private static String appId;

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId;
        enabled = false;
    }

    /** Shows a splash ad in container; without the SDK the listener hears onNoAD(). */
    public static void showSplashAd(Activity activity, FrameLayout container, Button skipButton, String mediaId,
                                    String adId, GDTSplashADListener listener, int timeoutMillis) {
        if (listener != null) {
            listener.onNoAD();
        }
    }

    /** Shows a banner/native ad in container; nothing without the SDK. */
    public static void showAd(Activity activity, Object adData, ViewGroup container, String position) {
        if (!enabled && container != null) {
            container.removeAllViews();
        }
    }

    /** Releases an ad view shown by {@link #showAd}. */
    public static void destroyAd(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
