package com.elrevik.common.models.scratch_card;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body naming the application whose scratch card options are wanted.
 */
public class ApplicationIdRequestBody implements Serializable {

    @SerializedName("applicationId")
    private Long applicationId;

    public Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }
}
