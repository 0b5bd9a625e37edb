/*
 * Decodes a response whose "data" key holds one Data object describing a user's network: expected
 * monthly income, per-level LevelDTO entries, the highest clickable level, the parent's contact
 * details and active-user totals. Data is a non-static inner class, so every Data instance is
 * bound to an enclosing NetworkStateResponseModel.
 */
package com.elrevik.common.models.referearn;

import com.elrevik.common.models.BaseModel;
import com.elrevik.common.models.app_home.LevelDTO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NetworkStateResponseModel extends BaseModel {

    @SerializedName("data")
    public NetworkStateResponseModel.Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Being an inner class, it is created in code only through an existing outer instance, as
     * outer.new Data().
     */
    public class Data implements Serializable {
        @SerializedName("expectedMonthlyIncome")
        public float expectedMonthlyIncome;
        /**
         * The two OrderWise fields are private, unlike their siblings, so they are reached only
         * through their accessors.
         */
        @SerializedName("expectedMonthlyIncomeOrderWise")
        private float expectedMonthlyIncomeOrderWise;
        /**
         * The JSON key "levelDTO" differs from the field name levelDTOS; the annotation is what
         * links them.
         */
        @SerializedName("levelDTO")
        public List<LevelDTO> levelDTOS;
        /**
         * Starts at 1, so a Data built by its constructor reports level 1 until
         * setMaxClickableLevel is called.
         */
        @SerializedName("maxClickableLevel")
        public long maxClickableLevel = 1;
        @SerializedName("parent")
        public Parent parent;
        @SerializedName("totalActiveUsers")
        public long totalActiveUsers;
        @SerializedName("totalActiveUsersOrderWise")
        private long totalActiveUsersOrderWise;

        public float getExpectedMonthlyIncome() {
            return expectedMonthlyIncome;
        }

        public float getExpectedMonthlyIncomeOrderWise() {
            return expectedMonthlyIncomeOrderWise;
        }

        public List<LevelDTO> getLevelDTOS() {
            return levelDTOS;
        }

        public long getMaxClickableLevel() {
            return maxClickableLevel;
        }

        public Parent getParent() {
            return parent;
        }

        public long getTotalActiveUsers() {
            return totalActiveUsers;
        }

        public long getTotalActiveUsersOrderWise() {
            return totalActiveUsersOrderWise;
        }

        public void setExpectedMonthlyIncome(float expectedMonthlyIncome) {
            this.expectedMonthlyIncome = expectedMonthlyIncome;
        }

        public void setExpectedMonthlyIncomeOrderWise(float expectedMonthlyIncomeOrderWise) {
            this.expectedMonthlyIncomeOrderWise = expectedMonthlyIncomeOrderWise;
        }

        public void setLevelDTOS(List<LevelDTO> levelDTOS) {
            this.levelDTOS = levelDTOS;
        }

        public void setMaxClickableLevel(long maxClickableLevel) {
            this.maxClickableLevel = maxClickableLevel;
        }

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public void setTotalActiveUsers(long totalActiveUsers) {
            this.totalActiveUsers = totalActiveUsers;
        }

        public void setTotalActiveUsersOrderWise(long totalActiveUsersOrderWise) {
            this.totalActiveUsersOrderWise = totalActiveUsersOrderWise;
        }


    }



}
