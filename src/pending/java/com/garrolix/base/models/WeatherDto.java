/*
 * Holds weather display data: temperature, condition and an icon URL, all as strings.
 */
package com.garrolix.base.models;

import java.io.Serializable;

public class WeatherDto implements Serializable {

    private String  temperatue;
    private String weathercondition;
    private String weatherIconUrl;

    public String getTemperatue() {
        return temperatue;
    }

    public void setTemperatue(String temperatue) {
        this.temperatue = temperatue;
    }

    public String getWeathercondition() {
        return weathercondition;
    }

    public void setWeathercondition(String weathercondition) {
        this.weathercondition = weathercondition;
    }

    public String getWeatherIconUrl() {
        return weatherIconUrl;
    }

    public void setWeatherIconUrl(String weatherIconUrl) {
        this.weatherIconUrl = weatherIconUrl;
    }
}
