package com.qianfanyun.base.wedgit.playvideo;

/** SKELETON ExoRenderView */
public class ExoRenderView extends android.view.View {

    public ExoRenderView(android.content.Context context) {
        super(context);
    }

    public ExoRenderView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
