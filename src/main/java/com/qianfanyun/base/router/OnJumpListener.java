package com.qianfanyun.base.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

/**
 * Supplies the app's class for a library screen name; returns null for a name the app does not map.
 * It also carries the app's jumps the library cannot make itself (intents for targets, web pages,
 * nodes, map navigation, watermark links).
 */
public interface OnJumpListener {

    Class onGetClass(QfRouterClass qfRouterClass);

    /** The intent for a target (url or scheme) with extras, or null when it names no screen. */
    Intent onGetIntent(Context context, String target, Bundle extras);

    /** Opens a web url in the web view kind given by the types. */
    void onJump(Context context, String webUrl, int secondType, int systemWebViewType);

    /** Opens a node page by id; returns the app's result code of the jump. */
    int onJump(Context context, String nodeId, Boolean isVerify);

    /** Starts map navigation to the point; the chosen address comes back through the listener. */
    void startWithCallBackForNavigate(Context context, String lat, String lng, String address, boolean isStartActivity,
                                      String mapStyle, GetDataListener<MapAddressResultData> getDataListener);

    /** Opens what a watermark (of the given type) links to. */
    void toTypeIntent(Context context, int waterType, String watermarkName, String watermarkUrl, String waterLink,
                      int commentId, String blockType);
}
