/*
 * Holds a region's forecast as a list of Forecast entries, each with a weatherType code, a
 * temperature and a day; nothing here sorts, checks or converts them.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * The weather forecast of a region, one entry a day.
 */
public class WeatherResponse extends ApiResponse {

    /**
     * Null if the reply has no weatherArray; the entries keep the order the reply gives.
     */
    private List<Forecast> weatherArray;

    public List<Forecast> getWeatherArray() {
        return weatherArray;
    }

    public void setWeatherArray(List<Forecast> weatherArray) {
        this.weatherArray = weatherArray;
    }

    /**
     * weatherType is a WeatherCode value; time is the day as "yyyy-MM-dd".
     */
    public static class Forecast {

        private int weatherType;
        /**
         * Text as sent, with no unit handling or number parsing here.
         */
        private String temperature;
        /**
         * Stored as text, so a day not in the stated pattern is not caught here but only when
         * someone parses it.
         */
        private String time;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
