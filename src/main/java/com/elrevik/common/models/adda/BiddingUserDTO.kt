/*
 * Describes one bidder entry, with currency type, a whole-number bid value and display fields.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * biddingCurrencyType and biddingValue are required; every other field may be null.
 */
data class BiddingUserDTO(
    val biddingCurrencyType: String,
    val biddingValue: Long,
    val displayDate: String?,
    val location: String?,
    val profileImage: String?,
    val userName: String?
): Serializable
