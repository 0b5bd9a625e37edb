/*
 * Maps the network summary payload: the outer model holds a single Data object under the data key,
 * and Data carries balances, income estimates, user counts, levels, the parent and per-wallet
 * summaries. Every member is a plain getter or setter with no logic, so values arrive exactly as
 * parsed and nothing is validated, rounded or cross-checked here.
 */
package com.elrevik.common.models.app_home;

import com.elrevik.common.models.BaseModel;
import com.elrevik.common.models.referearn.Parent;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Network summary response. The serialized names come from the SerializedName annotations, not from the Java
 * field names, so renaming a field keeps its mapping but changing an annotation string breaks it.
 */
public class NetworkStateResponseModel extends BaseModel {
    /**
     * Null when the payload has no data key, so callers of getData() need a null check before
     * reading any balance.
     */
    @SerializedName("data")
    private Data data;

    /**
     * Non-static inner class: code outside the model must create it through an outer instance, as
     * outer.new Data(), and each Data keeps a reference to that outer object.
     */
    public class Data implements Serializable {
        /**
         * Float keeps only about seven significant digits: a payload value of 12345678.9 is stored
         * as 12345679.0, so large income figures lose their fractional part.
         */
        @SerializedName("expectedMonthlyIncome")
        private float expectedMonthlyIncome;
        @SerializedName("expectedMonthlyIncomeOrderWise")
        private float expectedMonthlyIncomeOrderWise;
        /**
         * Boxed balances such as this one stay null when their key is absent, while the primitive
         * doubles and longs fall back to zero, so a zero there cannot be told apart from a missing
         * value.
         */
        @SerializedName("gemsBalance")
        private Double gemsBalance;
        /**
         * The key is singular while the field is plural; only the annotation string has to match
         * the payload.
         */
        @SerializedName("levelDTO")
        private List<LevelDTO> levelDTOS;
        @SerializedName("parent")
        private Parent parent;
        @SerializedName("roviAirDropBalance")
        private double roviAirDropBalance;
        @SerializedName("roviTokenBurnPrice")
        private double roviTokenBurnPrice;
        @SerializedName("shoppingBalance")
        private Double shoppingBalance;
        /**
         * The three user counts are independent fields; nothing here requires active plus inactive
         * users to equal any total.
         */
        @SerializedName("totalActiveUsers")
        private long totalActiveUsers;
        @SerializedName("totalActiveUsersOrderWise")
        private long totalActiveUsersOrderWise;
        @SerializedName("totalInActiveUsers")
        private long totalInActiveUsers;
        @SerializedName("totalWithdrawlTillDate")
        private Double totalWithdrawlTillDate;
        @SerializedName("walletBalance")
        private Double walletBalance;
        /**
         * The key spelling differs from the field name and must stay exactly as the payload sends
         * it, or the list stays null.
         */
        @SerializedName("userWalletBlanceList")
        private List<WalletBalanceSummary> walletBalanceSummary;

        public float getExpectedMonthlyIncome() {
            return this.expectedMonthlyIncome;
        }

        public float getExpectedMonthlyIncomeOrderWise() {
            return this.expectedMonthlyIncomeOrderWise;
        }

        public Double getGemsBalance() {
            return this.gemsBalance;
        }

        public List<LevelDTO> getLevelDTOS() {
            return this.levelDTOS;
        }

        public Parent getParent() {
            return this.parent;
        }

        public double getRoviAirDropBalance() {
            return this.roviAirDropBalance;
        }

        public double getRoviTokenBurnPrice() {
            return this.roviTokenBurnPrice;
        }

        public Double getShoppingBalance() {
            return this.shoppingBalance;
        }

        public long getTotalActiveUsers() {
            return this.totalActiveUsers;
        }

        public long getTotalActiveUsersOrderWise() {
            return this.totalActiveUsersOrderWise;
        }

        public long getTotalInActiveUsers() {
            return this.totalInActiveUsers;
        }

        public Double getTotalWithdrawlTillDate() {
            return this.totalWithdrawlTillDate;
        }

        public Double getWalletBalance() {
            return this.walletBalance;
        }

        public List<WalletBalanceSummary> getWalletBalanceSummary() {
            return this.walletBalanceSummary;
        }

        public void setExpectedMonthlyIncome(float expectedMonthlyIncome) {
            this.expectedMonthlyIncome = expectedMonthlyIncome;
        }

        public void setExpectedMonthlyIncomeOrderWise(float expectedMonthlyIncomeOrderWise) {
            this.expectedMonthlyIncomeOrderWise = expectedMonthlyIncomeOrderWise;
        }

        public void setGemsBalance(Double gemsBalance) {
            this.gemsBalance = gemsBalance;
        }

        public void setLevelDTOS(List<LevelDTO> list) {
            this.levelDTOS = list;
        }

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public void setRoviAirDropBalance(double roviAirDropBalance) {
            this.roviAirDropBalance = roviAirDropBalance;
        }

        public void setRoviTokenBurnPrice(double roviTokenBurnPrice) {
            this.roviTokenBurnPrice = roviTokenBurnPrice;
        }

        public void setShoppingBalance(Double shoppingBalance) {
            this.shoppingBalance = shoppingBalance;
        }

        public void setTotalActiveUsers(long totalActiveUsers) {
            this.totalActiveUsers = totalActiveUsers;
        }

        public void setTotalActiveUsersOrderWise(long totalActiveUsersOrderWise) {
            this.totalActiveUsersOrderWise = totalActiveUsersOrderWise;
        }

        public void setTotalInActiveUsers(long totalInActiveUsers) {
            this.totalInActiveUsers = totalInActiveUsers;
        }

        public void setTotalWithdrawlTillDate(Double totalWithdrawlTillDate) {
            this.totalWithdrawlTillDate = totalWithdrawlTillDate;
        }

        public void setWalletBalance(Double walletBalance) {
            this.walletBalance = walletBalance;
        }

        public void setWalletBalanceSummary(List<WalletBalanceSummary> list) {
            this.walletBalanceSummary = list;
        }
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
