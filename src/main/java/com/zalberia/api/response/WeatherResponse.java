package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * The weather forecast of a region, one entry a day.
 */
public class WeatherResponse extends ApiResponse {

    private List<Forecast> weatherArray;

    public List<Forecast> getWeatherArray() {
        return weatherArray;
    }

    public void setWeatherArray(List<Forecast> weatherArray) {
        this.weatherArray = weatherArray;
    }

    /**
     * weatherType is a WeatherCode value; time is the day in epoch milliseconds.
     */
    public static class Forecast {

        private int weatherType;
        private String temperature;
        private long time;

        public int getWeatherType() {
            return weatherType;
        }

        public void setWeatherType(int weatherType) {
            this.weatherType = weatherType;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
