/*
 * Shows a one-time confirm dialog about share red packets on the top activity, only while the
 * share-red-packet setting returns 1 and the "share_red_packet_hint" preference is still false.
 * Confirm opens an explanation page built from the app's host string, and cancel only dismisses.
 */
package com.pelmevex.app63481.util;

import android.app.Activity;
import android.view.View;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ResourceUtils;

import dialog.ConfirmDialog;
import preferences.AppPreferences;

public class ShareRedPacketHint {

    public static void showShareRedPacketHint() {
        if (!AppPreferences.getInstance().getBoolean("share_red_packet_hint", false)
                && BaseSettingUtils.getInstance().getShareRedPacketStatus() == 1) {
            final Activity activity = ActivityUtils.getTopActivity();
            // With no top activity nothing happens and the flag stays false, so a later call tries
            // again.
            if (activity != null) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.showInfo("设置分享红包", "在发布的内容中，设置红包促进内容分享", "查看详情", "我知道了");
                dialog.getTitleView().getPaint().setFakeBoldText(true);
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openWebView(activity, ResourceUtils.getString(R.string.host) + "html/package_explain.php", null);
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The flag is stored as soon as the dialog is built, not on a tap, so later calls
                // skip the hint however this one is closed.
                AppPreferences.getInstance().putBoolean("share_red_packet_hint", true);
            }
        }
    }

}
