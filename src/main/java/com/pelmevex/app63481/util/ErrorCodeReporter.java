package com.pelmevex.app63481.util;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows the server's message for the error codes 80001 / 80002 in a dialog ("code: message" logged). */
public final class ErrorCodeReporter {

    private ErrorCodeReporter() {
    }

    public static void report(Activity activity, int code, String message) {
        LogUtil.e("ErrorCodeReporter", code + ": " + message);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(message).setPositiveButton("确定", null).show();
    }
}
