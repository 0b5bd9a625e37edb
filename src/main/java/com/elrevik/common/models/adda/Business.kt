/*
 * Describes one business as immutable data that can be written with Java serialization.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Only id, vicinity, appDetails and isBidsRunning are non-null; isBidsRunning alone has a default,
 * false.
 */
data class Business(
    val businessAddress: BusinessAddress?,
    val distance: String?,
    val id: Long ,
    val images: List<Image>?,
    val latitude: String?,
    val longitude: String?,
    val name: String?,
    val vicinity: String,
    val appDetails: AppDetailsDTO,
    val businessOwnerName: String?,
    val m91RewardsGenerated: Double?,
    val roviGenerated: Double?,
    val isBidsRunning: Boolean = false,
    val biddingId: Long?,
): Serializable
