package com.qianfanyun.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.dbhelper.model.UserDataEntity;

import session.UserSession;

/**
 * Actions that need a bound phone (1 publishing, 2 replying/sharing): true when the signed-in
 * user has one; otherwise the user is told and sent to bind one.
 */
public class BindPhoneUtils {

    public static boolean checkBindPhone(Context context, int type) {
        UserDataEntity user = UserSession.getInstance().getUserData();
        if (user == null || !TextUtils.isEmpty(user.getPhone())) {
            // not signed in: the login check of the caller decides
            return true;
        }
        Toast.makeText(context, "请先绑定手机号", Toast.LENGTH_SHORT).show();
        NavigationUtils.gotoBindPhone(context);
        return false;
    }
}
