/*
 * Carries one product listing's name, prices, discount, image, buyer count, ratings and click
 * target, with an optional mini app link.
 */
package com.elrevik.common.models.app_home

import com.elrevik.common.models.MiniAppModel

import java.io.Serializable

/**
 * All fields are var, so equality and hash code change whenever a field is edited.
 */
data class ProductDTO(
    var id: Long,
    var discountPercentage: String?,
    var markedPrice: Double?,
    var productName: String,
    var displayImage: String?,
    var groupPrice: Double,
    var peopleBought: Int,
    var clickUrl: String?,
    var c91InventoryItem: Boolean = false,
    var miniAppModel: MiniAppModel?,
    var eventName: String?,
    var avgRating: Float,
    var totalRating: Int
): Serializable
