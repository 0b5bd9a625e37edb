/*
 * Pairs a bidding id with a bid value, and both must be given.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class CheckBiddingRequestDTO(val biddingId:Long,val biddingValue:Double):Serializable {
}
