/*
 * Carries a city name, a weather text, a weather picture string and an int weather type, each
 * through a plain getter and setter.
 */
package com.pelmevex.app63481.entity.weather;

import java.io.Serializable;

/**
 * Server data of home weather, parsed by fastjson.
 */
public class HomeWeatherEntity implements Serializable {
    private String city_name;
    private String weather;
    private String weather_pic;
    /**
     * weather_type is the only numeric field, so when unset it reads 0 while the string fields
     * read null.
     */
    private int weather_type;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }
}
