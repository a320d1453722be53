package com.qianfanyun.base.util;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.wangjing.utilslibrary.ContextUtils;

/**
 * The Umeng ids of this device: its UMID and its push token.
 */
public class UmengUtils {

    public static String getUmid() {
        String umid = UMConfigure.getUMIDString(ContextUtils.getContext());
        return umid == null ? "" : umid;
    }

    public static String getDeviceToken() {
        String token = PushAgent.getInstance(ContextUtils.getContext()).getRegistrationId();
        return token == null ? "" : token;
    }
}
