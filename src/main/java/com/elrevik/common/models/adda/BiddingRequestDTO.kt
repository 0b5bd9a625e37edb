/*
 * Carries one bid's id, amount and seller-item relationship id as an immutable, serializable
 * value.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class BiddingRequestDTO(
    val biddingId: Long,
    val biddingValue: Double,
    val sellerItemRelationShipId: Long
): Serializable
