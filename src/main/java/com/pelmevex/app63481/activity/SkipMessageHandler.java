/*
 * Ends the splash when SkipCountDown posts message 1: after the default dispatch, it cancels and
 * clears the host's skip countdown, then calls goToMainTab.
 */
package com.pelmevex.app63481.activity;

import android.app.Activity;
import android.os.Message;

public class SkipMessageHandler
        extends StartActivity.ActivityHandler {
    public final StartActivity hostActivity;

    public SkipMessageHandler(StartActivity hostActivity, Activity activity) {
        // ActivityHandler is an inner class, so building one needs the enclosing StartActivity
        // instance.
        hostActivity.super(activity);
        this.hostActivity = hostActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                // 跳过倒计时结束，进入主页
                if (hostActivity.skipCountDown != null) {
                    hostActivity.skipCountDown.cancel();
                    hostActivity.skipCountDown = null;
                }
                hostActivity.goToMainTab();
                break;
        }
    }
}
