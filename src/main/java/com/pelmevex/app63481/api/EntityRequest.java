package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.BaseResultEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Older requests of the find-password screen; T is the answer entity. */
public class EntityRequest<T> {

    /** 重置密码 with the picture code, the SMS code and the new password */
    public void findPassword(String picCode, String smsCode, String newPassword, ResponseCallback<T> callback) {
        RequestSender.post("user/reset-password", params("pic_code", picCode, "sms_code", smsCode, "new_password", newPassword),
                BaseResultEntity.class, callback);
    }

    /** 发送短信验证码 of the given type, checked with the picture code */
    public void sendSmsCode(int type, String picCode, ResponseCallback<T> callback) {
        RequestSender.post("user/send-sms-code", params("type", type, "pic_code", picCode), BaseResultEntity.class, callback);
    }
}
