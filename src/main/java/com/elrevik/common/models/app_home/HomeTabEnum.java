/*
 * Home screen tabs, each with an integer code; HOME uses -1, and the other tabs use 0 to 5.
 */
package com.elrevik.common.models.app_home;

public enum HomeTabEnum {
    HOME(-1),
    TRADE(2),
    INVEST(3),
    PAY(0),
    REDEEM(1),
    MINI_APPS(4),
    PLAY(5), ;
    private int value;

    HomeTabEnum(int value) {
        this.value = value;
    }

    /**
     * Linear search over the constants, so 0 gives PAY, -1 gives HOME, and a code with no
     * constant, such as 6, gives null.
     */
    public static HomeTabEnum fromInteger(int x) {
        for (HomeTabEnum e : values()) {
            if (x == e.value)
                return e;
        }

        return null;
    }

    public int getValue() {
        return value;
    }
}
