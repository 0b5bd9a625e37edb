package com.selderix.adresponse;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The codes here start at 1 for ALL and are separate from CampaignMediaType's codes; BANNER is 2
 * here but 1 there.
 */
public  enum CampaignUnitMappingType {
    ALL                 (1),
    BANNER              (2),
    VIDEO               (3),
    PRODUCT             (4),
    CAMPAIGN_IDS        (5);


    /**
     * Filled once in the static block; the map is not changed afterwards.
     */
    private static final Map<Integer, CampaignUnitMappingType> lookup = new HashMap<>();

    /**
     * Populate the lookup table on loading time
     */
    static {
        EnumSet<CampaignUnitMappingType> campaignunitmappingtype=EnumSet.allOf(CampaignUnitMappingType.class);
        for (CampaignUnitMappingType campaignUnitMappingType : campaignunitmappingtype) {
            lookup.put(campaignUnitMappingType.value(), campaignUnitMappingType);
        }
    }

    /**
     * This method can be used for reverse lookup purpose
     *
     * @param value
     *            for which CampaignUnitMappingType object is needed
     * @return CampaignUnitMappingType object based on passed key
     */
    public static CampaignUnitMappingType get(int value) {
        // Returns null for unknown codes, e.g. get(0) or get(6).
        return lookup.get(value);
    }

    /**
     * Accepts a boxed Integer so a null input gives false instead of throwing.
     */
    public static boolean isValid(Integer campaignMappingType) {
        return campaignMappingType != null && lookup.get(campaignMappingType) != null;
    }

    private int intValue;

    private CampaignUnitMappingType(int intValue) {
        this.intValue = intValue;
    }

    public int value() {
        return intValue;
    }
    public int intValue() {
        return intValue;
    }
}
