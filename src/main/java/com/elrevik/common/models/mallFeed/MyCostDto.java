/*
 * Breaks down what was paid: the price, each kind of discount, and the total paid, all held as
 * Strings.
 */
package com.elrevik.common.models.mallFeed;

public class MyCostDto {

    /**
     * Only getters are declared, so values come from outside the setters; because each value is
     * text, totals must be parsed before any arithmetic.
     */
    private String totalPaidAmount;
    private String mrp;
    private String sellingPrice;
    private String walletDiscountAmount;
    private String mcashDiscountAmount;
    private String groupDiscount;
    private String discountedAmount;
    private String onlineDiscount;

    public String getDiscountedAmount() {
        return discountedAmount;
    }

    public String getGroupDiscount() {
        return groupDiscount;
    }

    public String getMcashDiscountAmount() {
        return mcashDiscountAmount;
    }

    public String getMrp() {
        return mrp;
    }

    public String getOnlineDiscount() {
        return onlineDiscount;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public String getWalletDiscountAmount() {
        return walletDiscountAmount;
    }
}
