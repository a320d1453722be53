package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.UsersEntity;
import com.pelmevex.app63481.entity.login.UserStatusEntity;
import com.pelmevex.app63481.entity.login.VerifyCodeEntiry;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older requests: online status, picture-code config and phone login; T is the answer entity. */
public class UserStatusManager<T> {

    /** 上报在线状态 (1 in the foreground, 0 in the background) */
    public void updateUserStatus(int status, ResponseCallback<T> callback) {
        RequestSender.post("user/update-status", params("status", status), UserStatusEntity.class, callback);
    }

    /** 是否需要图形验证码 */
    public void getVerifyCodeConfig(ResponseCallback<T> callback) {
        RequestSender.get("user/verify-code-config", params(), VerifyCodeEntiry.class, callback);
    }

    /** The same answer as {@link #getVerifyCodeConfig}. */
    public void getImageVerifyStatus(ResponseCallback<T> callback) {
        getVerifyCodeConfig(callback);
    }

    /** 发送登录短信验证码; code is the picture code, if one is needed */
    public void sendSmsCode(String phone, String code, ResponseCallback<T> callback) {
        RequestSender.post("user/send-sms-code", params("phone", phone, "pic_code", code), SimpleReplyEntity.class, callback);
    }

    /** 手机号 + 短信验证码登录 */
    public void loginByPhone(String phone, String code, ResponseCallback<T> callback) {
        RequestSender.post("user/phone-login", params("phone", phone, "code", code), UsersEntity.class, callback);
    }
}
