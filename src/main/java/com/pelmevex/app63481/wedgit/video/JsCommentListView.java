package com.pelmevex.app63481.wedgit.video;

/** SKELETON JsCommentListView */
public class JsCommentListView extends android.view.View {

    public JsCommentListView(android.content.Context context) {
        super(context);
    }

    public JsCommentListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
