/*
 * Plain Serializable holder for a temperature, a weather condition and an icon URL, all kept as
 * strings.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class WeatherDto implements Serializable {
    /**
     * Spelling kept as is; without a SerializedName the field name is the JSON key Gson matches.
     */
    private String temperatue;
    private String weatherIconUrl;
    private String weathercondition;

    public String getTemperatue() {
        return temperatue;
    }

    public String getWeatherIconUrl() {
        return weatherIconUrl;
    }

    public String getWeathercondition() {
        return weathercondition;
    }

    public void setTemperatue(String temperatue) {
        this.temperatue = temperatue;
    }

    public void setWeatherIconUrl(String weatherIconUrl) {
        this.weatherIconUrl = weatherIconUrl;
    }

    public void setWeathercondition(String weathercondition) {
        this.weathercondition = weathercondition;
    }
}
