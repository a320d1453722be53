package com.binding.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelmevex.app63481.wedgit.custom.BottomReplayComponent;

/**
 * The web activity's slot for the page's bottom reply bar: it holds one
 * {@link BottomReplayComponent} filling it.
 */
public class DelegateBottomReplayComponent extends FrameLayout {

    private final BottomReplayComponent component;

    public DelegateBottomReplayComponent(Context context) {
        this(context, null);
    }

    public DelegateBottomReplayComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = new BottomReplayComponent(context);
        addView(component, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomReplayComponent getComponent() {
        return component;
    }
}
