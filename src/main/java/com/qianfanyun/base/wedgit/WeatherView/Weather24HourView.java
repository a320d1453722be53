package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The weather page's strip of the next 24 hours, scrolled sideways.
 */
public class Weather24HourView extends HorizontalScrollView {

    public Weather24HourView(Context context) {
        super(context);
    }

    public Weather24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
