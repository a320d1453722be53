package com.pelmevex.app63481.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * One app-wide "loading" dialog over the top activity: showLoading(seconds) shows it and closes it
 * by itself after that many seconds, dismissLoading() closes it at once.
 */
public final class LoadingDialog {

    private static Handler handler;
    private static ProgressDialog dialog;
    private static final Runnable DISMISS = LoadingDialog::dismissLoading;

    private LoadingDialog() {
    }

    /** Binds the dialog to the main thread; called once from Application.onCreate. */
    public static void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /** Shows the dialog over the top activity for at most timeoutSeconds (0 or less: no limit). */
    public static void showLoading(int timeoutSeconds) {
        init();
        handler.post(() -> {
            Activity top = ActivityUtils.getTopActivity();
            if (top == null || top.isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new ProgressDialog(top);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
            dialog.show();
            handler.removeCallbacks(DISMISS);
            if (timeoutSeconds > 0) {
                handler.postDelayed(DISMISS, timeoutSeconds * 1000L);
            }
        });
    }

    /** Closes the dialog if it shows. */
    public static void dismissLoading() {
        init();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(LoadingDialog::dismissLoading);
            return;
        }
        handler.removeCallbacks(DISMISS);
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
