package com.elrevik.common.models.user_rank;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The user ranks, lowest first.
 */
public class UserRankBenefitConditionResponse implements Serializable {

    @SerializedName("data")
    private List<UserRankBenefitConditionModel> data;

    public List<UserRankBenefitConditionModel> getData() {
        return data;
    }

    public void setData(List<UserRankBenefitConditionModel> data) {
        this.data = data;
    }
}
