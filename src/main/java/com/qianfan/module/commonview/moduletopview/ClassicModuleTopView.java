package com.qianfan.module.commonview.moduletopview;

/** SKELETON ClassicModuleTopView */
public class ClassicModuleTopView extends android.view.View {

    public ClassicModuleTopView(android.content.Context context) {
        super(context);
    }

    public ClassicModuleTopView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
