/*
 * Serializable holder of the ad-unit identifiers for one ad network: two InMobi IDs and one AdMob
 * ad unit ID. The fields are package-private, stay null until set, and no method validates them.
 */
package com.garrolix.base.models.ads;

import java.io.Serializable;

public class AdUnitDetail implements Serializable {
    String inMobiPlacementID;
    String inMobiSiteID;
    String adMobAdUnitId;

    public String getInMobiPlacementID() {
        return inMobiPlacementID;
    }

    public void setInMobiPlacementID(String inMobiPlacementID) {
        this.inMobiPlacementID = inMobiPlacementID;
    }

    public String getInMobiSiteID() {
        return inMobiSiteID;
    }

    public void setInMobiSiteID(String inMobiSiteID) {
        this.inMobiSiteID = inMobiSiteID;
    }

    public String getAdMobAdUnitId() {
        return adMobAdUnitId;
    }

    public void setAdMobAdUnitId(String adMobAdUnitId) {
        this.adMobAdUnitId = adMobAdUnitId;
    }
}
