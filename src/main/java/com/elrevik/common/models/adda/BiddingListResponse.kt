/*
 * Serializable wrapper for a nullable BiddingResponseDTOX list plus nullable referral, share and
 * balance strings.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class BiddingListResponse(
    val biddingResponseDTOs: List<BiddingResponseDTOX>?,
    val referralCode: String?,
    val shareMessage: String?,
    val userRoviBalance: String?
) : Serializable
