/*
 * Serializable holder of a product's media, name, prices, discount and cashback text and icon, and
 * every field is nullable.
 */
package com.elrevik.common.models

import com.elrevik.common.models.videodetail.ItemMediaDTO
import java.io.Serializable

data class ScratchCardProductResponse(
    var itemMediaDTOList: List<ItemMediaDTO>?,
    var productName: String?,
    var finalPaidAmount: Double?,
    var mrp: Double?,
    var amountDiscount: Double?,
    var cashBackMessage: String?,
    var cashBackIcon: String?
):Serializable
