package com.pelmevex.app63481.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelmevex.app63481.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;

/**
 * Weather of a city; extra city_name.
 */
public class WeatherDetailActivity extends AppCompatActivity {

    /** Extra "city_name". */
    private String cityName;
    // View fields filled by the ButterKnife binding of this screen.
    public ImageView sdvHead;
    public ImageView imvWeatherTerm;
    public TextView tvHeaderTemperature;
    public TextView tvHeaderCity;
    public TextView tv_lunar;
    public View viewHeaderLine;
    public TextView tvHeaderWeather;
    public TextView tvWind;
    public TextView tvWindValue;
    public TextView tvRay;
    public Weather24HourView weather24HourView;
    public TextView tvRayValue;
    public TextView tvIndex;
    public TextView tvIndexValue;
    public ImageView imvWeatherFirst;
    public TextView tvFirstDay;
    public TextView tvFirstDayWeather;
    public View viewFirstDayLine;
    public TextView tvFirstDayIndex;
    public TextView tvFirstDayTemperature;
    public ImageView imvWeatherSecond;
    public TextView tvSecondDay;
    public TextView tvSecondDayWeather;
    public View viewSecondDayLine;
    public TextView tvSecondDayIndex;
    public TextView tvSecondDayTemperature;
    public ImageView imvWeatherThird;
    public TextView tvThirdDay;
    public TextView tvThirdDayWeather;
    public View viewThirdDayLine;
    public TextView tvThirdDayIndex;
    public TextView tvThirdDayTemperature;
    public TextView tvSee15Day;
    public ImageView imvAdviseTemperature;
    public TextView tvAdviseTemperature;
    public TextView tvAdviseTemperatureDetail;
    public ImageView imvAdviseRay;
    public TextView tvAdviseRay;
    public TextView tvAdviseRayDetail;
    public ImageView imvAdvisePm;
    public TextView tvAdvisePm;
    public TextView tvAdvisePmDetail;
    public ImageView imvAdviseClothes;
    public TextView tvAdviseClothes;
    public TextView tvAdviseClothesDetail;
    public FrameLayout activityWeatherDetail;
    public RelativeLayout rl_toolbar;
    public ImageView iv_back;
    public ImageView iv_add_city;
    public RelativeLayout rl_ad;
    public CyclePaiViewPager cycleViewpager;
    public CircleIndicator indicator_default;
    public View tv_ad_divide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cityName = intent.getStringExtra("city_name");
        TextView titleView = new TextView(this);
        titleView.setText("Weather " + cityName);
        setContentView(titleView);
    }
}
