package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the account screens (bind phone, pay password, find password) and tells which login
 * ways this build offers. One-click login/register need a carrier SDK that is not in this build,
 * so they are never available.
 */
public class NavigationUtils {

    private static final String APP = "com.pelmevex.app63481.activity.";

    static void open(Context context, String activity) {
        Intent intent = new Intent();
        intent.setClassName(context, APP + activity);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoBindPhone(Context context) {
        open(context, "My.BindPhoneActivity");
    }

    public static void gotoPaySetting(Context context) {
        open(context, "VerifySetPayPwdActivity");
    }

    public static void openForgetPassword(Context context) {
        open(context, "Setting.FindPasswordActivity");
    }

    /** The find-password entry is shown on the login page. */
    public static boolean showForgetPassword(Context context) {
        return true;
    }

    /** Whether one-click login / register / phone check is offered (never: no carrier SDK). */
    public static boolean canOneClickLogin(Context context) {
        return false;
    }
}
