package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own name for the page overlay of loading / failed / empty states (used by the legacy
 * base.BaseActivity); it is the library's LoadingView.
 */
public class LoadingView extends com.qianfanyun.base.wedgit.LoadingView {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, int statusBarHeight) {
        super(context, statusBarHeight);
    }
}
