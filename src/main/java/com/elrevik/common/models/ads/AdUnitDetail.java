/*
 * Serializable holder for the ad unit identifiers that each ad network needs: one AdMob ad unit id
 * and the InMobi placement and site ids.
 */
package com.elrevik.common.models.ads;

import java.io.Serializable;

public class AdUnitDetail implements Serializable {
    /**
     * Package-private and never set by a constructor, so each id stays null until its setter is
     * called.
     */
    String adMobAdUnitId;
    /**
     * Together with the InMobi site id, identifies an InMobi ad placement.
     */
    String inMobiPlacementID;
    String inMobiSiteID;

    public String getAdMobAdUnitId() {
        return adMobAdUnitId;
    }

    public String getInMobiPlacementID() {
        return inMobiPlacementID;
    }

    public String getInMobiSiteID() {
        return inMobiSiteID;
    }

    public void setAdMobAdUnitId(String adMobAdUnitId) {
        this.adMobAdUnitId = adMobAdUnitId;
    }

    public void setInMobiPlacementID(String inMobiPlacementID) {
        this.inMobiPlacementID = inMobiPlacementID;
    }

    public void setInMobiSiteID(String inMobiSiteID) {
        this.inMobiSiteID = inMobiSiteID;
    }
}
