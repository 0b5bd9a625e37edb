package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Data transfer object holding a shop identifier.
 *
 * @property shopId The identifier of the shop.
 */
data class ShopIdDTO(
    val shopId: String
) : Serializable
