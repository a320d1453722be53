package com.qianfanyun.base.wedgit;

/** SKELETON JsReplyProgressBar */
public class JsReplyProgressBar extends android.widget.FrameLayout {

    public JsReplyProgressBar(android.content.Context context) {
        super(context);
    }

    public JsReplyProgressBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
