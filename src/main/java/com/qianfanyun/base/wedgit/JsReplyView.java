package com.qianfanyun.base.wedgit;

/** SKELETON JsReplyView */
public class JsReplyView extends android.view.View {

    public JsReplyView(android.content.Context context) {
        super(context);
    }

    public JsReplyView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
