/*
 * View types for daily luck list items, each with a fixed integer code that fromInteger maps back
 * to a constant.
 */
package com.elrevik.common.models.app_home;

public enum DailyLuckDataViewType {
    SHIMMER(15),
    LOADING(16),
    LUCKY_SCRATCH_CARD_ASYNC(19),
    SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC(22),
    LUCKY_WHEEL_CARD_ASYNC(30),
    FUTURE_SCRATCH_CARD_ASYNC(32),;
    private int value;

    DailyLuckDataViewType(int value) {
        this.value = value;
    }

    /**
     * Scans every constant in declaration order and returns the first code match, for example 22
     * gives SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC; unknown codes return null.
     */
    public static DailyLuckDataViewType fromInteger(int x) {
        for (DailyLuckDataViewType e : values()) {
            if (x == e.value)
                return e;
        }

        return null;
    }

    public int getValue() {
        return value;
    }
}
