package com.pelmevex.app63481.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.pelmevex.app63481.activity.Forum.ForumPublishSelectActivity;

import java.nio.charset.StandardCharsets;

import route.UrlRouter;
import session.UserSession;

/**
 * Opens app links ("direct" URLs): every open* method turns the URL into an Intent through
 * {@link UrlRouter#route} and starts it. A link flagged as needing login sends a logged-out user
 * to the login screen instead.
 */
public final class ActivityLauncher {

    /** Extra that makes the opened page go back to the main tabs (link opened from outside). */
    public static final String EXTRA_GO_TO_MAIN = "isGoToMain";

    private ActivityLauncher() {
    }

    /** The Intent for an app URL (null if no handler takes it), via UrlRouter. */
    public static Intent parseIntent(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        return UrlRouter.INSTANCE.route(context, url, extras);
    }

    public static void openUrl(Context context, String url, boolean needLogin) {
        openUrl(context, url, needLogin, null, false);
    }

    /**
     * Opens url. needLogin: a logged-out user gets the login screen instead. goToMain: the opened
     * page returns to the main tabs when closed (the link came from outside the app).
     */
    public static void openUrl(Context context, String url, boolean needLogin, Bundle extras, boolean goToMain) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (needLogin && !UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context);
            return;
        }
        Intent intent = parseIntent(context, url.trim(), extras);
        if (intent == null) {
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (goToMain) {
            intent.putExtra(EXTRA_GO_TO_MAIN, true);
        }
        AppNavigator.start(context, intent);
    }

    public static void openUri(Context context, String uri, boolean needLogin) {
        openUrl(context, uri, needLogin);
    }

    public static void openUri(Context context, Uri uri, boolean needLogin) {
        openUrl(context, uri == null ? null : uri.toString(), needLogin);
    }

    public static void openDirect(Context context, String direct, boolean needLogin) {
        openUrl(context, direct, needLogin);
    }

    public static void openLink(Context context, String link, boolean needLogin) {
        openUrl(context, link, needLogin);
    }

    public static void launch(Context context, String url, boolean needLogin) {
        openUrl(context, url, needLogin);
    }

    public static void open(Context context, String url, boolean needLogin) {
        openUrl(context, url, needLogin);
    }

    /** Opens a web URL in the app's web view; the two types are passed on as extras. */
    public static void jumpWithType(Context context, String webUrl, int secondType, int systemWebViewType) {
        if (context == null || TextUtils.isEmpty(webUrl)) {
            return;
        }
        Intent intent = AppNavigator.webViewIntent(Uri.parse(webUrl));
        intent.putExtra("second_type", secondType);
        intent.putExtra("system_webview_type", systemWebViewType);
        AppNavigator.start(context, intent);
    }

    /**
     * Opens the link of a node. Returns 1 when a page was opened, 0 when not (empty link, no
     * handler, or login required and missing).
     */
    public static int jumpToNode(Context context, String nodeId, Boolean isVerify) {
        if (context == null || TextUtils.isEmpty(nodeId)) {
            return 0;
        }
        if (Boolean.TRUE.equals(isVerify) && !UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context);
            return 0;
        }
        Intent intent = parseIntent(context, nodeId, null);
        if (intent == null) {
            return 0;
        }
        AppNavigator.start(context, intent);
        return 1;
    }

    /** Opens the link of a watermark (its waterLink); nothing when the link is empty. */
    public static void toTypeIntent(Context context, int waterType, String watermarkName, String watermarkUrl,
                                    String waterLink, int commentId, String blockType) {
        if (TextUtils.isEmpty(waterLink)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("water_type", waterType);
        extras.putString("watermark_name", watermarkName);
        extras.putString("watermark_url", watermarkUrl);
        extras.putInt("comment_id", commentId);
        extras.putString("block_type", blockType);
        openUrl(context, waterLink, false, extras, false);
    }

    /** Lets the user choose the forum to publish in; sid is passed through. */
    public static void jumpToForumSelect(Context context, int sid) {
        Intent intent = new Intent(context, ForumPublishSelectActivity.class);
        intent.putExtra("sid", sid);
        AppNavigator.start(context, intent);
    }

    /** The logged-in user's id, 0 when logged out. */
    public static int getUserId() {
        return UserSession.getInstance().isLogin() ? UserSession.getInstance().getUid() : 0;
    }

    /** The build's channel name. */
    public static String getChannel() {
        return AppBuildInfo.getBuildChannel();
    }

    /** Encodes a password (Base64 of its UTF-8 bytes) before it is sent. */
    public static String encrypt(String password) {
        if (password == null) {
            return "";
        }
        return Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
