package com.pelmevex.app63481.wedgit.video;

/** SKELETON VideoCommentListView */
public class VideoCommentListView extends android.view.View {

    public VideoCommentListView(android.content.Context context) {
        super(context);
    }

    public VideoCommentListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
