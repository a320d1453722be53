package com.qianfanyun.base.util;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.ResourceUtils;

/**
 * The app's private key, kept in two string resources (left and right halves).
 */
public class SecretKeyUtils {

    public static String getSecretKey() {
        return ResourceUtils.getString(R.string.app_private_key_left)
                + ResourceUtils.getString(R.string.app_private_key_right);
    }
}
