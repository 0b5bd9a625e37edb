/*
 * Describes one shop with its identity, image, link, address, coordinates, online flag, distance,
 * average rating, approval flag and review link.
 */
package com.elrevik.common.models

import java.io.Serializable

/**
 * Latitude, longitude and distance are Strings, so callers must parse them before doing any
 * arithmetic.
 */
data class SellerShopDTO(
    val shopId: String,
    val shopName: String,
    val shopImage: String,
    val shopUrl: String,
    val shopAddress: String,
    val latitude: String,
    val longitude: String,
    val showOnline: Boolean,
    val shopDistance: String,
    val averageRating: Float,
    val isApproved: Boolean,
    val reviewLink: String
):Serializable
