package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Saves a registered or logged-in user (see {@link UserInfoUtils#saveLoginUser}).
 */
public class UserDataUtils {

    public static void saveUserData(Context context, UserDataEntity user, String source) {
        UserInfoUtils.saveLoginUser(context, user, source);
    }
}
