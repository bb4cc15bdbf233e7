/*
 * Holds one forecast day as an adapter row: date, weather code, temperature text and two position
 * flags. The caller sets the flags; nothing here derives them from the date or the list.
 */
package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.manymobi.ljj.time.DateInfo;
import com.zalberia.yunyoupayment.enums.WeatherCode;

/**
 * One day of a city's weather forecast.
 */
public class WeatherInfo implements AdapterItem {
    private DateInfo day;
    private WeatherCode weather;
    private String temperature;
    /**
     * True for the current day's entry; it stays false until setToday is called.
     */
    private boolean today;
    /**
     * Marks the final entry of the forecast list and is filled through setLastItem.
     */
    private boolean last;

    /**
     * A forecast day has no id.
     */
    @Override
    public String getId() {
        return null;
    }

    public DateInfo getDay() {
        return day;
    }

    /**
     * Fills day, which getDay returns.
     */
    public void setDateInfo(DateInfo dateInfo) {
        this.day = dateInfo;
    }

    public WeatherCode getWeather() {
        return weather;
    }

    /**
     * Fills weather, which getWeather returns.
     */
    public void setWeatherCode(WeatherCode weatherCode) {
        this.weather = weatherCode;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isLast() {
        return last;
    }

    public void setLastItem(boolean lastItem) {
        this.last = lastItem;
    }
}
