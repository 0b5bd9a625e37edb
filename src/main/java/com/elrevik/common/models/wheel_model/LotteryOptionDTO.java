/*
 * Carries whether the lottery option is enabled, the next offer time in milliseconds and a popup
 * icon.
 */
package com.elrevik.common.models.wheel_model;

public class LotteryOptionDTO {
    /**
     * These are Boolean and Long wrappers, not primitives, so each may be null when unset.
     * Unboxing a null in a condition or in arithmetic throws NullPointerException.
     */
    private Boolean lotteryOptionEnable;

    private Long nextOfferTimeMillis;

    private String popupIcon;

    public Boolean getLotteryOptionEnable() {
        return lotteryOptionEnable;
    }

    public Long getNextOfferTimeMillis() {
        return nextOfferTimeMillis;
    }

    public String getPopupIcon() {
        return popupIcon;
    }

    public void setLotteryOptionEnable(Boolean lotteryOptionEnable) {
        this.lotteryOptionEnable = lotteryOptionEnable;
    }

    public void setNextOfferTimeMillis(Long nextOfferTimeMillis) {
        this.nextOfferTimeMillis = nextOfferTimeMillis;
    }

    public void setPopupIcon(String popupIcon) {
        this.popupIcon = popupIcon;
    }
}
