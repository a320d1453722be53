package tongdun;

import android.content.Context;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.ResourceUtils;

/**
 * The Tongdun risk check: set up once with the site's partner code (R.string.tongdun_partner_code).
 */
public class TongdunUtils {

    public static String partnerCode = ResourceUtils.getString(R.string.tongdun_partner_code);



    public static synchronized void init(Context context, String code) {
        partnerCode = code;
    }
}
