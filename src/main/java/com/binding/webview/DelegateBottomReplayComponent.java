package com.binding.webview;

/** SKELETON DelegateBottomReplayComponent */
public class DelegateBottomReplayComponent extends android.widget.LinearLayout {

    public DelegateBottomReplayComponent(android.content.Context context) {
        super(context);
    }

    public DelegateBottomReplayComponent(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
