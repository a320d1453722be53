package com.pelmevex.app63481.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

/**
 * Loads the background image of the login pages (site config base_setting.login.background);
 * without one the view is hidden.
 */
public final class BackgroundUtils {

    private BackgroundUtils() {
    }

    public static void loadBackground(ImageView view) {
        if (view == null) {
            return;
        }
        Login login = ConfigProvider.getInstance(view.getContext()).getConfig().getBase_setting().getLogin();
        String url = login == null ? null : login.getBackground();
        if (url == null || url.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        Glide.with(view).load(url).centerCrop().into(view);
    }

    /** The same background, for the SMS login and register pages. */
    public static void loadLoginBackground(ImageView view) {
        loadBackground(view);
    }
}
