/*
 * Numbers the tab kinds 1 to 3.
 */
package com.elrevik.common.enums;

public enum TabType {

    LOCAL_SHOPPING(1),
    LOCAL_SHOP(2),
    DAILY_LUCK(3);

    private int intValue;

    TabType(int value) {
        this.intValue = value;
    }

    public int intValue() {
        return this.intValue;
    }

    /**
     * Returns the constant's name for a code, or "-" when none matches, as for 4.
     */
    public static String findName(int value) {
        for (TabType _val : values()) {
            if (_val.intValue() == value) {
                return _val.name();
            }
        }

        return "-";
    }
}
