/*
 * Serializable holder for one bidding entry's item, price, timing and user balance fields; every
 * field but totalUser may be null.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * The last five parameters have defaults (0.0 or null), so callers may omit them; ownerName,
 * ownershipExpiry, roviIncome and biddingCommission are var and can change after construction.
 */
data class BiddingDetailDTO(
    val biddingCurrencyType: String?,
    val biddingEndTimeMillis: Long?,
    val biddingId: Long?,
    val biddingStartTimeMillis: Long?,
    val biddingStatus: String?,
    val highestBidValue: Long?,
    val itemDescription: String?,
    val itemId: Long?,
    val itemImage: String?,
    val itemName: String?,
    val location: String?,
    val maxBidValue: Double?,
    val mrp: Double?,
    val nextBidValue: Double?,
    val profileImage: String?,
    val sellerItemRelationShipId: Long?,
    val sellingPrice: Double?,
    val totalUser: Int,
    val userBonusWalletBalance: Double?,
    val userName: String?,
    val userRoviBalance: String?,
    val userFiatBalance: Double?=0.0,
    var ownerName: String?=null,
    var ownershipExpiry: Long?=null,
    var roviIncome: Double?=0.0,
    var biddingCommission: String?=null
) : Serializable
