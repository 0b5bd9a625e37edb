/*
 * Holds one application entry from a Gson-parsed feed payload: its display name, numeric id, icon
 * image URL and launch URL, each exposed through a plain getter and setter pair.
 */
package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ApplicationDTO implements Serializable {
    @SerializedName("applicationURL")
    private String applicationURL;

    @SerializedName("iconImageURL")
    private String iconImageURL;

    /**
     * A primitive long, so a payload without an "id" key leaves it at 0 rather than null; callers
     * cannot tell a missing id from an id of 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    public String getApplicationURL() {
        return applicationURL;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setApplicationURL(String applicationURL) {
        this.applicationURL = applicationURL;
    }

    public void setIconImageURL(String iconImageURL) {
        this.iconImageURL = iconImageURL;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
