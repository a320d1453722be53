/*
 * Bridges web page requests for location, microphone and camera to Android runtime permissions,
 * and picks the web view engine. Geolocation and media requests arrive through the engine-neutral
 * GeolocationCallback and WebPermissionRequest wrappers, so the system and X5 variants share one
 * path. Media handling may prompt with a dialog, then a runtime request, and re-enters itself
 * after each grant until every needed permission is held. Engine choice reads a stored switch,
 * falling back to the site setting, each time a view is created.
 */
package com.pelmevex.app63481.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.core.content.ContextCompat;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.js.system.SystemCookieUtil;
import com.pelmevex.app63481.util.PermissionHelper;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.List;

import config.AppConstants;
import permission.PermissionRequester;
import preferences.AppPreferences;
import permission.PermissionResultCallback;
import webview.CommonWebView;

public class WebPermissionUtils {

    /**
     * Only origins that SystemCookieUtil whitelists reach the location permission check on the top
     * activity; the rest are refused at once without a prompt. Every answer passes retain as
     * false, so the engine is not asked to keep the decision. callback must be non-null.
     */
    public static void checkGeolocationPermission(final String origin, final GeolocationCallback callback) {
        if (SystemCookieUtil.isInWhiteList(origin)) {
            PermissionHelper.checkLocationPermission(ActivityUtils.getTopActivity(), "", new PermissionHelper.PermissionCallback() {
                @Override
                public void hasPermission() {
                    // 可定位
                    callback.invoke(origin, true, false);
                }

                @Override
                public void noPermission() {
                    // 拒绝Web定位
                    callback.invoke(origin, false, false);
                }
            });
        } else {
            callback.invoke(origin, false, false);
        }
    }

    /**
     * Walks the requested resources, skipping each audio or video capture entry whose Android
     * permission is already held. At the first one not held it shows a dialog and returns, leaving
     * the request pending. Cancel denies it; confirm asks for the permission, and a full grant
     * re-runs this method from the start. Example: with audio and video both missing, the first
     * pass prompts for audio. After that grant, the next pass prompts for the camera, and a third
     * pass grants the request.
     */
    public static void handlePermissionRequest(final Context context, final WebPermissionRequest request) {
        // media records whether any audio or video resource was seen; only then is the request
        // granted at the end.
        boolean media = false;
        for (String permission : request.getResources()) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(permission)) {
                media = true;
                if (PermissionRequester.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                    continue;
                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(context);
                    dialog.showInfo("申请录音权限，用于录制视频和发送语音消息", "确定", "取消");
                    dialog.getMessageView().setTextColor(ContextCompat.getColor(context, R.color.black));
                    dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            request.deny();
                        }
                    });
                    dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            PermissionRequester.with(context).permission(Manifest.permission.RECORD_AUDIO).request(new PermissionResultCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    request.deny();
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Only a result with all set re-runs the check; any other
                                    // grant result denies the page's request.
                                    if (all) {
                                        handlePermissionRequest(context, request);
                                    } else {
                                        request.deny();
                                    }
                                }
                            });
                        }
                    });
                    return;
                }
            } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(permission)) {
                // Same flow as audio, with the camera permission and its own dialog text.
                media = true;
                if (PermissionRequester.isGranted(context, Manifest.permission.CAMERA)) {
                    continue;
                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(context);
                    dialog.showInfo("申请录制权限，用于录制视频和认证", "确定", "取消");
                    dialog.getMessageView().setTextColor(ContextCompat.getColor(context, R.color.black));
                    dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            request.deny();
                        }
                    });
                    dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            PermissionRequester.with(context).permission(Manifest.permission.CAMERA).request(new PermissionResultCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    request.deny();
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        handlePermissionRequest(context, request);
                                    } else {
                                        request.deny();
                                    }
                                }
                            });
                        }
                    });
                    return;
                }
            }
        }
        // Grants the request's full resource list, including any non-media entries, once every
        // media entry has passed; a request with no audio or video entry is neither granted nor
        // denied here.
        if (media) {
            request.grant(request.getResources());
        }
    }

    /** Preference of the X5 switch (X5SettingActivity); unset, the site's x5_enabled decides. */
    public static final String PREF_USE_X5 = "use_x5_webview";

    /** Whether web pages use the X5 web view: the X5 setting's switch, by default the site's. */
    public static boolean isX5On() {
        return AppPreferences.getInstance().getBoolean(PREF_USE_X5, BaseSettingUtils.getInstance().isX5Enabled());
    }

    /**
     * Returns the X5 or the platform-based custom web view as the CommonWebView type, deciding
     * through isX5On at each call; a view already built keeps its engine when the switch changes.
     */
    public static CommonWebView createWebView(Context context) {
        if (isX5On()) {
            return new CustomWebviewX5(context);
        } else {
            return new CustomWebview(context);
        }
    }

    /** A web view for a page's web part (e.g. the reply box), as {@link #createWebView}. */
    public static CommonWebView get(Context context) {
        return createWebView(context);
    }

    // 配置编号为 1820 或 5119 时返回 true
    public static boolean isExcludedDevice() {
        // Reads the build-wide configCode on each call; every other code gives false.
        int configCode = AppConstants.configCode;
        return configCode == 1820 || configCode == 5119;
    }


}
