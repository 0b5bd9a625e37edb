/*
 * Ad kind enum in which each constant carries an integer code from 1 to 5, plus a static map that
 * resolves a code back to its constant.
 */
package com.elrevik.common.models.ads;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AdsType {
    PRODUCT(1), LEAD(2), SURVEY(3), BANNER(4), VIDEO(5);

    /**
     * Built once from every constant, so for example code 4 resolves to BANNER.
     */
    private static final Map<Integer, AdsType> lookup = new HashMap<Integer, AdsType>();

    static {
        for (AdsType s : EnumSet.allOf(AdsType.class))
            lookup.put(s.value(), s);
    }

    private int intValue;

    AdsType(int intValue) {
        this.intValue = intValue;
    }

    public int value() {
        return intValue;
    }

    /**
     * Returns null when no constant has the code, such as 0 or 6.
     */
    public static AdsType get(int value) {
        return lookup.get(value);
    }


    /**
     * A null argument returns false, and any integer outside 1 to 5 also returns false.
     */
    public static boolean isValid(Integer value) {
        return value != null && lookup.get(value) != null;
    }
}
