/*
 * Carries one product's prices, image, click target, rating totals and optional MiniAppModel as a
 * single value, and is Serializable so instances can be serialized whole.
 */
package com.elrevik.common.models.app_home

import com.elrevik.common.models.MiniAppModel
import java.io.Serializable

/**
 * Only productName, averageRating and totalRating are non-null, apart from c91InventoryItem, which
 * defaults to false and may be omitted.
 */
data class ProductListDTO(
    var discountPercentage : String?,
    var mrp : Double?,
    var markedPrice :Double?,
    var sellingPrice :Double?,
    var productName : String,
    var displayImage : String?,
    var clickUrl : String?,
    var c91InventoryItem : Boolean = false,
    var miniAppModel: MiniAppModel?,
    var eventName: String?,
    var averageRating: Float,
    var totalRating: Int
) : Serializable{
}
