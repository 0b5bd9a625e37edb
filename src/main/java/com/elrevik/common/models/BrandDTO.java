package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A brand shown in the home screen's mall brands card.
 */
public class BrandDTO implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("brandLogo")
    private String brandLogo;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("miniAppModel")
    private MiniAppModel miniAppModel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }
}
