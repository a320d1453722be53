package com.pelmevex.app63481.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;

import java.util.HashMap;
import java.util.Map;

import api.UserAccountService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Third-party (QQ, WeChat, Weibo) login and account binding. The platform's authorization runs on
 * its web login page; the page reports the authorized account back as a
 * {@link Webview_ThirdWebLoginEvent}, which the login page logs in with and the account settings
 * page binds through {@link #bindByWebLogin}. Platforms are named "qq", "wechat" and "weibo".
 */
public final class ThirdPartyBindUtils {

    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_WECHAT = "wechat";
    public static final String PLATFORM_WEIBO = "weibo";

    /** Result of a bind or unbind. */
    public interface BindCallback {
        void onSuccess(String platform, String openId, String accessToken);

        void onFailure(String msg);
    }

    private ThirdPartyBindUtils() {
    }

    // ---- login ----

    public static void qqLogin(Context context, Activity activity, boolean fromLogin) {
        openAuthPage(context, activity, PLATFORM_QQ, fromLogin);
    }

    public static void wechatLogin(Context context, Activity activity, boolean fromLogin) {
        openAuthPage(context, activity, PLATFORM_WECHAT, fromLogin);
    }

    public static void weiboLogin(Context context, Activity activity, boolean fromLogin) {
        openAuthPage(context, activity, PLATFORM_WEIBO, fromLogin);
    }

    // ---- bind ----

    public static void bindQq(Activity activity, BindCallback callback) {
        startBind(activity, PLATFORM_QQ, callback);
    }

    public static void bindWechat(Activity activity, BindCallback callback) {
        startBind(activity, PLATFORM_WECHAT, callback);
    }

    public static void bindWeibo(Activity activity, BindCallback callback) {
        startBind(activity, PLATFORM_WEIBO, callback);
    }

    /** Binds the account that a web login page authorized to the logged-in user. */
    public static void bindByWebLogin(Webview_ThirdWebLoginEvent event, final BindCallback callback) {
        final String platform = event.getThirdLoginPlatType();
        final String openId = event.getThirdLoginOpenId();
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", platform);
        params.put("openId", openId);
        params.put("unionId", event.getThirdLoginUnionId());
        params.put("nickname", event.getUsername());
        ApiClient.getInstance().create(UserAccountService.class).bindPlatformAccount(params)
                .enqueue(resultCallback(platform, openId, callback));
    }

    // ---- unbind ----

    public static void unbindQq(BindCallback callback) {
        unbind(PLATFORM_QQ, callback);
    }

    public static void unbindWechat(BindCallback callback) {
        unbind(PLATFORM_WECHAT, callback);
    }

    public static void unbindWeibo(BindCallback callback) {
        unbind(PLATFORM_WEIBO, callback);
    }

    private static void unbind(String platform, BindCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", platform);
        ApiClient.getInstance().create(UserAccountService.class).unbindPlatformUser(params)
                .enqueue(resultCallback(platform, "", callback));
    }

    // ---- helpers ----

    /** The web login page of a platform, or null when the app has none for it. */
    public static String authUrl(Context context, String platform) {
        int res;
        if (PLATFORM_QQ.equals(platform)) {
            res = R.string.qq_web_url;
        } else if (PLATFORM_WECHAT.equals(platform)) {
            res = R.string.weixin_web_url;
        } else {
            res = R.string.weibo_web_url;
        }
        String url = context.getString(res);
        return TextUtils.isEmpty(url) ? null : url;
    }

    /**
     * Opens the platform's web login page; fromLogin tells the page whether the authorization is
     * for logging in (true) or for binding (false).
     */
    private static boolean openAuthPage(Context context, Activity activity, String platform, boolean fromLogin) {
        Context starter = activity != null ? activity : context;
        String url = authUrl(starter, platform);
        if (url == null) {
            return false;
        }
        Intent intent = new Intent(starter, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from_login", fromLogin);
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.startActivity(intent);
        return true;
    }

    private static void startBind(Activity activity, String platform, BindCallback callback) {
        if (!openAuthPage(activity, activity, platform, false)) {
            callback.onFailure("暂不支持该绑定方式");
        }
    }

    private static ApiCallback<BaseEntity<String>> resultCallback(final String platform, final String openId,
                                                                  final BindCallback callback) {
        return new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                callback.onSuccess(platform, openId, "");
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                callback.onFailure(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                callback.onFailure("网络请求失败");
            }

            @Override
            public void onAfter() {
            }
        };
    }
}
