package com.pelmevex.app63481.activity.Pai;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.pelmevex.app63481.freemap.FreeMapAddressSearchActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user choose an address for a post: it opens the address search page in the city of
 * the caller's position, and the page hands the chosen place to the listener.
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
        FreeMapAddressSearchActivity.startWithCallBack(context, cityOf(context, latitude, longitude), listener);
    }

    /** The city (locality) at the position, "" when the position is unset or unknown. */
    static String cityOf(Context context, String latitude, String longitude) {
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
            if (found != null && !found.isEmpty() && found.get(0).getLocality() != null) {
                return found.get(0).getLocality();
            }
        } catch (IOException | RuntimeException e) {
            // no position, or no geocoder on the device
        }
        return "";
    }
}
