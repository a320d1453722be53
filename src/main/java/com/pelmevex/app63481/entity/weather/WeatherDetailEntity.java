package com.pelmevex.app63481.entity.weather;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of a city's weather (weather/detail), parsed by fastjson: now, the next three days
 * and the advice rows of WeatherDetailActivity.
 */
public class WeatherDetailEntity extends BaseEntity<WeatherDetailEntity.Data> {

    public static class Data implements Serializable {
        public String city;
        public String weather;
        public int temperature;
        public String wind;
        public String wind_value;
        public String ray;
        public String index;
        public List<Day> days;
        /** Temperature, ray, pm and clothes advice, in that order. */
        public List<Advice> advise;
    }

    public static class Day implements Serializable {
        public String date;
        public String weather;
        public String index;
        public int low;
        public int high;
    }

    public static class Advice implements Serializable {
        public String title;
        public String detail;
    }

    /** The cities (weather/cities) whose name holds a keyword. */
    public static class Cities extends BaseEntity<List<String>> {
    }
}
