package com.qianfanyun.base.wedgit.WeatherView;

/** SKELETON Weather15DayView */
public class Weather15DayView extends android.view.View {

    public Weather15DayView(android.content.Context context) {
        super(context);
    }

    public Weather15DayView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
