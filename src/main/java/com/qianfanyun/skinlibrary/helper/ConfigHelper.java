package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelmevex.app63481.R;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

/** Shortcuts over the site config: the main colour, the login page style, anonymous posting. */
public final class ConfigHelper {

    private ConfigHelper() {
    }

    /** The app's main colour (R.color.color_main). */
    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.color_main);
    }

    /**
     * True when the login pages use the white style (login style "1", no background image), so
     * they need a dark status bar text.
     */
    public static boolean isLoginStatusWhite(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login != null && "1".equals(login.getStyle());
    }

    /** The anonymous-posting switch of the site config (other_setting.anonymous; 1 = on). */
    public static int getAnonymous(Context context) {
        return ConfigProvider.getInstance(context).getConfig().getOther_setting().getAnonymous();
    }
}
