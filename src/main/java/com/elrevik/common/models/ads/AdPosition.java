/*
 * Ad placement enum where each constant carries a fixed integer code, with a static map for
 * looking up a position by that code.
 */
package com.elrevik.common.models.ads;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AdPosition {
    TOP(1), FLOATING(2);

    /**
     * Filled once in the static block, keyed by each constant's code, so TOP maps from 1 and
     * FLOATING maps from 2.
     */
    private static final Map<Integer, AdPosition> lookup = new HashMap<Integer, AdPosition>();

    static {
        for (AdPosition s : EnumSet.allOf(AdPosition.class))
            lookup.put(s.value(), s);
    }

    private int intValue;

    AdPosition(int intValue) {
        this.intValue = intValue;
    }

    public int value() {
        return intValue;
    }

    public static AdPosition get(int value) {
        // Returns null for a code with no constant, for example 3.
        return lookup.get(value);
    }

    /**
     * A null argument returns false without touching the map, and a code is valid only if get
     * would return a constant for it.
     */
    public static boolean isValid(Integer value) {
        return value != null && lookup.get(value) != null;
    }
}
