package com.qianfanyun.base.util;

import android.app.Application;
import android.content.Context;

import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.ContextUtils;

/**
 * Starts the utils libraries with the running application: the context holder and the activity
 * stack.
 */
public class BaseUtilsInitializer {

    public static void init() {
        Context context = ContextUtils.getContext();
        if (context instanceof Application) {
            ActivityUtils.init((Application) context);
        }
    }
}
