package com.qianfan.module.commonview.moduletopview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The common-view library's classic module header (title left, description right), as used in
 * the library's module layouts; it shows a ModuleTopConfig like the app's own header.
 */
public class ClassicModuleTopView extends com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView {

    public ClassicModuleTopView(Context context) {
        this(context, null);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
