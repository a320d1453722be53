package com.pelmevex.app63481.wedgit;

/** SKELETON VideoLikeView */
public class VideoLikeView extends android.view.View {

    public VideoLikeView(android.content.Context context) {
        super(context);
    }

    public VideoLikeView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
