package com.qianfanyun.base.wedgit.WeatherView;

/** SKELETON Weather24HourView */
public class Weather24HourView extends android.view.View {

    public Weather24HourView(android.content.Context context) {
        super(context);
    }

    public Weather24HourView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
