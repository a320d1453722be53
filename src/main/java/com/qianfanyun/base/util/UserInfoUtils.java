package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app63481.util.AccountUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * After a login: signs the user in, stores the device account and records how it logged in
 * ("password", "phone", a third-party type).
 */
public class UserInfoUtils {

    public static void saveLoginUser(Context context, UserDataEntity user, String loginType) {
        if (user == null) {
            return;
        }
        AccountUtil.saveAccountInfo(user);
        if (user.getUser_id() != null) {
            // a password login is recorded as none, an SMS ("phone") login as AccountUtil.TYPE_SMS
            String type = "password".equals(loginType) ? null
                    : "phone".equals(loginType) ? AccountUtil.TYPE_SMS : loginType;
            AccountUtil.saveLoginType(type, user.getUser_id());
        }
    }
}
