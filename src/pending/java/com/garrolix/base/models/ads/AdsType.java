/*
 * Enum of three ad kinds, each tied to a fixed int code, with a static map that turns a code back
 * into its constant.
 */
package com.garrolix.base.models.ads;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AdsType {
    PRODUCT(1),
    LEAD(2),
    SURVEY(3);

    private int intValue;
    /**
     * Filled once in the static block, so get and isValid work as soon as the class loads.
     */
    private static final Map<Integer, AdsType> lookup = new HashMap<Integer, AdsType>();

    static {
        for (AdsType type : EnumSet.allOf(AdsType.class)) {
            lookup.put(type.value(), type);
        }
    }

    AdsType(int value) {
        this.intValue = value;
    }

    public final int value() {
        return intValue;
    }

    /**
     * Returns null for an unknown code such as 0 or 4 instead of throwing.
     */
    public static AdsType get(int intValue) {
        return lookup.get(intValue);
    }

    /**
     * Null-safe: isValid(null) is false, isValid(4) is false, isValid(2) is true.
     */
    public static boolean isValid(Integer value) {
        return (value != null && lookup.get(value) != null);
    }
}
