/*
 * Describes one bidding item's state: start and end times as Long millisecond values, status,
 * prices, item details, and the bidder and rewards figures.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Only totalUser is non-nullable, so it must always be supplied; highestBidValue is a Long while
 * biddingValue, mrp and sellingPrice are Double, so comparing them mixes numeric types.
 */
data class BiddingResponseDTOX(
    val biddingCurrencyType: String?,
    val biddingEndTimeMillis: Long?,
    val biddingId: Long?,
    val biddingStartTimeMillis: Long?,
    val biddingStatus: String?,
    val biddingValue: Double?,
    val highestBidValue: Long?,
    val itemId: Long?,
    val itemImage: String?,
    val itemName: String?,
    val mrp: Double?,
    val sellingPrice: Double?,
    val totalUser: Int,
    val userName: String?,
    val location: String?,
    val businessCity: String?,
    val m91RewardsGenerated: Double?,
    val roviGenerated: Double?
): Serializable
