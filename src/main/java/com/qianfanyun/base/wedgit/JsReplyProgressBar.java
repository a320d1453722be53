package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The thin horizontal progress bar shown while a web page of a reply loads.
 */
public class JsReplyProgressBar extends ProgressBar {

    public JsReplyProgressBar(Context context) {
        this(context, null);
    }

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
