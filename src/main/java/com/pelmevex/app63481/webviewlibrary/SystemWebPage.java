/*
 * Wires one web view into a screen and gives it two clients that share state through captured
 * locals: the app scheme, the X5 flag and the full-screen callback slot. Before a URL loads, the
 * page client sends app-scheme links to the router. It also looks up each resource request in the
 * offline index. The chrome client drives the progress bar and shows or hides the full-screen
 * video frame. The constructor must run before load or goBack, since it creates webView.
 */
package com.pelmevex.app63481.webviewlibrary;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.weboffonline.MimeTypeUtils;
import com.pelmevex.app63481.weboffonline.OfflineWebCache;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;

import java.io.File;
import java.io.FileInputStream;

import webview.CommonWebView;

/**
 * The page part of the app's web screens (SystemWebviewActivity, SystemWebViewFragment): a web view
 * from {@link WebPermissionUtils#createWebView} in the screen's container, its progress bar and
 * full-screen video frame. The page's app links ({@code <app_name_pinyin>://...}) open through the
 * app's router; resources held in {@link OfflineWebCache} are served from their files; geolocation
 * and camera / microphone requests are answered through {@link WebPermissionUtils} (with the X5
 * twins of the callbacks when the X5 web view is in use).
 */
public class SystemWebPage {

    public final CommonWebView webView;

    public SystemWebPage(final Context context, ViewGroup container, final ProgressBar progressbar,
                         final FrameLayout fullVideo, final FrameLayout fullVideoContent, View videoBack) {
        webView = WebPermissionUtils.createWebView(context);
        // Index 0 places the web view under the container's existing children, so those draw above
        // it.
        container.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final String appScheme = context.getString(R.string.app_name_pinyin);
        // Decided once here; with X5 the code uses the X5 MIME lookup and X5 wrappers for the
        // permission callbacks below.
        final boolean x5 = webView instanceof CustomWebviewX5;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request form delegates to the string form, so both callback variants apply
                // one rule.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The match ignores case, so any casing of the app scheme goes to the router, and
                // returning true stops the web view loading it. A URL without a scheme gives a
                // null scheme, equalsIgnoreCase returns false, and the URL loads normally.
                if (appScheme.equalsIgnoreCase(Uri.parse(url).getScheme())) {
                    AppNavigator.navigate(view.getContext(), url, null);
                    return true;
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // The key is host plus path with no separator, e.g. host h and path /a/b.js give
                // "h/a/b.js". Scheme and query are dropped, so every variant of that path gets the
                // same file.
                File file = OfflineWebCache.INSTANCE.get(uri.getHost() + uri.getPath());
                if (file != null) {
                    try {
                        String url = uri.toString();
                        String mime = x5 ? MimeTypeUtils.getX5MimeTypeFromUrl(url) : MimeTypeUtils.getMimeTypeFromUrl(url);
                        // The charset is fixed at utf-8 whatever the file holds; the opened stream
                        // goes to the web view inside the response.
                        return new WebResourceResponse(mime, "utf-8", new FileInputStream(file));
                    } catch (Exception e) {
                        // A failure, such as a file removed since the index was built, falls
                        // through to the normal load below.
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        // A one-slot array, so the chrome client and the back button's listener share the current
        // full-screen callback.
        final WebChromeClient.CustomViewCallback[] customViewCallback = new WebChromeClient.CustomViewCallback[1];
        final WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // Hidden from 100 on, and shown again whenever a later load reports less.
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Under X5, the system callback is adapted to the X5 interface through a method
                // reference.
                WebPermissionUtils.checkGeolocationPermission(origin,
                        x5 ? new X5GeolocationCallback(callback::invoke) : new SystemGeolocationCallback(callback));
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Under X5, the system request is wrapped in an X5 PermissionRequest whose four
                // methods forward to it, then passed on as an X5PermissionRequest.
                WebPermissionUtils.handlePermissionRequest(context, x5 ? new X5PermissionRequest(
                        new com.tencent.smtt.export.external.interfaces.PermissionRequest() {
                            @Override
                            public Uri getOrigin() {
                                return request.getOrigin();
                            }

                            @Override
                            public String[] getResources() {
                                return request.getResources();
                            }

                            @Override
                            public void grant(String[] resources) {
                                request.grant(resources);
                            }

                            @Override
                            public void deny() {
                                request.deny();
                            }
                        }) : new SystemPermissionRequest(request));
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Kept so that onHideCustomView can tell the web view the frame was closed.
                customViewCallback[0] = callback;
                fullVideoContent.addView(view);
                fullVideo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                fullVideoContent.removeAllViews();
                fullVideo.setVisibility(View.GONE);
                // The slot is cleared before the call, so a second hide, such as the back button
                // after the page already closed the frame, does not notify the web view twice.
                CustomViewCallback callback = customViewCallback[0];
                customViewCallback[0] = null;
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        // The back button reuses the hide path, so leaving full screen by button or by the page
        // runs the same steps.
        videoBack.setOnClickListener(v -> chromeClient.onHideCustomView());
    }

    /** Loads the page; the caller has synced the login cookie for its URL. */
    public void load(String url) {
        // A null or empty URL is ignored and the current page stays.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        // With no history it returns false and leaves the back press to the caller.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
