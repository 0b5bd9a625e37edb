package com.elrevik.common.models.wheel_model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body naming the application whose lucky wheel options are wanted.
 */
public class WheelApplicationIdDto implements Serializable {

    @SerializedName("applicationId")
    private Long applicationId;

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }
}
