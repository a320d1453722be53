package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * Saves a logged-in user (see {@link UserInfoUtils#saveLoginUser}).
 */
public class UserDataSaver {

    public static void save(Context context, UserDataEntity user, String loginType) {
        UserInfoUtils.saveLoginUser(context, user, loginType);
    }
}
