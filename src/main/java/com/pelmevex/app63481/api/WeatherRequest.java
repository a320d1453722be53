package com.pelmevex.app63481.api;

import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.entity.weather.WeatherDetailEntity;

import static com.pelmevex.app63481.api.RequestSender.params;

/** Weather requests: a city's weather and the city search; T is the answer entity. */
public class WeatherRequest<T> {

    /** 城市天气 */
    public void getWeather(String city, ResponseCallback<T> callback) {
        RequestSender.get("weather/detail", params("city", city), WeatherDetailEntity.class, callback);
    }

    /** 搜索城市 */
    public void searchCity(String keyword, ResponseCallback<T> callback) {
        RequestSender.get("weather/cities", params("keyword", keyword), WeatherDetailEntity.Cities.class, callback);
    }
}
