/*
 * Maps one JSON item with an image link, a title, a title key and a value, all kept as strings.
 * Gson sets the fields from the annotated keys, and any missing key leaves its field null.
 */
package com.elrevik.common.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BurnData implements Serializable {
    @SerializedName(value = "imageURL")
    private String imageURL;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "titleKey")
    private String titleKey;

    @SerializedName(value = "value")
    private String value;

    /**
     * The getters return the raw strings as stored, with no trimming and no default for null.
     */
    public String getImageURL() {
        return imageURL;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getValue() {
        return value;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
