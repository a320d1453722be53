package com.pelmevex.app63481.wedgit.listVideo.widget;

/** SKELETON TextureVideoView */
public class TextureVideoView extends android.view.View {

    public TextureVideoView(android.content.Context context) {
        super(context);
    }

    public TextureVideoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
