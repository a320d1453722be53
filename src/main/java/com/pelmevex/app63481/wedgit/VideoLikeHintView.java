package com.pelmevex.app63481.wedgit;

/** SKELETON VideoLikeHintView */
public class VideoLikeHintView extends android.view.View {

    public VideoLikeHintView(android.content.Context context) {
        super(context);
    }

    public VideoLikeHintView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
