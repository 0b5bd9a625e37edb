package com.selderix.adresponse;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries an integer code; get returns null for codes not in the table, e.g. get(5)
 * is null.
 */
public enum CampaignMediaType {
    BANNER(1),VIDEO(2),PRODUCT(3),LEAD(4);
    /**
     * Filled once in the static block; the map is not changed afterwards.
     */
    private static final Map<Integer, CampaignMediaType> lookup = new HashMap<>();

    /**
     * Populate the lookup table on loading time
     */
    static {
        // This block runs after the enum constants are created, so value() is safe to call here.
        EnumSet<CampaignMediaType> campaignMediaTypes=EnumSet.allOf(CampaignMediaType.class);
        for (CampaignMediaType campaignMediaType : campaignMediaTypes) {
            lookup.put(campaignMediaType.value(), campaignMediaType);
        }
    }

    /**
     * This method can be used for reverse lookup purpose
     *
     * @param value
     *            for which CampaignMediaType object is needed
     * @return CampaignMediaType object based on passed key
     */
    public static CampaignMediaType get(int value) {
        return lookup.get(value);
    }

    /**
     * A null check comes first because passing null to get(int) would throw when unboxed.
     */
    public static boolean isValid(Integer campaignMediaType) {
        return campaignMediaType != null && lookup.get(campaignMediaType) != null;
    }

    private int intValue;

    CampaignMediaType(int intValue) {
        this.intValue = intValue;
    }

    public int value() {
        return intValue;
    }
    /**
     * Same value as value(); both exist as accessors.
     */
    public int intValue() {
        return intValue;
    }
}
