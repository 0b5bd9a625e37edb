/*
 * Serializable wrapper around one map from AdNetwork to that network's AdUnitDetail, so callers
 * look up unit IDs by network.
 */
package com.garrolix.base.models.ads;

import com.garrolix.base.enums.AdNetwork;

import java.io.Serializable;
import java.util.Map;

/**
 * lookup class for supported ad networks.
 */
public class SupportedAdNetworkReponse implements Serializable{

    /**
     * Null until set; get returns null for any network missing from the map.
     */
    Map<AdNetwork, AdUnitDetail> supportedAdNetworkMap;

    public Map<AdNetwork, AdUnitDetail> getSupportedAdNetworkMap() {
        return supportedAdNetworkMap;
    }

    public void setSupportedAdNetworkMap(Map<AdNetwork, AdUnitDetail> supportedAdNetworkMap) {
        this.supportedAdNetworkMap = supportedAdNetworkMap;
    }
}
