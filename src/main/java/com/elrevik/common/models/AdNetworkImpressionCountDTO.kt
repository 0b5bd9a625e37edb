/*
 * Serializable value pairing an impression count with its viewed id.
 */
package com.elrevik.common.models

import java.io.Serializable

data class AdNetworkImpressionCountDTO(val adNetworkImpressionCount: Int, val impressionViewedId : String) : Serializable
