package com.pelmevex.app63481.wedgit.playvideo;

/** SKELETON ContentPayVideoPlayView */
public class ContentPayVideoPlayView extends android.view.View {

    public ContentPayVideoPlayView(android.content.Context context) {
        super(context);
    }

    public ContentPayVideoPlayView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
