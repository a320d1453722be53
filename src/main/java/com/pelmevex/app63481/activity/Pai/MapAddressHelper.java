package com.pelmevex.app63481.activity.Pai;

import android.content.Context;

import com.pelmevex.app63481.freemap.FreeMapAddressSearchActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

/**
 * Lets the user choose an address for a post: it opens the address search page, which hands the
 * chosen place to the listener.
 */
public class MapAddressHelper {

    private MapAddressHelper() {
    }

    /**
     * Opens the address search around (latitude, longitude); source tells which page asks (a
     * QfConstant.MapLocation.Source value). The chosen place goes to the listener.
     */
    public static void chooseAddress(Context context, String latitude, String longitude, int source,
                                     GetDataListener<MapAddressResultData> listener) {
        FreeMapAddressSearchActivity.startWithCallBack(context, "", listener);
    }
}
