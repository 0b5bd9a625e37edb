/*
 * Serializable response body that maps each supported AdNetwork to the AdUnitDetail holding that
 * network's ad unit ids.
 */
package com.elrevik.common.models.ads;

import com.elrevik.common.enums.AdNetwork;

import java.io.Serializable;
import java.util.Map;

public class SupportedAdNetworkReponse implements Serializable {

    /**
     * Stays null until the setter runs; a network with no key in this map has no unit details
     * here.
     */
    Map<AdNetwork, AdUnitDetail> supportedAdNetworkMap;

    public Map<AdNetwork, AdUnitDetail> getSupportedAdNetworkMap() {
        return supportedAdNetworkMap;
    }

    public void setSupportedAdNetworkMap(Map<AdNetwork, AdUnitDetail> supportedAdNetworkMap) {
        this.supportedAdNetworkMap = supportedAdNetworkMap;
    }
}
