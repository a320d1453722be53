package com.pelmevex.app63481.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.wangjing.utilslibrary.ActivityUtils;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.pelmevex.app63481.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveActivity;

import java.util.ArrayList;

import host.HostConfig;
import route.UrlRouter;

/**
 * Screen navigation used all over the app: login / register, the agreement pages, the web view,
 * thread and forum intents for the route handlers, and {@link #navigate} for
 * app URLs, which go through {@link UrlRouter}.
 */
public final class AppNavigator {

    /** Web page of the privacy policy, under the app host. */
    public static final String PRIVACY_PATH = "wap/privacy";
    /** Web page of the service (user) agreement, under the app host. */
    public static final String SERVICE_PATH = "wap/agreement";

    private AppNavigator() {
    }

    /** Starts intent; adds NEW_TASK when context is not an Activity. */
    public static void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Context appContext() {
        Activity top = ActivityUtils.getTopActivity();
        return top != null ? top : ActivityUtils.getAppContext();
    }

    // ---- login / register ----

    public static void goToLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    public static void goToLogin() {
        goToLogin(appContext());
    }

    public static void jumpToRegister(Context context) {
        start(context, new Intent(context, RegistIdentifyPhoneActivity.class));
    }

    // ---- agreements ----

    public static void openPrivacyPolicy(Context context) {
        openWebView(context, HostConfig.getBaseUrl() + PRIVACY_PATH, null);
    }

    public static void openServiceAgreement(Context context) {
        openWebView(context, HostConfig.getBaseUrl() + SERVICE_PATH, null);
    }

    // ---- web view ----

    /**
     * The web view Intent for a URI: an http(s) URI is opened as it is; an app URI
     * ("pinyin://webview?url=...") opens its "url" parameter.
     */
    public static Intent webViewIntent(Uri uri) {
        Intent intent = new Intent(ActivityUtils.getAppContext(), WebviewActivity.class);
        String url = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                url = uri.toString();
            } else if (uri.isHierarchical()) {
                url = uri.getQueryParameter("url");
            }
        }
        intent.putExtra("url", url);
        return intent;
    }

    public static void openWebView(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(context, intent);
    }

    // ---- app URLs ----

    /** Opens an app or web URL through UrlRouter; nothing happens when no handler takes it. */
    public static void navigate(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = UrlRouter.INSTANCE.route(context, url, extras);
        if (intent != null) {
            if (extras != null) {
                intent.putExtras(extras);
            }
            start(context, intent);
        }
    }

    /** Shows one local or remote image full screen. */
    public static void openImage(Context context, String path) {
        Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        intent.putStringArrayListExtra("photo_list", list);
        intent.putExtra("position", 0);
        start(context, intent);
    }

    // ---- intents for route handlers ----

    /** The thread (post) page: tid, reply_id ("0" if none) and whether to scroll to the comments. */
    public static Intent getThreadIntent(String tid, String replyId, String toComment) {
        Intent intent = new Intent(ActivityUtils.getAppContext(), PostActivity.class);
        intent.putExtra("tid", "" + tid);
        intent.putExtra("reply_id", TextUtils.isEmpty(replyId) ? "0" : replyId);
        intent.putExtra("toComment", "1".equals(toComment) || "true".equalsIgnoreCase(toComment));
        return intent;
    }

    /** A forum board page (sid), with its reply, scenario and title extras. */
    public static Intent getSideIntent(String sid, String replyId, String scenario, boolean hasScenario,
                                       String pageTitle, String toComment) {
        Intent intent = new Intent(ActivityUtils.getAppContext(), ForumPlateActivity.class);
        intent.putExtra("fid", sid);
        intent.putExtra("sid", sid);
        intent.putExtra("reply_id", replyId);
        if (hasScenario) {
            intent.putExtra("scenario", scenario);
        }
        intent.putExtra("pagettitle", pageTitle);
        intent.putExtra("toComment", toComment);
        return intent;
    }

    /** The all-boards page (no fid), with its title. */
    public static Intent allForumIntent(String pageTitle) {
        Intent intent = new Intent(ActivityUtils.getAppContext(), ForumPlateActivity.class);
        intent.putExtra("pagettitle", pageTitle);
        return intent;
    }

    /** The "content" query parameter of a publish link ("" when absent). */
    public static String getContent(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return "";
        }
        String content = uri.getQueryParameter("content");
        return content == null ? "" : content;
    }
}
