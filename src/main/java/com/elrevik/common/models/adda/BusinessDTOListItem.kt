/*
 * Describes a business in list form, with status, rating and optional NFT data, as serializable
 * immutable data.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Unlike in Business, id may be null here, while images and userRatingsTotal are required.
 */
data class BusinessDTOListItem(
    val businessAddress: BusinessAddress?,
    val businessStatus: String?,
    val createdAt: Long?,
    val distance: String?,
    val id: Long?,
    val images: List<Image>,
    val latitude: String?,
    val longitude: String?,
    val name: String?,
    val rating: Double?,
    val userRatingsTotal: Int,
    val vicinity: String?,
    val nft: NftDTO?,
): Serializable
