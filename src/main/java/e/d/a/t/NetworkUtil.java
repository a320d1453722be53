/*
 * Reads the active network and the SIM operator from the system services and maps them to the
 * small integer codes of the feed request. Both methods fall back to 0 when the service or its
 * data is missing.
 */
package e.d.a.t;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The connection and operator codes of the Baidu feed request.
 */
public class NetworkUtil {

    /** 0 unknown, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 5G, 100 Ethernet. */
    public static int getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected also counts as unknown.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Only mobile networks go on to the subtype switch; Wi-Fi and Ethernet return at once, and
        // any other type is unknown.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_ETHERNET:
                return 100;
            case ConnectivityManager.TYPE_MOBILE:
                break;
            default:
                return 0;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            // Every mobile subtype not listed, unknown ones included, counts as 3G: LTE gives 4,
            // while HSPA gives 3.
            default:
                return 3;
        }
    }

    /** 0 unknown, 1 China Mobile, 2 China Telecom, 3 China Unicom (by the SIM's MCC+MNC). */
    public static int getOperatorType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (operator == null) {
            return 0;
        }
        // The operator string is matched exactly, and any code not listed gives 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return 1;
            case "46003":
            case "46005":
            case "46011":
                return 2;
            case "46001":
            case "46006":
            case "46009":
                return 3;
            default:
                return 0;
        }
    }
}
