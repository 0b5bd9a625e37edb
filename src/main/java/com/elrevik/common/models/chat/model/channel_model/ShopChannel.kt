/*
 * Describes a shop channel: its category, image, address, coordinates, creator, and catalog and
 * referral details.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

/**
 * Both flags default to false, but catalog_url and the nullable referral_code must still be passed
 * explicitly.
 */
data class ShopChannel(
    var shop_name: String,
    var category: ChannelCategory,
    var imageUrl: String,
    var address: String,
    var city: String,
    var zip_code: String,
    var shop_id: Long,
    var created_by: String,
    var lat: Double,
    var _long: Double,
    var is_catalog_available: Boolean = false,
    var catalog_url: String,
    var is_referral_code_used: Boolean = false,
    var referral_code:String?
) : Serializable
