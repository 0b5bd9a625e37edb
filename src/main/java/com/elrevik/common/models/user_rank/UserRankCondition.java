package com.elrevik.common.models.user_rank;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One condition to reach a user rank: what it is, the value needed and its icon.
 */
public class UserRankCondition implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    @SerializedName("icon")
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
