package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's page-dot indicator under a ViewPager (the emoji panels); the same dots as the base
 * library's {@link com.qianfanyun.base.wedgit.CircleIndicator}.
 */
public class CircleIndicator extends com.qianfanyun.base.wedgit.CircleIndicator {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
