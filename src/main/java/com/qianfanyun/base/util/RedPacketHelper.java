package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app63481.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.ActivityUtils;

/**
 * Opens a chat red packet (its details screen, by the packet's pid) from the top activity.
 */
public class RedPacketHelper {

    public static void showRedPacket(ChatRedPacketEntity entity) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || entity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName((Context) activity, "com.pelmevex.app63481.activity.redpacket.RedPacketDetailsActivity");
        intent.putExtra("pid", entity.getPid());
        activity.startActivity(intent);
    }
}
