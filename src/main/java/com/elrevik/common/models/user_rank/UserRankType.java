package com.elrevik.common.models.user_rank;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user rank as shown in the rank header: its name, icon and colour.
 */
public class UserRankType implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("bgColor")
    private String bgColor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
