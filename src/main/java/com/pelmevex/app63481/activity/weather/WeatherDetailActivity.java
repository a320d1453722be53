/*
 * Reads city_name, inflates activity_weather_detail and lets ButterKnife fill the public view
 * fields. It then sets the header city and toolbar actions before asking WeatherRequest for that
 * city's weather. A non-zero ret or missing data shows the server's text as a toast, and a
 * transport error shows a fixed toast. Otherwise show copies the values into the views. Forecast
 * days and advice entries map onto fixed groups of views by index, so at most as many entries as
 * there are groups are drawn.
 */
package com.pelmevex.app63481.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.WeatherRequest;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.weather.WeatherDetailEntity;
import com.pelmevex.app63481.wedgit.CyclePaiViewPager;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.WeatherView.Weather24HourView;
import okhttp3.Request;

/**
 * Weather of a city; extra city_name. Its views are bound by WeatherDetailActivity_ViewBinding:
 * now (temperature, weather, wind, ray, index), the next three days and four advice rows, from
 * weather/detail. The add-city icon opens SearchCityActivity.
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
        // The layout must be set before ButterKnife.bind, which looks the views up in the content
        // view. Binding first would leave the fields null.
        setContentView(R.layout.activity_weather_detail);
        ButterKnife.bind(this);
        tvHeaderCity.setText(cityName);
        // The ad area is hidden and not filled here.
        rl_ad.setVisibility(View.GONE);
        iv_back.setImageResource(android.R.drawable.ic_menu_revert);
        iv_back.setOnClickListener(v -> finish());
        iv_add_city.setImageResource(android.R.drawable.ic_menu_add);
        // Opens the search screen on top. That screen finishes itself after a pick and starts a
        // new detail screen for the chosen city.
        iv_add_city.setOnClickListener(v -> startActivity(new Intent(this, SearchCityActivity.class)));
        // The answer arrives later through the callback; until then the views show what the layout
        // holds.
        new WeatherRequest<WeatherDetailEntity>().getWeather(cityName, new ResponseCallback<WeatherDetailEntity>() {
            @Override
            public void onResponse(WeatherDetailEntity response) {
                // A ret other than 0 is treated as failure even when data is present.
                if (response.getRet() != 0 || response.getData() == null) {
                    Toast.makeText(WeatherDetailActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                    return;
                }
                show(response.getData());
            }

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(WeatherDetailActivity.this, "天气加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(WeatherDetailEntity.Data data) {
        // A degree sign is appended, for example 23 shows as 23°.
        tvHeaderTemperature.setText(data.temperature + "°");
        tvHeaderWeather.setText(data.weather);
        tvWind.setText(data.wind);
        tvWindValue.setText(data.wind_value);
        // The ray and index labels are fixed texts; only the values come from the answer.
        tvRay.setText("紫外线");
        tvRayValue.setText(data.ray);
        tvIndex.setText("空气质量");
        tvIndexValue.setText(data.index);
        // Each row holds the four views of one day, in the order date, weather, index,
        // temperature.
        TextView[][] days = {
                {tvFirstDay, tvFirstDayWeather, tvFirstDayIndex, tvFirstDayTemperature},
                {tvSecondDay, tvSecondDayWeather, tvSecondDayIndex, tvSecondDayTemperature},
                {tvThirdDay, tvThirdDayWeather, tvThirdDayIndex, tvThirdDayTemperature}};
        // The loop stops at the shorter of the two. For example, two days from the server fill the
        // first two groups and leave the third as laid out. Days beyond the third are not shown.
        for (int i = 0; i < days.length && i < data.days.size(); i++) {
            WeatherDetailEntity.Day day = data.days.get(i);
            days[i][0].setText(day.date);
            days[i][1].setText(day.weather);
            days[i][2].setText(day.index);
            // Shown as low over high, for example 18°/26°.
            days[i][3].setText(day.low + "°/" + day.high + "°");
        }
        // Pairs are title and detail, in the order temperature, ray, pm, clothes. Entries map by
        // position, not by kind.
        TextView[][] advise = {{tvAdviseTemperature, tvAdviseTemperatureDetail}, {tvAdviseRay, tvAdviseRayDetail},
                {tvAdvisePm, tvAdvisePmDetail}, {tvAdviseClothes, tvAdviseClothesDetail}};
        // Same shorter-of-both bound as the days loop, so at most four advice entries are used.
        for (int i = 0; i < advise.length && i < data.advise.size(); i++) {
            advise[i][0].setText(data.advise.get(i).title);
            advise[i][1].setText(data.advise.get(i).detail);
        }
    }
}
