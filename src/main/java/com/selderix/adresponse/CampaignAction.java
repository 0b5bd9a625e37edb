/*
 * Fixed set of campaign action kinds, with a check that a string names one of them.
 */
package com.selderix.adresponse;

public enum CampaignAction {
    LINK_OPEN,
    WHATS_APP_OPEN,
    CALL_START,
    WHATS_APP_GROUP_OPEN;

    public static boolean contains(String test) {

        for (CampaignAction c : CampaignAction.values()) {
            // The match is exact and case-sensitive against the constant name, and a null test
            // never matches.
            if (c.toString().equals(test)) {
                return true;
            }
        }

        return false;
    }

}
