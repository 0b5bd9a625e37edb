package com.elrevik.common.models.app_home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One figure of the home screen's sales statistics card: its label and value.
 */
public class AnalyticsValue implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
