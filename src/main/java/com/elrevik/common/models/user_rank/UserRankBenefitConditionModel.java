package com.elrevik.common.models.user_rank;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user rank with the conditions to reach it and the benefits it brings.
 */
public class UserRankBenefitConditionModel implements Serializable {

    @SerializedName("userRankType")
    private UserRankType userRankType;

    @SerializedName("conditionsList")
    private ArrayList<UserRankCondition> conditionsList;

    @SerializedName("benefitsList")
    private ArrayList<UserRankBenefit> benefitsList;

    public UserRankType getUserRankType() {
        return userRankType;
    }

    public void setUserRankType(UserRankType userRankType) {
        this.userRankType = userRankType;
    }

    public ArrayList<UserRankCondition> getConditionsList() {
        return conditionsList;
    }

    public void setConditionsList(ArrayList<UserRankCondition> conditionsList) {
        this.conditionsList = conditionsList;
    }

    public ArrayList<UserRankBenefit> getBenefitsList() {
        return benefitsList;
    }

    public void setBenefitsList(ArrayList<UserRankBenefit> benefitsList) {
        this.benefitsList = benefitsList;
    }
}
