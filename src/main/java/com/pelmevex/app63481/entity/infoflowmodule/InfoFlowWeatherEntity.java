/*
 * Carries weather data: a city, an icon reference, a tips text and a weather type code, each
 * filled by fastjson from the JSON key of the same name.
 */
package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow weather, parsed by fastjson.
 */
public class InfoFlowWeatherEntity implements Serializable {
    private String city;
    private String icon;
    private String tips;
    /**
     * An int code, 0 when the key is absent; its values are interpreted outside this class.
     */
    private int weather_type;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }
}
