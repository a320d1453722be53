package com.pelmevex.app63481.wedgit.listVideo.widget;

/** SKELETON ListTextureVideoView */
public class ListTextureVideoView extends android.view.View {

    public ListTextureVideoView(android.content.Context context) {
        super(context);
    }

    public ListTextureVideoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
