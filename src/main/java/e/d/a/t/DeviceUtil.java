package e.d.a.t;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identity for ad requests.
 */
public class DeviceUtil {

    /** The IMEI, or "" when the app may not read it (the rule since Android 10). */
    public static String getImei(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
