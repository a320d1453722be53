package com.pelmevex.app63481.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelmevex.app63481.MyApplication;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party authorization from a page: {@link #startLogin()} starts a login with the platform,
 * {@link #startAuth()} only authorizes it and hands the authorized account to the handler set with
 * {@link #setHandler(Handler)}, as a Bundle (keys third_login_open_id, third_login_unionId,
 * third_login_type = the platform's name, third_login_nickname) in Message.obj.
 */
public class LoginPageHelper {

    private final SHARE_MEDIA platform;
    private final Context context;
    private final Activity activity;
    private Handler handler;
    private boolean waiting;

    /**
     * @param useWebAuth true asks for the platform's web page rather than its app (SSO); only web
     *                   authorization exists in this app, so both go to the web page
     */
    public LoginPageHelper(SHARE_MEDIA platform, Context context, boolean useWebAuth, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Logs in with the platform; the login page receives the authorized account. */
    public void startLogin() {
        switch (platform) {
            case QQ:
                ThirdPartyBindUtils.qqLogin(context, activity, true);
                break;
            case SINA:
                ThirdPartyBindUtils.weiboLogin(context, activity, true);
                break;
            default:
                ThirdPartyBindUtils.wechatLogin(context, activity, true);
                break;
        }
    }

    /** Authorizes the platform account and waits for it, to hand it to the handler. */
    public void startAuth() {
        if (!waiting) {
            MyApplication.getBus().register(this);
            waiting = true;
        }
        switch (platform) {
            case QQ:
                ThirdPartyBindUtils.qqLogin(context, activity, false);
                break;
            case SINA:
                ThirdPartyBindUtils.weiboLogin(context, activity, false);
                break;
            default:
                ThirdPartyBindUtils.wechatLogin(context, activity, false);
                break;
        }
    }

    /** The web authorization's result. */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if (handler == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("third_login_open_id", event.getThirdLoginOpenId());
        bundle.putString("third_login_unionId", event.getThirdLoginUnionId());
        bundle.putString("third_login_type", platform.getName());
        bundle.putString("third_login_nickname", event.getUsername());
        Message message = handler.obtainMessage();
        message.obj = bundle;
        handler.sendMessage(message);
        dismiss();
    }

    /** Stops waiting for an authorization result. */
    public void dismiss() {
        if (waiting) {
            MyApplication.getBus().unregister(this);
            waiting = false;
        }
    }

    /** Stops waiting and drops the handler; call when the page goes away. */
    public void release() {
        dismiss();
        handler = null;
    }
}
