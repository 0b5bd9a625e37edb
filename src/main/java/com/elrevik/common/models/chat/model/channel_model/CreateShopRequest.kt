/*
 * Request data for creating a shop, with location coordinates; only id and referral_code may be
 * null.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class CreateShopRequest(
    var image: String,
    var shop_name: String,
    var ShopCategory: Integer,
    var address: String,
    var city: String,
    var pincode: String,
    var lat: Double,
    var _long: Double,
    var id: Long?,
    var referral_code:String?
):Serializable
